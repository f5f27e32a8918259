/*
 * Text formatting helpers: milliseconds to an mm:ss label, byte counts to a one-unit size label,
 * and clickable, underlined link spans added to a TextView's existing text. makeLinks finds each
 * link text in order, wraps it in a span that calls the paired listener, and sets
 * LinkMovementMethod so the spans receive taps.
 */
package com.cyrivia.ringtoneandroid.extension

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrivia.ringtoneandroid.R

fun Long.toDurationString(): String {
    // Minutes are not capped at 60. For example, 125000 ms gives 2 and 5, so "02:05", and 3900000
    // ms gives "65:00".
    val seconds = (this / 1000) % 60
    val minutes = this / (1000 * 60)
    return String.format("%02d:%02d", minutes, seconds)
}

fun Long.bytesIntoHumanReadable(): String? {
    // Each unit uses integer division, so 1536 gives "1 KB". Negative values reach the final
    // branch and print as, for example, "-5 Bytes".
    return if (this in (0L until 1024L)) {
        "${this} B"
    } else if (this in (1024L until 1024L * 1024)) {
        "${this / 1024} KB"
    } else if (this in (1024L * 1024 until 1024L * 1024 * 1024)) {
        "${this / (1024L * 1024)} MB"
    } else if (this in (1024L * 1024 * 1024 until 1024L * 1024 * 1024 * 1024)) {
        "${this / (1024L * 1024 * 1024)} GB"
    } else if (this >= 1024L * 1024 * 1024 * 1024) {
        "${this / (1024L * 1024 * 1024 * 1024)} TB"
    } else {
        "$this Bytes"
    }
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // use this to change the link color
                textPaint.color = ContextCompat.getColor(this@makeLinks.context, R.color.color_primary)
                // toggle below value to enable/disable
                // the underline shown below the clickable text
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Collapses the selection to 0 so the tapped span is not left highlighted.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each search starts just after the previous match's start, so repeated text maps to later
        // occurrences. Links must appear in the text in the order given; otherwise indexOf gives
        // -1 and setSpan throws on the negative start.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod =
        LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
    this.setText(spannableString, TextView.BufferType.SPANNABLE)

}
