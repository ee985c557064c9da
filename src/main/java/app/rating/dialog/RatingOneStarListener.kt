/*
 * Handles a tap on the first star: it clears the stars, fills only the first, and stores 1 in
 * RatingState.
 */
package app.rating.dialog

import android.view.View

import com.aloidia.hogarlain.view.rating.RatingDialog

import minesoft.pinkmansion.R

class RatingOneStarListener(private val dialog: RatingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        RatingDialog.resetStars(dialog)
        RatingDialog.firstStar(dialog).setImageResource(R.drawable.star_rated)
        RatingState.rating = 1
    }

}
