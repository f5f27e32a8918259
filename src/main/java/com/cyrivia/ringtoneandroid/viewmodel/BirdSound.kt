package com.cyrivia.ringtoneandroid.viewmodel

/**
 * isFavourite is a constructor property, so toggling it changes equals and hashCode.
 */
data class BirdSound(
    val bird_sound_id: String,
    val sound_name: String,
    val duration: Int,
    var isFavourite: Boolean = false
)
