/*
 * Handles a tap on the third star: it clears the stars, fills the first three, and stores 3, which
 * is below the store listener's threshold.
 */
package app.rating.dialog

import android.view.View

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingThreeStarListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        RatingDialog.resetStars(dialog)
        RatingDialog.firstStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.secondStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.thirdStar(dialog).setImageResource(R.drawable.star_rated)
        RatingState.rating = 3
    }

}
