package app.details.install

import app.DownloadState
import com.aloidia.hogarlain.view.details.FragmentDetails
import com.downloader.Error
import com.downloader.OnDownloadListener
import minesoft.pinkmansion.R

class InstallCallback(private val fragment: FragmentDetails): OnDownloadListener {
    /**
     * Completion moves the button to the unpack step; an error ends the step, so the download can
     * be tried again.
     */
    override fun onDownloadComplete() {
        FragmentDetails.onProcessFinished(fragment)
        fragment.buttonInstall.setText(R.string.unpack)
    }

    override fun onError(error: Error) {
        DownloadState.isDownloading = false
        FragmentDetails.onProcessFinished(fragment)
    }
}
