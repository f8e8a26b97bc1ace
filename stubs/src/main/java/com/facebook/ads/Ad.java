// Stand-in for the Facebook Audience Network class Ad: an ad, as the listeners see it.
package com.facebook.ads;

public interface Ad {

    String getPlacementId();

    void destroy();
}
