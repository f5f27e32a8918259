/*
 * Helpers for coroutine, navigation, image and list code. executeAsyncTask runs a start step and a
 * finish step on the scope's own dispatcher around work moved to Dispatchers.Default.
 * safelyNavigate falls back to a fresh HomeActivity task when navigation throws. The Glide and
 * RecyclerView helpers each forward a single call or callback.
 */
package com.cyrivia.ringtoneandroid.extension

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    // Runs on the scope's dispatcher; if the job is cancelled while the background work runs,
    // withContext throws on resume and onPostExecute is skipped.
    onPreExecute()
    val result = withContext(Dispatchers.Default) {
        doInBackground()
    }
    onPostExecute(result)
}


fun NavController.safelyNavigate(@IdRes resId: Int, args: Bundle? = null) {
    try {
        // Any exception is caught, including an unknown destination or action from the current
        // one.
        navigate(resId, args)
    } catch (e: Exception) {
        context.startActivity(
            Intent(context, HomeActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK, so the user lands on a
                // fresh HomeActivity with the old back stack gone.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        e.printStackTrace()
    }
}

/**
 * model is anything Glide loads: a drawable resource id, a path or a URL.
 */
fun ImageView.loadViewByGlide(model: Any) {
    Glide.with(context).load(model).into(this)
}

/**
 * Reports after each scroll and layout whether the list can still scroll on, i.e. whether its end
 * is out of sight.
 */
fun RecyclerView.handleOnRecycleViewScroll(onScrollStateChange: (Boolean) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            onScrollStateChange(
                recyclerView.canScrollHorizontally(1) || recyclerView.canScrollVertically(1)
            )
        }
    })
}
