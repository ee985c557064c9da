/*
 * Runs one tick of the timed unpack progress. It waits `delay` ms, then on the main thread adds
 * `increment` to the bar. It either asks FragmentDetails for the next tick or, at max, relabels
 * the button to install and ends the step.
 */
package app.details.install

import com.aloidia.hogarlain.view.details.FragmentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import minesoft.pinkmansion.R

suspend fun unpackingProcessCoroutine(fragment: FragmentDetails, delay: Long, increment: Int) {
    delay(delay)
    withContext(Dispatchers.Main) {
        fragment.setProgress(FragmentDetails.getProgressBar(fragment).progress + increment)
        if (FragmentDetails.getProgressBar(fragment).progress < FragmentDetails.getProgressBar(fragment).max) {
            FragmentDetails.imitateUnpackingProcess(fragment)
        } else {
            fragment.buttonInstall.text = fragment.getString(R.string.install)
            FragmentDetails.onProcessFinished(fragment)
        }
    }
}
