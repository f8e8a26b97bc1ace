// Stand-in for the AddApptr AATKit SDK class ad.VASTAdData (imported by the app under com.taltator.addapptr): VAST ad data.
package com.taltator.addapptr.ad;

public class VASTAdData {
}
