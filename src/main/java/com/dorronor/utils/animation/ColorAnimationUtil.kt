/*
 * Starts two endless, reversing animations on one view. One is a 5-second colour swing,
 * interpolated in HSV between two fixed colours. The other is a 6-second alpha fade to 0.8 and
 * back. animateView applies the colour as an image colour filter and animateTextView as the text
 * colour; otherwise the two functions match.
 */
package com.dorronor.utils.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

fun animateView(view: AppCompatImageView) {

    val destinationHsv = FloatArray(3)
    val sourceHsv = FloatArray(3)

    Color.colorToHSV(Color.parseColor("#FF568D4A"), destinationHsv)
    Color.colorToHSV(Color.parseColor("#FFE03D5C"), sourceHsv)

    val anim = ValueAnimator.ofFloat(0f, 1f)
        .setDuration(5000)

    // One array is reused and overwritten on every frame.
    val hsv = FloatArray(3)

    // Each channel moves linearly with the fraction; at 0.5, hue, saturation and value each sit
    // halfway between the two endpoints. Hue is interpolated as a plain number, not around the
    // colour wheel.
    anim.addUpdateListener { animation ->
        hsv[0] = destinationHsv[0] + (sourceHsv[0] - destinationHsv[0]) * animation.animatedFraction
        hsv[1] = destinationHsv[1] + (sourceHsv[1] - destinationHsv[1]) * animation.animatedFraction
        hsv[2] = destinationHsv[2] + (sourceHsv[2] - destinationHsv[2]) * animation.animatedFraction
        view.setColorFilter(Color.HSVToColor(hsv))
    }

    anim.repeatCount = ValueAnimator.INFINITE
    // With INFINITE repeats, REVERSE runs forward then backward, so the colour swings back without
    // jumping.
    anim.repeatMode = ValueAnimator.REVERSE
    anim.start()

    // With a single value, the animator runs from the view's current alpha to 0.8.
    val alpha = ObjectAnimator.ofFloat(view, "alpha", .80f)
        .setDuration(6000)

    alpha.repeatCount = ObjectAnimator.INFINITE
    alpha.repeatMode = ObjectAnimator.REVERSE
    alpha.start()

}

fun animateTextView(view: TextView) {

    val destinationHsv = FloatArray(3)
    val sourceHsv = FloatArray(3)

    Color.colorToHSV(Color.parseColor("#FF568D4A"), destinationHsv)
    Color.colorToHSV(Color.parseColor("#FFE03D5C"), sourceHsv)

    val anim = ValueAnimator.ofFloat(0f, 1f)
        .setDuration(5000)

    val hsv = FloatArray(3)

    anim.addUpdateListener { animation ->
        hsv[0] = destinationHsv[0] + (sourceHsv[0] - destinationHsv[0]) * animation.animatedFraction
        hsv[1] = destinationHsv[1] + (sourceHsv[1] - destinationHsv[1]) * animation.animatedFraction
        hsv[2] = destinationHsv[2] + (sourceHsv[2] - destinationHsv[2]) * animation.animatedFraction
        // The interpolation is the same as in animateView, but the result sets the text colour.
        view.setTextColor(Color.HSVToColor(hsv))
    }

    anim.repeatCount = ValueAnimator.INFINITE
    anim.repeatMode = ValueAnimator.REVERSE
    anim.start()

    val alpha = ObjectAnimator.ofFloat(view, "alpha", .80f)
        .setDuration(6000)

    alpha.repeatCount = ObjectAnimator.INFINITE
    alpha.repeatMode = ObjectAnimator.REVERSE
    alpha.start()

}
