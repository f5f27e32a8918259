/*
 * Reads a raw resource line by line into one string, for callers that parse the text as JSON.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

object DataUtils {
    fun readJsonFromResource(context: Context, resourceId: Int): String {
        val inputStream = context.resources.openRawResource(resourceId)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) stringBuilder.append(line)
        bufferedReader.close()
        return stringBuilder.toString()
    }
}
