// Stand-in for the Yandex Mobile Ads SDK class common.ImpressionData: impression data.
package com.yandex.mobile.ads.common;

public interface ImpressionData {

    String getRawData();
}
