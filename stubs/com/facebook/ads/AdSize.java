// Stand-in for the Facebook Audience Network SDK (no registry serves it): every load gets no fill.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
