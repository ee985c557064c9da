/*
 * Robolectric tests for the details screen. They cover the permission gate on the install button,
 * file selection in the dialog, and a full download, unpack, install and launch run against a
 * local HTTP server. They also cover a download that finishes after the screen is recreated, and
 * the ad banner's size and single load. Each test starts through launch or details, which reset
 * DownloadState, and drives the main looper with idle.
 */
package com.aloidia.hogarlain

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.DownloadState
import app.details.install.InstallCallback
import app.files.list.FileListAdapter
import app.rating.dialog.RatingState
import com.aloidia.hogarlain.view.details.FragmentDetails
import com.aloidia.hogarlain.view.files.DialogFiles
import com.google.android.gms.ads.AdView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import minesoft.pinkmansion.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * With the permissions held, clicking install opens the files dialog; its list is measured and
     * laid out by hand so that its rows exist as children to click.
     */
    private fun openFiles(activity: MainActivity): DialogFiles {
        activity.top<FragmentDetails>().buttonInstall.performClick()
        idle()
        return activity.top<DialogFiles>().also { it.recyclerViewFiles.run { measure(0, 0); layout(0, 0, 320, 480) } }
    }

    /**
     * Each row is a TextView, and its background ColorDrawable carries the highlight.
     */
    private fun DialogFiles.row(position: Int) = recyclerViewFiles.getChildAt(position) as TextView

    private fun TextView.color() = (background as ColorDrawable).color

    @Test
    fun downloadAsksForThePermissionsWhenBothAreDenied() {
        val activity = launch(false)
        // The refusal is forwarded as the system would deliver it. A later install click must ask
        // again for the same two permissions and stay on details.
        activity.onRequestPermissionsResult(1, STORAGE, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        idle()
        activity.top<FragmentDetails>().buttonInstall.performClick()
        idle()
        assertArrayEquals(STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(R.id.fragmentDetails, activity.destination())
    }

    @Test
    fun filesDialogSelectsOneFileAndNeedsOne() {
        val activity = details()
        val files = openFiles(activity)
        files.requireView().findViewById<View>(R.id.buttonDownload).performClick()
        idle()
        assertEquals(app.getString(R.string.no_file_selected), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.dialogFiles, activity.destination())
        val chosen = ContextCompat.getColor(app, R.color.file_choose_color)
        val unchosen = ContextCompat.getColor(app, R.color.file_unchoose_color)
        files.row(0).performClick()
        files.row(1).performClick()
        assertEquals(unchosen, files.row(0).color())
        assertEquals(chosen, files.row(1).color())
        assertSame(files.filesAdapter.files[1], DownloadState.selectedFile)
        // A row that is recycled for another file takes that file's highlight.
        val holder = files.recyclerViewFiles.getChildViewHolder(files.row(1)) as FileListAdapter.FileViewHolder
        files.filesAdapter.bindViewHolder(holder, 0)
        assertEquals(unchosen, files.row(1).color())
        files.filesAdapter.bindViewHolder(holder, 1)
        assertEquals(chosen, files.row(1).color())
        files.row(1).performClick()
        assertEquals(unchosen, files.row(1).color())
        assertNull(DownloadState.selectedFile)
        assertFalse(DownloadState.isSelected)
    }

    @Test
    fun downloadUnpackInstallAndLaunchAFile() {
        // Byte values wrap modulo 256, running 0 to 127 and then -128 to -1 (index 200 gives -56),
        // so a truncated or shifted file fails the comparison.
        val body = ByteArray(100_000) { it.toByte() }
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // failures starts at 1, so the first request gets a 500 with no body and counts down to 0;
        // every later request gets a 200 and the full body.
        var failures = 1
        server.createContext("/pink_mansion.mcworld") {
            if (failures-- > 0) return@createContext it.sendResponseHeaders(500, -1)
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        try {
            app.getSharedPreferences("settings", 0).edit()
                .putString("file_server", "http://localhost:${server.address.port}/").commit()
            val activity = details()
            val details = activity.top<FragmentDetails>()
            val button = details.buttonInstall
            val files = openFiles(activity)
            files.row(0).performClick()
            files.requireView().findViewById<View>(R.id.buttonDownload).performClick()
            idle()
            // The button stays disabled while the download runs.
            assertFalse(button.isEnabled)
            // The first try fails: the step ends, and the file can be downloaded again.
            waitFor { button.isEnabled }
            // No row is clicked again, because the earlier pick persists in DownloadState across
            // dialog instances.
            openFiles(activity).requireView().findViewById<View>(R.id.buttonDownload).performClick()
            idle()
            // The real HTTP transfer needs wall-clock time, so waitFor sleeps 10 ms and idles the
            // looper up to 500 times, about 5 s.
            waitFor { button.text == app.getString(R.string.unpack) }
            // The saved file must match the served body byte for byte under downloadPath.
            assertArrayEquals(body, File(DownloadState.downloadPath, "pink_mansion.mcworld").readBytes())
            assertEquals(100, FragmentDetails.getProgressBar(details).progress)

            button.performClick()
            // 5000 ms of looper time lets the imitated unpack run to its end.
            idle(5000)
            assertEquals(app.getString(R.string.install), button.text)
            // With the counter at zero, this completion is the first one, so no rating dialog
            // opens.
            RatingState.completedInstalls = 0
            button.performClick()
            idle(5000)
            assertEquals(app.getString(R.string.launch), button.text)
            // Only every second install completion asks for a rating.
            assertEquals(R.id.fragmentDetails, activity.destination())

            // As on a device, the public Download folder lies in external storage. FileProvider
            // caches the folders of the sandbox's first test: this test has its own.
            ShadowEnvironment.setExternalStorageDirectory(File(DownloadState.downloadPath).parentFile!!.parentFile!!.toPath())
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // Launch must start a chooser that wraps a view intent on a content URI of the app's
            // provider, aimed at one package, with read access granted.
            button.performClick()
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("content://minesoft.pinkmansion.provider", "${view.data!!.scheme}://${view.data!!.authority}")
            assertEquals("com.mojang.minecraftpe", view.`package`)
            assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun downloadEndingAfterTheScreenIsGoneDoesNotCrash() {
        val activity = details()
        val details = activity.top<FragmentDetails>()
        // After recreate the old fragment is no longer shown, and the callback must still update
        // its button without throwing.
        activity.recreate()
        idle()
        InstallCallback(details).onDownloadComplete()
        assertEquals(app.getString(R.string.unpack), details.buttonInstall.text)
    }

    @Test
    fun bannerGetsItsUnitSizeAndOneLoad() {
        val activity = details()
        idle(100)
        val container = activity.findViewById<FrameLayout>(R.id.adContainer)
        val ad = container.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.app_banner_ad), ad.adUnitId)
        // The banner width in dp is the container's pixel width divided by density; for example,
        // 320 px at 2.0 gives 160.
        assertEquals((container.width / app.resources.displayMetrics.density).toInt(), ad.adSize.width)
        // A second layout pass must not start a second load.
        container.requestLayout()
        idle(100)
        assertEquals(1, ad.loaded.size)
    }
}
