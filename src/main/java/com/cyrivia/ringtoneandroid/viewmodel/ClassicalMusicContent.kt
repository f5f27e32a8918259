/*
 * Room entity for one track; the composite key lets one track id appear once per category.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(primaryKeys = ["classical_id", "classicalMusicCateId"])
data class ClassicalMusicContent(
    val classical_id: String,
    val composer: String,
    val duration : Int,
    val name : String,
    var isFavourite: Boolean = false,
    var classicalMusicCateId: String = "",
)
