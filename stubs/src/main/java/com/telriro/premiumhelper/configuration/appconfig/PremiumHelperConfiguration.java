// Stand-in for the premium helper's PremiumHelperConfiguration (com.telriro.premiumhelper.configuration.appconfig),
// with its builder a_2 (a_2(application, debug), b(flag), a() = build).
package com.telriro.premiumhelper.configuration.appconfig;

import android.app.Application;

public class PremiumHelperConfiguration {

    private final Application application;
    private final boolean debug;
    private final boolean flag;

    PremiumHelperConfiguration(Application application, boolean debug, boolean flag) {
        this.application = application;
        this.debug = debug;
        this.flag = flag;
    }

    public static class a_2 {
        private final Application application;
        private final boolean debug;
        private boolean flag;

        public a_2(Application application, boolean debug) {
            this.application = application;
            this.debug = debug;
        }

        public a_2 b(boolean flag) {
            this.flag = flag;
            return this;
        }

        public PremiumHelperConfiguration a() {
            return new PremiumHelperConfiguration(application, debug, flag);
        }
    }
}
