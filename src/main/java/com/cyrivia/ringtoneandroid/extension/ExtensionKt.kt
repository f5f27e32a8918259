package com.cyrivia.ringtoneandroid.extension

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only doInBackground runs on Dispatchers.Default. onPreExecute and onPostExecute run on this
 * scope's dispatcher, and onPostExecute waits for the result.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    onPreExecute()
    val result = withContext(Dispatchers.Default) {
        doInBackground()
    }
    onPostExecute(result)
}


/**
 * A navigation exception is not rethrown. Instead HomeActivity is started as the root of a new
 * task.
 */
fun NavController.safelyNavigate(@IdRes resId: Int, args: Bundle? = null) {
    try {
        navigate(resId, args)
    } catch (e: Exception) {
        context.startActivity(
            Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        e.printStackTrace()
    }
}
