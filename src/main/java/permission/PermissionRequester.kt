package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.telriro.premiumhelper.PremiumHelper
import logging.ErrorLogger
import util.PremiumUtils

/**
 * The class is responsible for requesting a single permission
 * @property activity AppCompatActivity to be used for requesting
 * @property permission Permission to be requested
 */
class PermissionRequester(
	activity: AppCompatActivity,
	private val permission: String,
) : BasePermissionRequester(activity) {

	/**
	 * registerForActivityResult must be called before the activity is started, so the launcher is
	 * created at construction.
	 */
	private val launcher: ActivityResultLauncher<String> =
		activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
			handleResult(it)
		}

	private var onDenied: ((requester: PermissionRequester) -> Unit)? = null
	private var onGranted: ((requester: PermissionRequester) -> Unit)? = null
	private var onRationale: ((requester: PermissionRequester, canAsk: Boolean) -> Unit)? = null
	private var onPermanentlyDenied: ((requester: PermissionRequester) -> Unit)? = null

	private fun handleResult(granted: Boolean) {
		when {
			granted -> {
				onGranted?.invoke(this)
				PremiumUtils.onPermissionGranted(PremiumHelper.getInstance().R(), permission)
			}

			// The permission was denied but the system would still show a rationale, so the user
			// can be asked again.
			ActivityCompat.shouldShowRequestPermissionRationale(
				lifecycleActivity,
				permission
			) -> {
				onDenied?.invoke(this)
			}

			else -> {
				// The permission was denied with no rationale. canAsk is false only when
				// onPermanentlyDenied ran before this dialog.
				onRationale?.invoke(this, isDismissed.not())
			}
		}
		// Every result clears the flag, so onPermanentlyDenied can run again before the next
		// dialog.
		isDismissed = false
	}

	/**
	 * if the permission has already been granted - onGranted
	 * if a rationale should be shown and onPermanentlyDenied is set - onPermanentlyDenied, once until the next result
	 * otherwise
	 *   - show the permission dialog
	 *   - if user decides to deny the permission check if the user can be asked again
	 *       - onDeny if user can be asked again
	 *       - onRationale if user can not be asked again
	 *
	 */
	fun requestPermission() {
		when {
			PermissionHelper.isGranted(lifecycleActivity, permission) -> {
				onGranted?.invoke(this)
			}

			// Calls onPermanentlyDenied instead of showing the dialog. It runs once: the set flag
			// sends the following call to the dialog.
			ActivityCompat.shouldShowRequestPermissionRationale(
				lifecycleActivity,
				permission
			) && !isDismissed && onPermanentlyDenied != null -> {
				isDismissed = true
				onPermanentlyDenied?.invoke(this)
			}

			else -> try {
				// If launching throws, the error is logged and treated as a denial.
				getDialog().launch(permission)
			} catch (e: Throwable) {
				ErrorLogger.logError(e)
				onDenied?.invoke(this)
			}
		}
	}

	override fun getDialog(): ActivityResultLauncher<String> {
		return launcher
	}

	/**
	 * Checked live on each read and never cached from the last result.
	 */
	val isGranted: Boolean
		get() = PermissionHelper.isGranted(lifecycleActivity, permission)

	/**
	 * called when permission was denied but still can be asked again
	 */
	fun setOnDenied(action: (requester: PermissionRequester) -> Unit): PermissionRequester {
		onDenied = action
		return this
	}

	fun setOnDeniedAction(action: PermissionHelper.Action<PermissionRequester>) =
		setOnDenied { action.onAction(it) }

	/**
	 * called when permission was granted
	 */
	fun setOnGranted(action: (requester: PermissionRequester) -> Unit): PermissionRequester {
		onGranted = action
		return this
	}

	fun setOnGrantedAction(action: PermissionHelper.Action<PermissionRequester>) =
		setOnGranted { action.onAction(it) }

	/**
	 * called when permission was denied and no rationale should be shown
	 */
	fun setOnRationale(action: (requester: PermissionRequester, isFirstTime: Boolean) -> Unit): PermissionRequester {
		onRationale = action
		return this
	}

	fun setOnRationaleAction(action: PermissionHelper.BiAction<PermissionRequester, Boolean>) =
		setOnRationale { r, f -> action.onAction(r, f) }

	/**
	 * called before requesting when a rationale should be shown
	 */
	fun setOnPermanentlyDenied(action: (requester: PermissionRequester) -> Unit): PermissionRequester {
		onPermanentlyDenied = action
		return this
	}

	fun setOnPermanentlyDeniedAction(action: PermissionHelper.Action<PermissionRequester>) =
		setOnPermanentlyDenied { r -> action.onAction(r) }
}
