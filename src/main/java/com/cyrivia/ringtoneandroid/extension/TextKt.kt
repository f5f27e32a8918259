package com.cyrivia.ringtoneandroid.extension

fun Long.convertTwoDigits() = if (this < 10)
    "0" + this
else
    "" + this

/**
 * For example, 65,000 ms gives "01:05". Minutes are not wrapped at 60.
 */
fun Long.getDuration(): String {
    val p1 = (this / 60000).convertTwoDigits()
    val s = this / 1000
    val p2: String = (s % 60).convertTwoDigits()
    return "$p1:$p2"
}
