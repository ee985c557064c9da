package app.details.install

import com.aloidia.hogarlain.view.details.FragmentDetails
import com.downloader.OnProgressListener
import com.downloader.Progress

class ProgressListener(private val details: FragmentDetails):OnProgressListener {
    override fun onProgress(progress: Progress) {
        // Scales the bytes so far over the total onto the bar's max: 50 of 200 with max 100 gives
        // 25. With no known total the bar stays as it is.
        if (progress.totalBytes <= 0) return
        val currentProgress: Float =(progress.currentBytes.toFloat() / progress.totalBytes * FragmentDetails.getProgressBar(details).max)
        details.setProgress(currentProgress.toInt())
    }
}
