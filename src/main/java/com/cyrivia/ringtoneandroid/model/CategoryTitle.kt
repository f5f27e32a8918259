package com.cyrivia.ringtoneandroid.model

/**
 * Section header row of the search lists. Two titles with the same text are equal.
 */
data class CategoryTitle(val text: String)
