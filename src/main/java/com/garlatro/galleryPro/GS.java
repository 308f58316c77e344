package com.garlatro.galleryPro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The settings screen: shows NavigationPrefsFragment over the whole content area.
 */
public class GS extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PreferenceFragment is a framework fragment, so it goes through the framework manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new NavigationPrefsFragment())
                    .commit();
        }
    }

    /** The support fragment manager, handed to the preference fragment as its host. */
    public android.support.v4.app.FragmentManager getFragmentHost() {
        return getSupportFragmentManager();
    }
}
