/*
 * Callbacks for choosing home, lock or both screens as wallpaper target.
 */
package com.cyrivia.ringtoneandroid.callback

interface OnWallpaperEventClickListener {
    fun setOnHomeScreen()
    fun setOnLockScreen()
    fun setOnBothScreen()
}
