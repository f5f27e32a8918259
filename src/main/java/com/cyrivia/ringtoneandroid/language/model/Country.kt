/*
 * One language option: a flag icon id, a display name and a locale string.
 */
package com.cyrivia.ringtoneandroid.language.model

data class Country(
    var icon: Int,
    var name: String,
    var locale: String
)
