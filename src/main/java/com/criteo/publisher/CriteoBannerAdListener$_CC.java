/*
 * Static default banner-listener callbacks, each passing its listener and arguments unchanged to
 * the same-named k$_CC method.
 */
package com.criteo.publisher;

public final class CriteoBannerAdListener$_CC {

  public static void $default$onAdFailedToReceive(CriteoBannerAdListener listener, CriteoErrorCode errorCode) {
    k$_CC.$default$onAdFailedToReceive(listener, errorCode);
  }

  public static void $default$onAdClicked(CriteoBannerAdListener listener) {
    k$_CC.$default$onAdClicked(listener);
  }
}
