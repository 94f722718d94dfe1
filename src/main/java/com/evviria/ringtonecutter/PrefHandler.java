/*
 * Reads the banner ad unit ids from the app's default shared preferences. Each getter returns an
 * empty string when its key was never stored.
 */
package com.evviria.ringtonecutter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefHandler {

    SharedPreferences pref;

    public PrefHandler(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getAdmobBanner() {
        return pref.getString("AdMobBanner", "");
    }

    public String getFacebookBanner() {
        return pref.getString("FbBanner", "");
    }
}
