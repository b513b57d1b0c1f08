// Stand-in for the Facebook Audience Network SDK (no registry serves it): every load gets no fill.
package com.facebook.ads;

public interface Ad {
}
