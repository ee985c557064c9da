package app.details.install

import com.aloidia.hogarlain.view.details.FragmentDetails
import minesoft.pinkmansion.R

class InstallCallback(private val fragment: FragmentDetails): b.c.c {
    /**
     * Completion moves the button to the unpack step; errors change nothing.
     */
    override fun a() {
        FragmentDetails.onProcessFinished(fragment)
        fragment.buttonInstall.text = fragment.getString(R.string.unpack)
    }

    override fun b(error: b.c.a) {
    }
}
