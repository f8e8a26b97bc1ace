// Stand-in for the AddApptr AATKit SDK class AATKitReward (imported by the app under com.taltator.addapptr): an incentive reward.
package com.taltator.addapptr;

public class AATKitReward {

    public String getName() {
        return null;
    }

    public String getValue() {
        return null;
    }
}
