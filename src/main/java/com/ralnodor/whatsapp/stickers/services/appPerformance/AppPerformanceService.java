/*
 * Declares the start and stop calls for named performance traces, either keyed by PerformanceKeys
 * or by a free trace name. It also maps the current screen to launch and page-load keys. In
 * AppPerformanceServiceImpl, the "Multiple" variants can restart a name after stopping it, while
 * startMetric and stopMetric run a key only once.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance;

import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;

public interface AppPerformanceService {

    void stopMetric(PerformanceKeys... keys);

    void startMetricMultiple(String str);

    void startMetricMultiple(PerformanceKeys... keys);

    void stopMetricMultiple(PerformanceKeys... keys);

    void stopMetricMultiple(String str);


    void startMetric(PerformanceKeys... keys);

    /**
     * The implementation returns null when the current screen has no launch key.
     */
    PerformanceKeys getAppLaunchKey();

    PerformanceKeys getPageLoadKey();
}
