// Stand-in for the premium helper's main class (com.telriro.premiumhelper.PremiumHelper, named e_2 where the app calls it).
// It answers unpaid unless a test's own call sets a purchase, loads no ad (the interstitial calls back onError, unless
// a test's own call lets one show until the test closes it),
// and opens plain placeholder dialogs for its paywall, rate, consent, privacy and terms screens.
package com.telriro.premiumhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telriro.ads.j_2;
import com.telriro.ads.k_2;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class e_2 {

    private static e_2 instance;

    private final Application application;
    private final PremiumHelperConfiguration configuration;
    private boolean activePurchase = false;
    private boolean ignoreNextAppStart = false;
    private final Map<String, String> configValues = new HashMap<>();
    private final PublishSubject<PurchaseStatus> purchaseStatus = PublishSubject.create();
    private static boolean interstitialFill = false;
    private static j_2 showingInterstitial;

    private e_2(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /** getInstance(); before initialize it is an unconfigured, unpaid helper. */
    public static synchronized e_2 O() {
        if (instance == null) {
            instance = new e_2(null, null);
        }
        return instance;
    }

    /** initialize(application, configuration). */
    public static synchronized void k0(Application application, PremiumHelperConfiguration configuration) {
        e_2 helper = new e_2(application, configuration);
        if (instance != null) {
            helper.activePurchase = instance.activePurchase;
        }
        instance = helper;
    }

    // ---- test hook -------------------------------------------------------------------------

    /** For tests only: sets or clears the active purchase and tells the purchase-status listeners. */
    public void setActivePurchase(boolean active) {
        activePurchase = active;
        purchaseStatus.onNext(new PurchaseStatus(active));
    }

    /** For tests only: with fill on, each interstitial shows and its callback waits for closeInterstitial(). */
    public static void setInterstitialFill(boolean fill) {
        interstitialFill = fill;
        showingInterstitial = null;
    }

    /** For tests only: the showing interstitial closes (its callback hears onClosed); false when none shows. */
    public static boolean closeInterstitial() {
        j_2 callback = showingInterstitial;
        showingInterstitial = null;
        if (callback != null) {
            callback.onClosed();
        }
        return callback != null;
    }

    // ---- what the app calls ------------------------------------------------------------------

    /** Remote configuration. */
    public Configuration L() {
        return new Configuration();
    }

    /** Start-up of the helper's own components. */
    public Startup Z() {
        return new Startup();
    }

    /** Sharing. */
    public Sharing X() {
        return new Sharing();
    }

    /** Support e-mail. */
    public Support M() {
        return new Support();
    }

    /** Ads manager. */
    public Ads G() {
        return new Ads();
    }

    /** Purchase-status changes. */
    public PurchaseStatusStream q0() {
        return new PurchaseStatusStream();
    }

    /** showPremiumOffering: the paywall placeholder. */
    public void C0(Activity activity, String source) {
        openPlaceholder(activity, "Premium", "Paywall (" + source + ")");
    }

    /** showRateDialog: the rate placeholder. */
    public void G0(FragmentManager fragmentManager) {
        PlaceholderDialog.newInstance("Rate", "Rate the app").show(fragmentManager, "ph_rate");
    }

    /** showPrivacyPolicy: the privacy placeholder. */
    public void F0(Activity activity) {
        openPlaceholder(activity, "Privacy policy", "Privacy policy");
    }

    /** showTermsAndConditions: the terms placeholder. */
    public void J0(AppCompatActivity activity) {
        openPlaceholder(activity, "Terms and conditions", "Terms and conditions");
    }

    /** onHappyMoment(activity, delay, requestCode): no ad and no rate prompt here. */
    public void s0(AppCompatActivity activity, int delay, int requestCode) {
    }

    /** showConsentDialog: the consent placeholder. */
    public void A0(AppCompatActivity activity) {
        openPlaceholder(activity, "Consent", "Consent");
    }

    /** isConsentAvailable. */
    public boolean l0() {
        return true;
    }

    /** ignoreNextAppStart. */
    public void c0() {
        ignoreNextAppStart = true;
    }

    /** hasActivePurchase: false unless a test set one. */
    public boolean a0() {
        return activePurchase;
    }

    private static void openPlaceholder(Activity activity, String title, String message) {
        if (activity instanceof FragmentActivity) {
            PlaceholderDialog.newInstance(title, message)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "ph_placeholder");
        } else {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    // ---- returned types ------------------------------------------------------------------------

    public class Configuration {
        /** Reads a remote value; here only the defaults are known. */
        public String j(String key, String defValue) {
            String value = configValues.get(key);
            return value != null ? value : defValue;
        }
    }

    public static class Startup {
        public void j() {
        }
    }

    public static class Sharing {
        /** Shares the app's store page link. */
        public void a(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    public class Support {
        /** Opens an e-mail to support, or to VIP support for a paying user. */
        public void b(Activity activity, String email, String vipEmail) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + (activePurchase ? vipEmail : email)));
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    public static class Ads {
        public Interstitials b() {
            return new Interstitials();
        }
    }

    public static class Interstitials {
        /** Shows an interstitial: none can load here, so the callback hears onError at once (unless a test set fill). */
        public void e(Activity activity, j_2 callback) {
            if (interstitialFill) {
                showingInterstitial = callback;
            } else {
                callback.onError(new k_2(3, "No fill"));
            }
        }
    }

    public class PurchaseStatusStream {
        public Disposable f(Consumer<PurchaseStatus> consumer) {
            return purchaseStatus.subscribe(consumer);
        }
    }

    public static class PurchaseStatus {
        private final boolean premium;

        public PurchaseStatus(boolean premium) {
            this.premium = premium;
        }

        /** True when the user has an active purchase. */
        public boolean c() {
            return premium;
        }
    }

    public static class PlaceholderDialog extends DialogFragment {

        static PlaceholderDialog newInstance(String title, String message) {
            PlaceholderDialog dialog = new PlaceholderDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle(requireArguments().getString("title"))
                    .setMessage(requireArguments().getString("message"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
