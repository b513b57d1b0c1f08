// Stand-in for the AdMob SDK, which no public registry serves: it asks no server and answers
// every load with no fill, later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
