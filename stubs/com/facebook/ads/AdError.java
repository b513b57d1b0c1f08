// Stand-in for the Facebook Audience Network SDK, which no public registry serves: it asks no
// server and answers every load with no fill, later, on the main looper.
package com.facebook.ads;

/** Why a load failed: here always no fill. */
public class AdError {
}
