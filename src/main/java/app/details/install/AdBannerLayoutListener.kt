/*
 * Sets up a banner ad on the first layout pass and then ignores later passes. The shared `ready`
 * flag is set before any setup, so layout passes triggered by the ad itself do nothing. The AdView
 * then gets its ad unit id, an anchored adaptive size for the current orientation and a request,
 * in that order.
 */
package app.details.install

import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.aloidia.hogarlain.view.details.FragmentDetails
import app.main.core.util.PermissionHelper
import kotlin.jvm.internal.Ref
import minesoft.pinkmansion.R

/**
 * `ready` is a `Ref.BooleanRef` owned by the caller, so the caller and this listener share one
 * flag and the setup cannot repeat.
 */
class AdBannerLayoutListener(private val fragment : FragmentDetails, private val ready:Ref.BooleanRef, private val adView: AdView, private val container:FrameLayout):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The banner is set up only once, after the container has been laid out
        if (!ready.element) {
            ready.element = true
            adView.setAdUnitId(fragment.getString(R.string.app_banner_ad))
            // The adaptive size takes a width in dp: container pixels divided by screen density.
            // For example, 1080 px at density 2.75 gives 392.7, truncated to 392.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                fragment.requireContext(), (run {
                    var adWidthPixels = container.width.toFloat()
                    // A container that still measures zero wide falls back to the full display
                    // width in pixels.
                    if (adWidthPixels == 0f) {
                        val outMetrics = DisplayMetrics()
                        @Suppress("DEPRECATION")
                        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(
                            outMetrics
                        )
                        adWidthPixels = outMetrics.widthPixels.toFloat()
                    }
                    adWidthPixels
                } / run {
                    val outMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    fragment.requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
                    outMetrics.density
                }).toInt()
            ))
            adView.loadAd(PermissionHelper.createAdRequest())
        }
    }
}
