package com.ralnodor.whatsapp.stickers.services.network.utils;

import af.a_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Static holder shared process-wide, so every caller uses the same subject and disposable set.
 */
public final class NetworkListenerUtil {
    private static final a_2<Boolean> subject = a_2.k();
    private static final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds only the most recent subscription made by onNetworkDisappears.
     */
    private static Disposable disposable;

    public static Disposable getNetworkDisposable(){
        return disposable;
    }

    public static a_2<Boolean> getNetworkSubject(){
        return subject;
    }

    private static void setNetworkDisposable(final Disposable disposable){
        NetworkListenerUtil.disposable = disposable;
    }

    private static void addNetworkDisposable(final Disposable disposable){
        // Null disposables are skipped.
        if(compositeDisposable != null && disposable != null){
            compositeDisposable.b(disposable);
        }
    }

    public static void deleteNetworkDisposable(final Disposable disposable){
        if(compositeDisposable != null && disposable != null){
            compositeDisposable.c(disposable);
        }
    }

    /**
     * Replaces the previous subscription rather than adding another. Only the latest listener is
     * stored.
     */
    public static void onNetworkDisappears(final NetworkInterruptListener listener) {
        deleteNetworkDisposable(getNetworkDisposable());

        setNetworkDisposable(
            getNetworkSubject().d(me.a_2.a()).i(new io.reactivex.observers.a_2<Boolean>() {
            @Override
            public void onNext(final Boolean aBoolean) {
                // The Boolean's value is ignored; every emission calls next(). A null listener
                // subscribes but does nothing.
                if(listener != null){ listener.next(); }
            }

            // Errors and completion are swallowed, so no exception reaches the caller.
            @Override
            public void onError(final Throwable e) {}

            @Override
            public void onComplete() {}
        }));

        addNetworkDisposable(getNetworkDisposable());
    }

    public interface NetworkInterruptListener {
        void next();
    }

}
