/*
 * Builds remote URLs under Constants.BASE_URL for a bird sound's jpg image and ogg audio,
 * inserting the argument as given without any encoding.
 */
@file:JvmName("BirdSoundViewModelKt")

package com.cyrivia.ringtoneandroid.viewmodel

import com.cyrivia.ringtoneandroid.ads.Constants

fun getBirdSoundImage(nameSound: String): String {
    return Constants.BASE_URL + "/app/RingtoneForAndroid/bird_sounds/image/" + nameSound + ".jpg"
}

fun getBirdSoundUrl(birdSoundId: String): String {
    return Constants.BASE_URL + "/app/RingtoneForAndroid/bird_sounds/" + birdSoundId + ".ogg"
}
