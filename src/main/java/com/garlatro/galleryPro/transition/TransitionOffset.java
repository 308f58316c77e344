/*
 * Holds the float that updateOffset steps and that several transforms subtract in z.
 */
package com.garlatro.galleryPro.transition;

import java.io.Serializable;

public class TransitionOffset implements Serializable {
	public float value;
}
