// Stand-in for the AdMob SDK (no registry serves it): every load gets no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the width, unlike the SDK, which sizes from it.
        return new AdSize();
    }
}
