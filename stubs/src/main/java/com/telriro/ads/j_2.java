// Stand-in for the premium helper's interstitial callback (com.telriro.ads.j_2): onClosed() or onError(k_2).
package com.telriro.ads;

public class j_2 {

    public void onClosed() {
    }

    public void onError(k_2 error) {
    }
}
