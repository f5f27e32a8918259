/*
 * Holds a drawable image resource, a title and a mutable selection flag.
 */
package com.cyrivia.ringtoneandroid.model

import androidx.annotation.DrawableRes

data class Welcome (
    @DrawableRes val image: Int,
    val title: String,
    var isSelected: Boolean = false,
)
