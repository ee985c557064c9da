/*
 * Leaves the rating dialog for the details screen without looking at the chosen rating.
 */
package app.rating.dialog

import android.view.View

import androidx.navigation.fragment.findNavController

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingNavigateListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.findNavController().navigate(R.id.action_ratingDialog_to_fragmentDetails)
    }
}
