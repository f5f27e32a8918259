/*
 * Builds remote ringtone file and category image URLs under Constants.BASE_URL.
 */
@file:JvmName("RingtoneViewModelKt")

package com.cyrivia.ringtoneandroid.viewmodel

import com.cyrivia.ringtoneandroid.ads.Constants

/**
 * For ids "r1" and "c2", this gives BASE_URL followed by
 * /app/RingtoneForAndroid/ringtones/r1/c2.ogg.
 */
fun getRingtoneUrl(ringtoneId: String, ringtoneContentId: String) =
    "${Constants.BASE_URL}/app/RingtoneForAndroid/ringtones/$ringtoneId/$ringtoneContentId.ogg"

fun getRingtoneCateImage(ringtoneId: String) =
    "${Constants.BASE_URL}/app/RingtoneForAndroid/ringtones/$ringtoneId/cate_image.jpg"
