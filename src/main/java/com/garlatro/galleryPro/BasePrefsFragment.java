package com.garlatro.galleryPro;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * A preference screen filled from the XML resource its subclass names.
 */
public abstract class BasePrefsFragment extends PreferenceFragment {

    /** The hosting activity, set in onCreate. */
    protected Context context;

    /** The XML resource of the preferences to show. */
    protected abstract int getPreferencesResource();

    /** The support fragment manager of the hosting activity. */
    protected abstract android.support.v4.app.FragmentManager fragmentHost();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        addPreferencesFromResource(getPreferencesResource());
    }
}
