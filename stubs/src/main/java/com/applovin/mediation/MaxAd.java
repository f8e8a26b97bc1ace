// Stand-in for the AppLovin MAX SDK class mediation.MaxAd: a loaded ad (none is loaded here).
package com.applovin.mediation;

public interface MaxAd {

    String getAdUnitId();
}
