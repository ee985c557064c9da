package com.aloidia.hogarlain

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.DownloadState
import java.time.Duration
import minesoft.pinkmansion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app as its launcher does and walks it through its screens. */
val app: Application get() = RuntimeEnvironment.getApplication()
val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The process-wide download state outlives a test in the sandbox: each start begins clean. */
fun launch(granted: Boolean): MainActivity {
    DownloadState.run { isDownloading = false; selectedFile = null; selectedItem = null; isSelected = false }
    if (granted) shadowOf(app).grantPermissions(*STORAGE)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}

/** With the permissions held, the splash explains, then opens the details screen. */
fun details(): MainActivity = launch(true).also {
    assertEquals(R.id.fragmentSplash, it.destination())
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

inline fun <reified T : Fragment> MainActivity.top(): T = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    .childFragmentManager.fragments.filterIsInstance<T>().last()

fun MainActivity.destination() = Navigation.findNavController(this, R.id.navHostFragment).currentDestination!!.id

fun waitFor(condition: () -> Boolean) {
    repeat(500) {
        if (condition()) return
        Thread.sleep(10)
        idle()
    }
    fail("timed out")
}
