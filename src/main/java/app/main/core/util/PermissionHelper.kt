/*
 * Checks and requests the read and write external storage permissions, always with request code 1.
 * A callback waits in one slot between requestStoragePermission and the result that the activity
 * forwards. A second request made before the answer arrives replaces the first callback. The
 * rationale dialog cannot be cancelled, and its OK button only leads into the same request.
 * checkStoragePermission requests the permissions without storing a callback.
 */
package app.main.core.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import minesoft.pinkmansion.R

/**
 * Storage permission requests. A callback gets true when both permissions are granted, at once
 * if they are already held; otherwise the activity hands the system's answer to
 * onRequestPermissionsResult.
 */
object PermissionHelper {
    private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The pending callback; it is cleared before it is called, so each stored callback gets at
     * most one answer.
     */
    private var waiting: ((Boolean) -> Unit)? = null

    fun isStorageGranted(context: Context) = STORAGE.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission(context: Context, callback: (Boolean) -> Unit) {
        if (isStorageGranted(context)) {
            callback(true)
        } else {
            waiting = callback
            // The context must be an Activity, or this cast throws ClassCastException.
            ActivityCompat.requestPermissions(context as Activity, STORAGE, 1)
        }
    }

    fun requestPermissionAgain(activity: Activity, callback: (Boolean) -> Unit) =
        requestStoragePermission(activity, callback)

    fun requestPermissionWithRationale(activity: Activity, callback: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.permission_rationale)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestStoragePermission(activity, callback) }
            .show()
    }

    fun onRequestPermissionsResult(grantResults: IntArray) {
        // An answer that arrives with no pending callback is dropped; clearing the slot first lets
        // the callback start a new request that stores its own.
        val callback = waiting ?: return
        waiting = null
        // An empty result array counts as refused, and a single denial among the two refuses both.
        callback(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    fun showPermissionDenied(context: Context) =
        Toast.makeText(context, R.string.permission_denied, Toast.LENGTH_SHORT).show()

    /** Asks for the storage permissions when they are not held; returns whether they were. */
    fun checkStoragePermission(activity: Activity): Boolean {
        val granted = isStorageGranted(activity)
        if (!granted) ActivityCompat.requestPermissions(activity, STORAGE, 1)
        return granted
    }

    fun onUserAction(activity: Activity) = checkStoragePermission(activity)

    fun createAdRequest() = AdRequest()
}
