/*
 * One audio item with text, image and audio URLs, a duration and a type. Only isFavourite can
 * change after creation.
 */
package com.cyrivia.ringtoneandroid.model

data class Audio(
    val title: String = "",
    val content: String = "",
    val urlImage: String = "",
    val urlAudio: String = "",
    val duration: Int = 0,
    val audioType: AudioType = AudioType.CLASSICAL,
    var isFavourite: Boolean = false
)
