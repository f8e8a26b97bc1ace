/*
 * Static helpers for subscription screens: turning subscription entries into a SKU id list,
 * building the disable-ads button background from config colors, and holding app-wide RxJava
 * payment objects that callers reach through getters.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubsConfig;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionUtil {
    private static Disposable paymentDisposable;

    private static final CompositeDisposable paymentComposite = new CompositeDisposable();
    /**
     * A PublishSubject only delivers values emitted after a subscriber attaches.
     */
    private static final PublishSubject<Boolean> paymentSubject = PublishSubject.create();

    /**
     * Returns pack ids in input order, each followed by its parent id if that parent is not yet
     * listed; null input gives an empty list. Example: A(pack m, parent p), B(pack y, parent p)
     * gives [m, p, y]. Entries with a null or empty pack id add nothing, not even their parent.
     */
    public static List<String> buildSkuList(List<Subscription> subscriptions) {
        List<String> skuIds = new ArrayList<>();
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                if (StringUtil.isNotNullOrEmpty(subscription.getPackId())) {
                    skuIds.add(subscription.getPackId());
                    if (subscription.getParentPackId() != null && !skuIds.contains(subscription.getParentPackId())) {
                        skuIds.add(subscription.getParentPackId());
                    }
                }
            }
        }

        return skuIds;
    }

    public static GradientDrawable getDisableAdsBtnColor() {
        SubsConfig conf = ConfigUtil.getSubsConfig();

        // Color.parseColor throws IllegalArgumentException if either configured color string
        // cannot be parsed.
        int[] colors = {
                Color.parseColor(conf.getDisableAdsBtnStartColor()),
                Color.parseColor(conf.getDisableAdsBtnEndColor())
        };

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gd.setCornerRadius(12f);

        return gd;
    }

    public static CompositeDisposable getPaymentComposite() {
        return paymentComposite;
    }

    public static Disposable getPaymentDisposable() {
        return paymentDisposable;
    }

    public static PublishSubject<Boolean> getPaymentSubject() {
        return paymentSubject;
    }

    public static void setPaymentDisposable(Disposable disposable) {
        paymentDisposable = disposable;
    }
}
