/*
 * Handles a tap on the second star: it clears the stars, fills the first two, and stores 2 in
 * RatingState.
 */
package app.rating.dialog

import android.view.View

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingTwoStarListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        RatingDialog.resetStars(dialog)
        RatingDialog.firstStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.secondStar(dialog).setImageResource(R.drawable.star_rated)
        RatingState.rating = 2
    }

}
