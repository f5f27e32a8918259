package com.cyrivia.ringtoneandroid.model

/**
 * The localized category name of the ringtone catalog; only the English name is read.
 */
data class CateName(
    val en: String = ""
)
