/*
 * Sends users who chose four or five stars to this app's store listing, then navigates to the
 * details screen whatever the rating was.
 */
package app.rating.dialog

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.navigation.fragment.findNavController

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingStoreListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only good ratings are sent on to the store page
        if (RatingState.rating >= 4) {
            val context = dialog.requireActivity().applicationContext
            // The running app's package name is the listing id in both store URIs.
            val appPackageName = context.packageName

            try {
                dialog.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (e: android.content.ActivityNotFoundException) {
                // When no app handles the market scheme, the same listing opens through the web
                // URL instead.
                dialog.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }

        }
        // Runs for every rating, including 0 when no star was tapped.
        dialog.findNavController().navigate(R.id.action_ratingDialog_to_fragmentDetails)
    }

}
