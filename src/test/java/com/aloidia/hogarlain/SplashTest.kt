/*
 * Tests for the splash permission flow. With the permissions held, details opens. Without them,
 * the splash requests both permissions; a refusal shows a toast and a grant does not, and details
 * opens either way. An answer that arrives after the activity is destroyed shows no toast.
 */
package com.aloidia.hogarlain

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import minesoft.pinkmansion.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun heldPermissionsAreExplainedThenTheDetailsOpen() {
        // details() itself clicks through the rationale dialog, so reaching fragmentDetails is the
        // check.
        assertEquals(R.id.fragmentDetails, details().destination())
    }

    @Test
    fun refusalIsToldAndTheDetailsOpen() {
        val activity = launch(false)
        // launch(false) leaves the permissions unheld, so the splash must have requested both of
        // them.
        assertArrayEquals(STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        activity.onRequestPermissionsResult(1, STORAGE, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        idle()
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentDetails, activity.destination())
    }

    @Test
    fun grantOnRequestOpensTheDetails() {
        val activity = launch(false)
        // The grant is recorded in the shadow as well, so a later permission check agrees with the
        // answer.
        shadowOf(app).grantPermissions(*STORAGE)
        activity.onRequestPermissionsResult(1, STORAGE, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        idle()
        assertNull(ShadowToast.getLatestToast())
        assertEquals(R.id.fragmentDetails, activity.destination())
    }

    @Test
    fun answerAfterTheSplashIsGoneIsDropped() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
        val activity = controller.get()
        // The system answers granted while the permissions are not held: the splash asks again.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)))
        // The screen is gone before the second answer comes.
        controller.pause().stop().destroy()
        // The late denial, arriving after destroy, must show no toast.
        activity.onRequestPermissionsResult(1, STORAGE, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertNull(ShadowToast.getLatestToast())
    }
}
