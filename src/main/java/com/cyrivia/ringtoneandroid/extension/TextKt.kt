package com.cyrivia.ringtoneandroid.extension

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrivia.ringtoneandroid.R

fun Long.convertTwoDigits() = if (this < 10)
    "0" + this
else
    "" + this

/**
 * For example, 65,000 ms gives "01:05". Minutes are not wrapped at 60.
 */
fun Long.getDuration(): String {
    val minutes = (this / 60000).convertTwoDigits()
    val totalSeconds = this / 1000
    val seconds: String = (totalSeconds % 60).convertTwoDigits()
    return "$minutes:$seconds"
}

/**
 * Paints the text with the go-premium gradient, from its start colour on the left to its end
 * colour at the end of the text.
 */
fun TextView.setTextGradientColor(context: Context) {
    val width = paint.measureText(text.toString())
    paint.shader = LinearGradient(
        0f, 0f, width, textSize,
        intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_go_premium_start),
            ContextCompat.getColor(context, R.color.gradient_go_premium_end)
        ),
        null,
        Shader.TileMode.CLAMP
    )
    invalidate()
}
