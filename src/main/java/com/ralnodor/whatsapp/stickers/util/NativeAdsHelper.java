/*
 * Requests one native ad from the premium helper's Rx stream and reports it through Callback. A
 * p_2.c_2 result yields its a() value cast to NativeAd, while any other result or an error yields
 * null.
 */
package com.ralnodor.whatsapp.stickers.util;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telriro.premiumhelper.b_2;
import com.telriro.premiumhelper.util.p_2;

import io.reactivex.disposables.CompositeDisposable;

public class NativeAdsHelper {

    public void loadAd(Callback callback) {
        CompositeDisposable disposable = new CompositeDisposable();
        try {
            disposable.add(
                    b_2.a_2.a_3.a().e(pair -> {
                        if (pair instanceof p_2.c_2) {
                            callback.invoke((NativeAd) ((p_2.c_2) pair).a());
                        } else {
                            callback.invoke(null);
                        }
                        // Disposing after the first result ends the subscription, so each request
                        // invokes the callback at most once.
                        disposable.dispose();
                    }, throwable -> {
                        callback.invoke(null);
                        disposable.dispose();
                    })
            );
        } catch (Exception e) {
            // If subscribing throws, the callback is never invoked, so a load chain started by
            // loadNativeAds stops at this request.
            e.printStackTrace();
            disposable.dispose();
        }
    }

    public interface Callback {
        void invoke(NativeAd nativeAd);
    }

}
