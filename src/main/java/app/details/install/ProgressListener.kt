package app.details.install

import com.aloidia.hogarlain.view.details.FragmentDetails

class ProgressListener(private val details: FragmentDetails):b.c.e_2 {
    override fun a(progress: b.c.g_2) {
        // Scales a_4 over b_4 onto the bar's max: 50 of 200 with max 100 gives 25. With no known
        // total the bar stays as it is.
        if (progress.b_4 <= 0) return
        val currentProgress: Float =(progress.a_4.toFloat() / progress.b_4 * FragmentDetails.getProgressBar(details).max)
        details.setProgress(currentProgress.toInt())
    }
}
