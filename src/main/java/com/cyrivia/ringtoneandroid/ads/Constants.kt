/*
 * Holds app-wide string and integer constants, which act as keys, request codes, ad type names,
 * event names and view-type values. It also holds a few mutable settings: a splash timeout,
 * version codes, item counts for each content group and a base storage URL.
 */
package com.cyrivia.ringtoneandroid.ads

object Constants {
    const val APP_NAME = "Base App"
    const val CONTACT_CHOOSER_ACTIVITY_CODE = 888
    const val WRITE_SETTING_REQUEST_CODE = 999

    //ad types
    const val BANNER = "banner"
    const val INTER = "inter"
    const val REWARD = "reward"
    const val REWARD_INTER = "reward_inter"
    const val OPEN = "open"
    const val NATIVE = "native"
    const val COLLAPSIBLE_BANNER = "collapsible_banner"
    const val TAG_PLAYING = "playing"
    const val TAG_STOPPED = "stopped"
    const val KEY_LANG = "keyLang"
    const val KEY_FLAG = "KEY_FLAG"
    const val KEY_IS_RATING = "KEY_IS_RATING"
    const val FROM_FAVOURITE = "FROM_FAVOURITE"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val ENABLE_ADS = "ENABLE_ADS"
    const val RINGTONE = "RINGTONE"
    const val RINGTONE_ID = "RINGTONE_ID"
    const val WALLPAPER = "WALLPAPER"
    const val CLASSIC_MUSIC = "CLASSIC_MUSIC"
    const val WALLPAPER_ID = "WALLPAPER_ID"
    const val TYPE_ALBUM = "TYPE_ALBUM"
    const val VALUE = "VALUE"
    const val SCREEN = "SCREEN"
    const val FIRST_LAUNCH = "FIRST_LAUNCH"
    const val IS_SET_LANG = "isSetLang"
    const val IS_OPENED_INTRO = "IS_OPENED_INTRO"
    const val IS_OPENED_SPLASH = "IS_OPENED_SPLASH"
    const val IS_OPENED_WELCOME = "IS_OPENED_WELCOME"
    const val IS_OPENED_PERMISSION = "IS_OPENED_PERMISSION"
    const val IS_OPENED_LANGUAGE = "IS_OPENED_LANGUAGE"
    /**
     * Integer tags that tell open ads (0) from interstitial ads (1).
     */
    const val TYPE_ADS_OPEN = 0
    const val TYPE_ADS_INTER = 1
    const val EVENT_CLICK = "event_click"
    const val EVENT_SCROLL = "event_scroll"
    const val EVENT_SWIPE = "event_swipe"

    //type ringtone
    const val TYPE_RINGTONE = 0
    const val TYPE_WALLPAPER = 1

    //type adapter
    const val TYPE_ITEM = 0
    const val TYPE_BTN_VIEW_ALL = 1

    const val MAX_ITEM_IN_HOME = 5

    /**
     * These are declared with var rather than const, so other code may overwrite them at runtime,
     * and every reader sees the latest value.
     */
    var MAX_TIME_AT_SPLASH: Long = 8000
    var CURRENT_VERSION_CODE: Long = 1
    var MINIMUM_VERSION_CODE: Long = 1
    val CAMERA_REQUEST_CODE: Int = 1000

    /**
     * Item counts for each content group, which can also be changed at runtime.
     */
    var numberOfRingtones = 18
    var numberOfClassicalMusic = 11
    var numberOfBirdSound = 166
    var numberOfLiveWallpaper = 11

    var BASE_URL: String = "https://storage.example"
}
