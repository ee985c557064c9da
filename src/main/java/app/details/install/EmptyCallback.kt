/*
 * Cancel listener that does nothing when a download is cancelled.
 */
package app.details.install

import com.downloader.OnCancelListener

object EmptyCallback: OnCancelListener {
    override fun onCancel() {
    }
}
