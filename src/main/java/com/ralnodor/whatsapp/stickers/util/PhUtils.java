/*
 * Static façade over an external ads and premium library: every method forwards to the object
 * returned by e_2.O(), passing along the activity, fragment manager or key it is given. initialize
 * sets the library up with the Application and a configuration built with two false flags. The two
 * interstitial methods check hasActivePurchase first and skip the ad when it is true.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ralnodor.whatsapp.stickers.R;
import com.telriro.ads.j_2;
import com.telriro.ads.k_2;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.telriro.premiumhelper.e_2;

import logging.ErrorLogger;

public class PhUtils {

    /**
     * Looks up key in the library's configuration, handing defValue along as the fallback.
     */
    public static String getStringConfig(String key, String defValue) {
        return e_2.O().L().j(key, defValue);
    }

    public static void initialize(Application app) {
        e_2.k0(
                app,
                new PremiumHelperConfiguration.a_2(app, false)
                        .b(false)
                        .a());
        e_2.O().Z().j();
    }

    public static void shareMyApp(Activity activity) {
        e_2.O().X().a(activity);
    }

    /**
     * Passes the support_email and support_vip_email string resources, resolved through the
     * activity so they follow its locale.
     */
    public static void sendEmail(Activity activity) {
        e_2.O().M().b(
                activity,
                activity.getString(R.string.support_email),
                activity.getString(R.string.support_vip_email)
        );
    }

    public static void showPremiumOffering(Activity activity, String source) {
        e_2.O().C0(activity, source);
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        e_2.O().G0(fragmentManager);
    }

    public static void showPrivacyPolicy(Activity activity) {
        e_2.O().F0(activity);
    }

    public static void showTermsAndConditions(AppCompatActivity activity) {
        e_2.O().J0(activity);
    }

    public static void onHappyMoment(AppCompatActivity activity, int requestCode) {
        e_2.O().s0(activity, -1, requestCode);
    }

    public static void showConsentDialog(AppCompatActivity activity) {
        e_2.O().A0(activity);
    }

    public static boolean isConsentAvailable() {
        return e_2.O().l0();
    }

    public static void ignoreNextAppStart(){
        e_2.O().c0();
    }

    public static boolean hasActivePurchase() {
        return e_2.O().a0();
    }

    public static void showInterstitialAd(Activity activity) {
        ErrorLogger.d("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        if (!hasActivePurchase()) {
            e_2.O().G().b().e(activity, new j_2());
        }
    }

    /**
     * The callback runs when the ad closes or fails, or straight away when a purchase is active,
     * so the caller's follow-up step runs whatever happens to the ad. Both overrides call super
     * first so the base handling still takes place.
     */
    public static void showInterstitialAdWithCallback(Activity activity, final InterstitialCallback callback) {
        ErrorLogger.d("InterstitialAd: showInterstitialAdWithCallback(): Activity=%s", activity.getClass().getSimpleName());
        if (!hasActivePurchase()) {
            e_2.O().G().b().e(activity, new j_2() {
                @Override
                public void onClosed() {
                    super.onClosed();
                    callback.onInterstitialAdCompleted();
                }

                @Override
                public void onError(k_2 error) {
                    super.onError(error);
                    callback.onInterstitialAdCompleted();
                }
            });
        } else {
            callback.onInterstitialAdCompleted();
        }
    }

    /**
     * Completion hook for showInterstitialAdWithCallback, fired on close, on error, or at once
     * when a purchase is active.
     */
    public interface InterstitialCallback {
        void onInterstitialAdCompleted();
    }
}
