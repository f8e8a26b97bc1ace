// Stand-in for AppMetrica's UserProfileUpdate (com.yandex.metrica.profile): one attribute value.
package com.yandex.metrica.profile;

public class UserProfileUpdate {

    public final String key;
    public final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
