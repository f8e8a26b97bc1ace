// Stand-in for the premium helper's native-ad source (com.telriro.premiumhelper.b_2, used as b_2.a_2.a_3.a()):
// it loads no ad and reports a failure result, unless a test's own call handed it an ad with setNativeAd.
package com.telriro.premiumhelper;

import com.telriro.premiumhelper.util.p_2;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class b_2 {

    private static Object nativeAd;

    /** For tests only: the ad every later load reports (null: no ad). */
    public static void setNativeAd(Object ad) {
        nativeAd = ad;
    }

    public static class a_2 {
        public static class a_3 {
            /** One native-ad load. */
            public static Load a() {
                return new Load();
            }
        }
    }

    public static class Load {
        /** Subscribes: the result is a p_2.c_2 with the ad, or a p_2.a_2 when there is none. */
        public Disposable e(Consumer<? super p_2> onSuccess, Consumer<? super Throwable> onError) {
            p_2 result = nativeAd != null ? new p_2.c_2(nativeAd) : new p_2.a_2(new Exception("No fill"));
            return Single.just(result).subscribe(onSuccess, onError);
        }
    }
}
