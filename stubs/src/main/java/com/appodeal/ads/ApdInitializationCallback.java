// Stand-in for the Appodeal SDK class ApdInitializationCallback: the end of initialization, with its errors.
package com.appodeal.ads;

import java.util.List;

public interface ApdInitializationCallback {

    void onInitializationFinished(List<Object> errors);
}
