/*
 * Tests for the rating dialog, which opens after a second install completion. Star clicks must
 * light that many stars and set RatingState.rating. Rate with four or five stars opens the store,
 * and the store falls back to the web page when no store app resolves. Lower ratings and the later
 * button only return, and every path ends on the same details screen with its launch label.
 */
package com.aloidia.hogarlain

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.rating.dialog.RatingState
import com.aloidia.hogarlain.view.details.FragmentDetails
import com.aloidia.hogarlain.view.rating.RatingDialog
import minesoft.pinkmansion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    /**
     * Star ids in order, so index i of lit() is star i + 1.
     */
    private val stars = listOf(R.id.imageViewStarFirst, R.id.imageViewStarSecond, R.id.imageViewStarThird,
        R.id.imageViewStarFourth, R.id.imageViewStarFifth)
    /**
     * The store path shared by the market URI and the web fallback.
     */
    private val store = "details?id=minesoft.pinkmansion"

    /** Completes an install after an earlier one, which opens the rating dialog. */
    private fun openRating(activity: MainActivity): RatingDialog {
        val button = activity.top<FragmentDetails>().buttonInstall
        // The install label and a count of 1 make the next completion the second one, which opens
        // the dialog.
        button.text = activity.getString(R.string.install)
        RatingState.completedInstalls = 1
        button.performClick()
        // 5000 ms of looper time lets the imitated install finish before the dialog is fetched.
        idle(5000)
        return activity.top()
    }

    private fun RatingDialog.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * A star counts as lit when Robolectric's shadow reports that its drawable was made from
     * star_rated.
     */
    private fun RatingDialog.lit() = stars.map { shadowOf(requireView().findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.star_rated }

    /** Back on the details screen that the dialog opened over, its label kept. */
    private fun assertReturned(activity: MainActivity, details: FragmentDetails) {
        assertEquals(R.id.fragmentDetails, activity.destination())
        assertSame(details, activity.top<FragmentDetails>())
        assertEquals(activity.getString(R.string.launch), details.buttonInstall.text)
    }

    @Test
    fun starsLightInNumberAndSetTheRating() {
        val dialog = openRating(details())
        dialog.click(R.id.imageViewStarFifth)
        assertEquals(List(5) { true }, dialog.lit())
        assertEquals(5, RatingState.rating)
        dialog.click(R.id.imageViewStarSecond)
        assertEquals(listOf(true, true, false, false, false), dialog.lit())
        assertEquals(2, RatingState.rating)
    }

    @Test
    fun goodRatingsOpenTheStoreThenReturn() {
        val activity = details()
        val details = activity.top<FragmentDetails>()
        openRating(activity).run { click(R.id.imageViewStarFourth); click(R.id.buttonRate) }
        // Without checkActivities, Robolectric starts any intent, so the market URI goes through.
        assertEquals("market://$store", shadowOf(app).nextStartedActivity.dataString)
        assertReturned(activity, details)
        // With no store app, only the web page answers.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$store"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // From here on, only intents that have a registered resolver start, so the market URI
        // fails and the web URL is used instead.
        shadowOf(app).checkActivities(true)
        openRating(activity).run { click(R.id.imageViewStarFifth); click(R.id.buttonRate) }
        assertEquals(web.dataString, shadowOf(app).nextStartedActivity.dataString)
        assertReturned(activity, details)
    }

    @Test
    fun lowRatingsAndLaterOnlyReturn() {
        val activity = details()
        val details = activity.top<FragmentDetails>()
        openRating(activity).run { click(R.id.imageViewStarThird); click(R.id.buttonRate) }
        assertReturned(activity, details)
        openRating(activity).click(R.id.buttonLater)
        assertReturned(activity, details)
        // Neither a low rating nor the later button started any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
