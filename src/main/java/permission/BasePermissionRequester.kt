/*
 * Ties a permission launcher to an activity's lifecycle: the constructor registers this observer,
 * and on destroy the launcher from getDialog is unregistered and the observer removed. Subclasses
 * supply the launcher and share the isDismissed flag.
 */
package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The base class for permission requesting
 */
abstract class BasePermissionRequester(
	private val activity: AppCompatActivity,
) : DefaultLifecycleObserver {

	protected abstract fun getDialog(): ActivityResultLauncher<*>

	protected var isDismissed: Boolean = false
		set(value) {
			field = value
		}

	protected val lifecycleActivity: AppCompatActivity
		get() = activity

	init {
		// Runs before subclass fields initialise, which works because getDialog is first called in
		// onDestroy.
		activity.lifecycle.addObserver(this)
	}

	fun showDialog(
		title: String,
		message: String,
		positiveButtonText: String,
		negativeButtonText: String,
	) {
		PermissionHelper.showDialog(activity, title, message, positiveButtonText, negativeButtonText)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		getDialog().unregister()
		owner.lifecycle.removeObserver(this)
	}
}
