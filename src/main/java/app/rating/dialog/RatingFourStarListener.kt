/*
 * Handles a tap on the fourth star: it clears the stars, fills the first four, and stores 4 in
 * RatingState.
 */
package app.rating.dialog

import android.view.View

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingFourStarListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        RatingDialog.resetStars(dialog)
        RatingDialog.firstStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.secondStar(dialog).setImageResource(R.drawable.star_rated)
        RatingDialog.thirdStar(dialog).setImageResource(R.drawable.star_rated)
        dialog.imageViewStarFourth.setImageResource(R.drawable.star_rated)
        // 4 is the lowest rating the store listener sends on to the store page.
        RatingState.rating = 4
    }
}
