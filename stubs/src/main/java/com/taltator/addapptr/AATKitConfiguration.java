// Stand-in for the AddApptr AATKit SDK class AATKitConfiguration (imported by the app under com.taltator.addapptr): the start-up settings and delegate.
package com.taltator.addapptr;

import android.app.Application;

public class AATKitConfiguration {

    private final Application application;
    private AATKit.Delegate delegate;
    private int testModeAccountId;

    public AATKitConfiguration(Application application) {
        this.application = application;
    }

    public void setTestModeAccountId(int accountId) {
        testModeAccountId = accountId;
    }

    public void setDelegate(AATKit.Delegate delegate) {
        this.delegate = delegate;
    }

    public AATKit.Delegate getDelegate() {
        return delegate;
    }
}
