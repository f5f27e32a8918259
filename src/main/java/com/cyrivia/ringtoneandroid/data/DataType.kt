package com.cyrivia.ringtoneandroid.data

/**
 * Lists three content sets; bird sounds, loaded by BirdSoundData, have no entry here.
 */
enum class DataType { RINGTONES, CLASSICAL_MUSIC, LIVE_WALLPAPER }
