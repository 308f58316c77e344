package com.garlatro.utils;

import java.io.Serializable;
import java.util.Random;

/**
 * Source of random numbers kept with the gallery settings, e.g. to pick a transition effect for
 * the random effect. Serializable so it is written along with the settings.
 */
public class Randomizer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Random random = new Random();

    /**
     * Returns a random int from 0 (inclusive) to bound (exclusive); bound must be positive.
     */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
