/*
 * Runs one tick of the timed install progress. It waits `delay` ms, then on the main thread adds
 * `increment` to the bar. Below max, it asks FragmentDetails for the next tick; at max, it
 * finishes the install step.
 */
package app.details.install

import androidx.navigation.fragment.NavHostFragment
import app.rating.dialog.RatingState
import com.aloidia.hogarlain.view.details.FragmentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import minesoft.pinkmansion.R

suspend fun installingProcessCoroutine(fragment: FragmentDetails, delay: Long, increment: Int) {
    delay(delay)
    withContext(Dispatchers.Main) {
        fragment.setProgress(FragmentDetails.getProgressBar(fragment).progress + increment)
        if (FragmentDetails.getProgressBar(fragment).progress < FragmentDetails.getProgressBar(fragment).max) {
            FragmentDetails.imitateInstallingProcess(fragment)
        } else {
            RatingState.completedInstalls++
            if((RatingState.completedInstalls%2)==0) NavHostFragment.findNavController(fragment).navigate(R.id.action_fragmentDetails_to_ratingDialog)
            // The launch label routes the next tap to opening the downloaded file.
            fragment.buttonInstall.text = fragment.getString(R.string.launch)
            FragmentDetails.onProcessFinished(fragment)
        }
    }
}
