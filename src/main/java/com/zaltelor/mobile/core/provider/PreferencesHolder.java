/*
 * Opens one PreferenceStore under a fixed name when constructed and hands it out as a
 * KeyValueStore; every getUserPreferences() call returns that same store.
 */
package com.zaltelor.mobile.core.provider;

import android.content.Context;

import com.zaltelor.mobile.core.utils.KeyValueStore;
import com.zaltelor.mobile.core.utils.PreferenceStore;

import javax.inject.Inject;

public class PreferencesHolder {

    private KeyValueStore preferences;

    @Inject
    public PreferencesHolder(Context context) {
        // Passes the application context, not the injected one, to the store.
        preferences = new PreferenceStore("com.zaltelor.mobile.ClearScorePreferences", context.getApplicationContext());
    }

    public KeyValueStore getUserPreferences() {
        return preferences;
    }
}
