package com.cyrivia.ringtoneandroid.model

/**
 * A linear gradient: angle in degrees, colours as "#RRGGBB".
 */
data class GradientData(
    val angle: Int,
    val startColor: String,
    val endColor: String
)
