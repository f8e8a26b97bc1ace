// Stand-in for AppMetrica's Attribute (com.yandex.metrica.profile): builds custom string attributes.
package com.yandex.metrica.profile;

public final class Attribute {

    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        /**
         * Only withValue here; AppMetrica also offers withValueReset.
         */
        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
