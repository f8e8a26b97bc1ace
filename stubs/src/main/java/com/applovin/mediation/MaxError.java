// Stand-in for the AppLovin MAX SDK class mediation.MaxError: a load or show error.
package com.applovin.mediation;

public interface MaxError {

    int NO_FILL = 204;

    int getCode();

    String getMessage();

    /** (Stand-in helper) the error every load reports here. */
    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }
}
