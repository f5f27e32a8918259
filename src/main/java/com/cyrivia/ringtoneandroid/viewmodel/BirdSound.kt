/*
 * Room entity for one bird sound, keyed by bird_sound_id, whose favourite flag starts false.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BirdSound(
    @PrimaryKey
    val bird_sound_id: String,
    val sound_name: String,
    val duration: Int,
    var isFavourite: Boolean = false
)
