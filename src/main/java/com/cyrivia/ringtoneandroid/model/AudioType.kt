/*
 * Categories an Audio can belong to. Audio defaults to CLASSICAL.
 */
package com.cyrivia.ringtoneandroid.model

enum class AudioType{
    CLASSICAL,
    BIRD_SOUND
}
