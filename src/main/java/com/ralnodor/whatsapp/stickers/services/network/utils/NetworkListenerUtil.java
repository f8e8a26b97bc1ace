/*
 * Static hub that relays Boolean network events from one shared PublishSubject to one listener on
 * the Android main thread. onNetworkDisappears replaces any earlier subscription: it removes and
 * disposes the previous one, subscribes the new listener, and tracks it both in a field and in a
 * CompositeDisposable. Any value pushed into getNetworkSubject triggers listener.next, whatever
 * the Boolean's value.
 */
package com.ralnodor.whatsapp.stickers.services.network.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class NetworkListenerUtil {
    /**
     * A PublishSubject delivers only items emitted after a subscription, so values pushed before
     * onNetworkDisappears never reach that listener.
     */
    private static final PublishSubject<Boolean> subject = PublishSubject.create();
    private static final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static Disposable disposable;

    public static Disposable getNetworkDisposable(){
        return disposable;
    }

    public static PublishSubject<Boolean> getNetworkSubject(){
        return subject;
    }

    private static void setNetworkDisposable(final Disposable disposable){
        NetworkListenerUtil.disposable = disposable;
    }

    private static void addNetworkDisposable(final Disposable disposable){
        if(compositeDisposable != null && disposable != null){
            compositeDisposable.add(disposable);
        }
    }

    /**
     * CompositeDisposable.delete removes without disposing, so the caller stays responsible for
     * disposing the removed subscription.
     */
    public static void deleteNetworkDisposable(final Disposable disposable){
        if(compositeDisposable != null && disposable != null){
            compositeDisposable.delete(disposable);
        }
    }

    public static void onNetworkDisappears(final NetworkInterruptListener listener) {
        // Delete does not dispose, so the next line disposes explicitly. Together they end the old
        // subscription before the field is overwritten.
        deleteNetworkDisposable(getNetworkDisposable());
        if(getNetworkDisposable() != null){ getNetworkDisposable().dispose(); }

        setNetworkDisposable(
            getNetworkSubject().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(final Boolean aBoolean) {
                if(listener != null){ listener.next(); }
            }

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
