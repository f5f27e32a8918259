package com.cyrivia.ringtoneandroid.screen.intro

/**
 * Holds one intro slide's drawable and title string resource ids.
 */
data class Intro(
    var image: Int,
    var title: Int
)
