// Stand-in for the Facebook Audience Network SDK: it fails without a placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    String placementId;
    AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once with no network: an empty id gives onError, else onAdLoaded.
     */
    public void loadAd() {
        if (placementId.isEmpty()) {
            listener.onError(this, new AdError());
        } else {
            listener.onAdLoaded(this);
        }
    }
}
