/*
 * Handles a tap on the fifth star: it clears the stars, fills all five, and records a rating of 5
 * in RatingState for the store listener to read.
 */
package app.rating.dialog

import android.view.View

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingFiveStarListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        RatingDialog.resetStars(dialog)
        RatingDialog.firstStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.secondStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.thirdStar(dialog).setImageResource(R.drawable.star_rated)
        dialog.imageViewStarFourth.setImageResource(R.drawable.star_rated)
        dialog.imageViewStarFifth.setImageResource(R.drawable.star_rated)
        // 5 passes the store listener's threshold of 4.
        RatingState.rating = 5
    }

}
