/*
 * ViewPager2 calls transformPage for each page with its offset from the current page: 0 is centred
 * and -1 or 1 is one full page to either side. Pages more than one page away are hidden, and pages
 * within range shrink to no less than 85%, fade to no less than 50% alpha and are shifted back
 * toward the centre.
 */
package com.cyrivia.ringtoneandroid.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer(
) : ViewPager2.PageTransformer {
    private val MIN_SCALE = 0.85f
    private val MIN_ALPHA = 0.5f
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when {
            position < -1 -> { // [-Infinity,-1)
                view.alpha = 0f
            }
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                // Example with a 1000x2000 page at position 0.1: scaleFactor is 0.9, vertMargin
                // 100 and horzMargin 50, and alpha becomes 0.5 + (0.05 / 0.15) * 0.5, about 0.67.
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // The shift points toward the centre on each side, so a shrunk page sits closer to
                // its neighbour instead of leaving a gap.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA +
                        (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
            }
            else -> { // (1,+Infinity]
                view.alpha = 0f
            }
        }
    }
}
