// Stand-in for the AppLovin MAX SDK class mediation.MaxAdViewAdListener: the banner callbacks.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
