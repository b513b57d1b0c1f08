// Stand-in for the AdMob SDK (no registry serves it): every load gets no fill.
package com.google.android.gms.ads;

/** Why a load failed: here always no fill. */
public class LoadAdError {
}
