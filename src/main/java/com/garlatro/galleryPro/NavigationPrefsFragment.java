/*
 * Builds the preferences screen from R.xml.pref and ties the hide-navigation-in-play option to the
 * hide-navigation option. The in-play option starts disabled when hide-navigation is stored true,
 * and InverseEnableListener keeps the two in step on each change.
 */
package com.garlatro.galleryPro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.garlatro.R;

public class NavigationPrefsFragment extends BasePrefsFragment {

    private String hideNavKey;
    private String hideNavInPlayKey;

    @Override
    protected int getPreferencesResource() {
        return R.xml.pref;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        hideNavKey = getString(R.string.MaroGallery_Gallery_hideNavigationControlTag);
        Preference hideNavPref = findPreference(hideNavKey);

        hideNavInPlayKey = getString(R.string.MaroGallery_Gallery_hideNavigationControlInPlayTag);
        final Preference hideNavInPlayPref = findPreference(hideNavInPlayKey);
        // A missing value defaults to false, which leaves the in-play option enabled on first run.
        final boolean hideNavigationControl = sp.getBoolean(hideNavKey, false);
        hideNavInPlayPref.setEnabled(!hideNavigationControl);

        hideNavPref.setOnPreferenceChangeListener(new InverseEnableListener(this, hideNavInPlayPref));
    }

    @Override
    protected android.support.v4.app.FragmentManager fragmentHost() {
        // The hosting activity must be a GS for this cast to succeed.
        return ((GS)getActivity()).getFragmentHost();
    }

}
