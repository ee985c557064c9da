/*
 * The details screen wires its install button, a download-result observer and an ad banner to
 * listeners outside this class, which call back in to move the progress bar and to disable or
 * re-enable the button. The files dialog writes true under DOWNLOAD_RESULT into this destination's
 * saved state, and DownloadConsumer receives it through the observer. The unpack and install
 * imitations run as coroutines in the fragment's lifecycle scope, with a 50 ms delay and a step of
 * 2.
 */
package com.aloidia.hogarlain.view.details

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.details.install.AdBannerLayoutListener
import app.details.install.ButtonClickListener
import app.details.install.DownloadConsumer
import app.details.install.installingProcessCoroutine
import app.details.install.unpackingProcessCoroutine
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import minesoft.pinkmansion.R

/**
 * The one button steps through download, unpack, install and launch; the bar shows the running
 * step, during which the button is disabled.
 */
class FragmentDetails : Fragment(R.layout.fragment_details) {
    lateinit var buttonInstall: MaterialButton
    private lateinit var progressBar: ProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progressBar)
        buttonInstall = view.findViewById(R.id.buttonInstall)
        buttonInstall.setOnClickListener(ButtonClickListener(this))
        // Reads the saved state of the details entry itself, which the files dialog sets before
        // popping. Because the observer is tied to viewLifecycleOwner, a destroyed view stops
        // receiving results.
        NavHostFragment.findNavController(this).getBackStackEntry(R.id.fragmentDetails).savedStateHandle
            .getLiveData<Boolean>(DOWNLOAD_RESULT).observe(viewLifecycleOwner, DownloadConsumer(this))
        val container = view.findViewById<FrameLayout>(R.id.adContainer)
        val adView = AdView(requireContext())
        container.addView(adView)
        // Global layout fires on every layout pass, and DetailsTest expects one banner load even
        // after a relayout. The BooleanRef is mutable state that is handed to the listener.
        container.viewTreeObserver.addOnGlobalLayoutListener(AdBannerLayoutListener(this, Ref.BooleanRef(), adView, container))
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun onProcessStarted() {
        buttonInstall.isEnabled = false
    }

    companion object {
        /** The key under which the files dialog hands this screen its result. */
        const val DOWNLOAD_RESULT = "download"
        /**
         * If each step adds 2 every 50 ms, a run from 0 to 100 takes 50 steps, about 2.5 s; the
         * tests idle 5000 ms for each step.
         */
        private const val STEP_DELAY = 50L
        private const val STEP_INCREMENT = 2

        fun onProcessFinished(fragment: FragmentDetails) {
            fragment.buttonInstall.isEnabled = true
        }

        fun getProgressBar(fragment: FragmentDetails) = fragment.progressBar

        fun imitateUnpackingProcess(fragment: FragmentDetails) {
            fragment.lifecycleScope.launch { unpackingProcessCoroutine(fragment, STEP_DELAY, STEP_INCREMENT) }
        }

        fun imitateInstallingProcess(fragment: FragmentDetails) {
            fragment.lifecycleScope.launch { installingProcessCoroutine(fragment, STEP_DELAY, STEP_INCREMENT) }
        }
    }
}
