/*
 * Keeps one preference enabled exactly when the watched boolean preference turns false.
 */
package com.garlatro.galleryPro;

import android.preference.Preference;

class InverseEnableListener implements Preference.OnPreferenceChangeListener {
    final NavigationPrefsFragment owner;
    final Preference preference;

    InverseEnableListener(NavigationPrefsFragment owner, final Preference preference) {
        this.owner = owner;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a Boolean; returning true lets the change be stored.
        boolean enabled = !(Boolean)newValue;
        this.preference.setEnabled(enabled);
        return true;
    }
}
