/*
 * A five-star rating dialog whose stars, rate button and later button each get a listener from
 * outside this class. The listeners reach the stars back through the companion. resetStars sets
 * all five stars to the unrated image, and the accessors expose the first three, which are
 * private, while the fourth and fifth are public fields. RatingTest expects a star click to light
 * that many stars and set the rating. It also expects rate to open the store only for four or five
 * stars, and both buttons to return to the details screen.
 */
package com.aloidia.hogarlain.view.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.rating.dialog.RatingFiveStarListener
import app.rating.dialog.RatingFourStarListener
import app.rating.dialog.RatingNavigateListener
import app.rating.dialog.RatingOneStarListener
import app.rating.dialog.RatingStoreListener
import app.rating.dialog.RatingThreeStarListener
import app.rating.dialog.RatingTwoStarListener
import minesoft.pinkmansion.R

class RatingDialog : DialogFragment() {
    private lateinit var imageViewStarFirst: ImageView
    private lateinit var imageViewStarSecond: ImageView
    private lateinit var imageViewStarThird: ImageView
    lateinit var imageViewStarFourth: ImageView
    lateinit var imageViewStarFifth: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imageViewStarFirst = view.findViewById(R.id.imageViewStarFirst)
        imageViewStarSecond = view.findViewById(R.id.imageViewStarSecond)
        imageViewStarThird = view.findViewById(R.id.imageViewStarThird)
        imageViewStarFourth = view.findViewById(R.id.imageViewStarFourth)
        imageViewStarFifth = view.findViewById(R.id.imageViewStarFifth)
        imageViewStarFirst.setOnClickListener(RatingOneStarListener(this))
        imageViewStarSecond.setOnClickListener(RatingTwoStarListener(this))
        imageViewStarThird.setOnClickListener(RatingThreeStarListener(this))
        imageViewStarFourth.setOnClickListener(RatingFourStarListener(this))
        imageViewStarFifth.setOnClickListener(RatingFiveStarListener(this))
        view.findViewById<View>(R.id.buttonRate).setOnClickListener(RatingStoreListener(this))
        view.findViewById<View>(R.id.buttonLater).setOnClickListener(RatingNavigateListener(this))
    }

    companion object {
        /**
         * Clears all five stars, so going from five lit stars to two needs this reset before the
         * relighting, which is what RatingTest checks.
         */
        fun resetStars(dialog: RatingDialog) {
            for (star in listOf(dialog.imageViewStarFirst, dialog.imageViewStarSecond, dialog.imageViewStarThird,
                    dialog.imageViewStarFourth, dialog.imageViewStarFifth)) {
                star.setImageResource(R.drawable.star_unrated)
            }
        }

        fun firstStar(dialog: RatingDialog) = dialog.imageViewStarFirst

        fun secondStar(dialog: RatingDialog) = dialog.imageViewStarSecond

        fun thirdStar(dialog: RatingDialog) = dialog.imageViewStarThird
    }
}
