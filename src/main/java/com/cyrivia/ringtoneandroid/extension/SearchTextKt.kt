package com.cyrivia.ringtoneandroid.extension

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the text after each change while collected; the current text is not emitted.
 */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    val watcher = doOnTextChanged { text, _, _, _ -> trySend(text.toString()) }
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * Once typing has paused for debounceMillis, hands onResult the items of list that predicate
 * keeps for the trimmed text. Calling it again on the same field replaces the earlier list and
 * callbacks.
 */
fun <T> EditText.filterListWithDebounce(
    list: List<T>,
    debounceMillis: Long,
    predicate: (T, String) -> Boolean,
    onResult: (List<T>) -> Unit
) {
    (tag as? DebounceFilterWatcher<*>)?.let {
        it.cancel()
        removeTextChangedListener(it)
    }
    val watcher = DebounceFilterWatcher(list, debounceMillis, predicate, onResult)
    tag = watcher
    addTextChangedListener(watcher)
}

private class DebounceFilterWatcher<T>(
    private val list: List<T>,
    private val debounceMillis: Long,
    private val predicate: (T, String) -> Boolean,
    private val onResult: (List<T>) -> Unit
) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    override fun afterTextChanged(s: Editable?) {
        cancel()
        val keyword = s?.toString()?.trim() ?: ""
        pending = Runnable { onResult(list.filter { predicate(it, keyword) }) }
            .also { handler.postDelayed(it, debounceMillis) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
