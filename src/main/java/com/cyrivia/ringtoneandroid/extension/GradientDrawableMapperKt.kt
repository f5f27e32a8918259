/*
 * Builds a rectangular linear GradientDrawable from GradientData, taking its two colours and
 * turning its angle into a fixed orientation.
 */
package com.cyrivia.ringtoneandroid.extension

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.cyrivia.ringtoneandroid.model.GradientData

fun GradientData.map(): GradientDrawable {
    val drawable = GradientDrawable()
    // startColor and endColor must be strings Color.parseColor accepts, such as #RRGGBB, or it
    // throws IllegalArgumentException.
    drawable.colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    drawable.orientation = angle.convertAngleToGradientOrientation()
    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    drawable.shape = GradientDrawable.RECTANGLE
    return drawable
}

/**
 * Only 0 to 315 in steps of 45 are mapped; any other value, such as 30 or 360, falls back to
 * TOP_BOTTOM.
 */
private fun Int.convertAngleToGradientOrientation() = when (this) {
    0 -> GradientDrawable.Orientation.RIGHT_LEFT
    45 -> GradientDrawable.Orientation.TR_BL
    90 -> GradientDrawable.Orientation.TOP_BOTTOM
    135 -> GradientDrawable.Orientation.TL_BR
    180 -> GradientDrawable.Orientation.LEFT_RIGHT
    225 -> GradientDrawable.Orientation.BL_TR
    270 -> GradientDrawable.Orientation.BOTTOM_TOP
    315 -> GradientDrawable.Orientation.BR_TL
    else -> GradientDrawable.Orientation.TOP_BOTTOM
}
