// Stand-in for the AdMob SDK, which no public registry serves: it asks no server and answers
// every load with no fill, later, on the main looper.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
