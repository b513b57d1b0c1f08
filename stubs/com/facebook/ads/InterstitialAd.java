// Stand-in for the Facebook Audience Network SDK (no registry serves it): every load gets no fill.
package com.facebook.ads;

import android.content.Context;

/** Never loads: with no listener to tell, no fill leaves it unloaded. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Does nothing here, unlike the real SDK, which requests an ad.
     */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
