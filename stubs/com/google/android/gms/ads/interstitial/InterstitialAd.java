// Stand-in for the AdMob SDK (no registry serves it): every load gets no fill unless a test hands in an ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** No interstitial is ever loaded unless a test sets {@link #fill}. */
public abstract class InterstitialAd {
    /** The ad that loads deliver; null, the default, is no fill. Only a test sets it. */
    public static InterstitialAd fill;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        InterstitialAd ad = fill;
        // Answers on the main looper, as the SDK does, but from fill instead of a network request.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) callback.onAdFailedToLoad(new LoadAdError());
            else callback.onAdLoaded(ad);
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
