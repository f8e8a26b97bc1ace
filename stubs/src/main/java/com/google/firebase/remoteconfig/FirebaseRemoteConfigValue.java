// Stand-in for the Firebase Remote Config type FirebaseRemoteConfigValue: one fetched value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();
}
