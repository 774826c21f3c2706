/*
 * Reads two integer sync settings from preferences; a null prefs argument falls back to the app's
 * default preferences.
 */
package com.obvovia.rss.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHandler {

    public static int getSyncFromPref(SharedPreferences prefs, Context context) {
        if (prefs == null) prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields 1 here and 15 for sync_frequency.
        return prefs.getInt("sync_from", 1);
    }

    public static int getSyncFrequencyFromPref(SharedPreferences prefs, Context context) {
        if (prefs == null) prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("sync_frequency", 15);
    }
}
