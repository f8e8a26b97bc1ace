package com.appodeal.consent

import android.content.Context
import android.content.Intent
import com.appodeal.consent.internal.ActivityErrorCallback
import com.appodeal.consent.internal.ActivityFormCallback
import com.appodeal.consent.internal.ConsentFormController
import com.appodeal.consent.view.ConsentActivity
import com.appodeal.consent.view.ConsentWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A class for handling the consent form.
 */
class ConsentForm @JvmOverloads constructor(
    context: Context,
    val listener: IConsentFormListener = ConsentFormListener(),
) : ConsentFormController.ConsentFormCallbacks {

    /**
     * The controller receives this form as its callback target, so load, error, open and close
     * events come back through the overrides below.
     */
    @JvmSynthetic internal val formController = ConsentFormController(context, this)

    /**
     * Indicates whether this [ConsentForm] has finished loading and is ready to be displayed.
     */
    // State 3: loaded
    val isLoaded: Boolean get() = formController.state == 3

    /**
     * Indicates whether this [ConsentForm] is currently being displayed.
     */
    // State 4: displayed
    val isShowing: Boolean get() = formController.state == 4

    /**
     * Initiates the loading of the consent form.
     *
     * You must load a consent form before you can show it. The loaded consent form will not be
     * displayed until you call [ConsentForm.show].
     */
    fun load() {
        // Loading runs on the main dispatcher, and this call returns before loading finishes;
        // completion arrives through onLoaded or onError.
        CoroutineScope(Dispatchers.Main).launch { formController.load() }
    }

    /**
     * Shows the consent form.
     */
    fun show() {
        // The displayed check must come first, because state 4 also fails the "!= 3" test and
        // would otherwise get the "not ready" message.
        when {
            formController.state == 4 -> {
                formController.reportError("Consent form is already displayed.")
            }

            formController.state != 3 -> {
                formController.reportError("Consent form is not ready to be displayed.")
            }

            else -> {
                // Mark the form as displayed
                formController.state = 4

                // Setup activity callbacks
                ConsentActivity.activityFormCallback = ActivityFormCallback(formController)
                ConsentActivity.activityErrorCallback = ActivityErrorCallback(formController)

                // Start consent activity
                val consentWebView: ConsentWebView = formController.consentWebView.value
                // The activity reads the web view and callbacks from static fields, so they must
                // be assigned before startActivity.
                ConsentActivity.consentWebView = consentWebView
                val appContext = consentWebView.context.applicationContext
                Intent(appContext, ConsentActivity::class.java).apply {
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    appContext.startActivity(this)
                }
            }
        }
    }

    /**
     * Called after a [ConsentForm] is loaded, ready to be shown.
     */
    override fun onLoaded() {
        listener.onConsentFormLoaded(this@ConsentForm)
    }

    /**
     * Called when a [ConsentForm] reports an error.
     */
    override fun onError(error: ConsentManagerError) {
        listener.onConsentFormError(error)
    }

    /**
     * Called when a [ConsentForm] is shown on the screen.
     */
    override fun onOpened() {
        listener.onConsentFormOpened()
    }

    /**
     * Called when a [ConsentForm] is dismissed or closed.
     */
    override fun onClosed() {
        // The consent is read when the form closes, so the listener gets whatever the form stored.
        listener.onConsentFormClosed(ConsentManager.getConsent())
    }
}
