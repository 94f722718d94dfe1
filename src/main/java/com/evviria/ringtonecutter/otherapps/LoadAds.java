/*
 * Adds an AdMob banner view to the given layout and starts loading it. The unit id comes from the
 * preferences and is empty when none was saved.
 */
package com.evviria.ringtonecutter.otherapps;

import android.content.Context;
import android.widget.LinearLayout;

import com.evviria.ringtonecutter.PrefHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LoadAds {

    public static void loadAdmob(Context context, LinearLayout layout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(new PrefHandler(context).getAdmobBanner());
        // The view is added before loadAd, so it sits in the layout whatever the load's outcome.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
