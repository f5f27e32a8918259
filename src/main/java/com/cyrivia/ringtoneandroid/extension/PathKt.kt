/*
 * Builds an android.resource URI string from a drawable resource id.
 */
package com.cyrivia.ringtoneandroid.extension

import android.content.Context

fun Context.getUrlFromResource(id: Int): String {
    return ("android.resource://" + packageName + "/drawable/" + id)
}
