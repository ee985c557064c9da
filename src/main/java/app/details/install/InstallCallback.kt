package app.details.install

import app.DownloadState
import com.aloidia.hogarlain.view.details.FragmentDetails
import minesoft.pinkmansion.R

class InstallCallback(private val fragment: FragmentDetails): b.c.c {
    /**
     * Completion moves the button to the unpack step; an error ends the step, so the download can
     * be tried again.
     */
    override fun a() {
        FragmentDetails.onProcessFinished(fragment)
        fragment.buttonInstall.setText(R.string.unpack)
    }

    override fun b(error: b.c.a) {
        DownloadState.isDownloading = false
        FragmentDetails.onProcessFinished(fragment)
    }
}
