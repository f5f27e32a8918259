/*
 * Builds remote audio and image URLs under Constants.BASE_URL, with the category id as a folder;
 * the JvmName keeps the class name seen from Java.
 */
@file:JvmName("ClassicalMusicViewModelKt")

package com.cyrivia.ringtoneandroid.viewmodel

import com.cyrivia.ringtoneandroid.ads.Constants

/**
 * Content id t1 in category c1 gives a path ending in classical_music/c1/t1.ogg.
 */
fun getClassicalAudioUrl(classicalMusicContentId: String, classicalMusicId: String): String {
    return Constants.BASE_URL + "/app/RingtoneForAndroid/classical_music/" + classicalMusicId + "/" + classicalMusicContentId + ".ogg"
}

/**
 * Multi-artist categories share one cate_image.jpg; otherwise spaces in the name become %20, so
 * "Piano Works" gives a path ending in Piano%20Works.jpg.
 */
fun getClassicalCateImage(classicalMusicId: String, cate_name: String, is_multiple_artis : Boolean): String {
    return if (is_multiple_artis)
        Constants.BASE_URL + "/app/RingtoneForAndroid/classical_music/" + classicalMusicId + "/cate_image.jpg"
    else Constants.BASE_URL + "/app/RingtoneForAndroid/classical_music/" + classicalMusicId +  "/" + cate_name.replace(" ", "%20") + ".jpg"
}

fun getClassicalContentImage(composer: String, classicalMusicId: String): String {
    return Constants.BASE_URL + "/app/RingtoneForAndroid/classical_music/" + classicalMusicId +  "/" + composer + ".jpg"
}
