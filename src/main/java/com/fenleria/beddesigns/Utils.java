package com.fenleria.beddesigns;

/** The interstitial timer's state, shared by the grid screens. */
public class Utils {
    /** Milliseconds after which a photo tap may show an interstitial again. */
    public static long adTime = 30000;
    /** Set when adTime has passed; the next tap that tries an ad clears it. */
    public static boolean isSecond = false;
}
