/*
 * Pause listener with no action; pausing a download changes nothing here.
 */
package app.details.install

import com.downloader.OnPauseListener

object EmptyPauseListener: OnPauseListener {
    override fun onPause() {
    }
}
