/*
 * Declares one callback, onDismiss, through which a listener learns of a dismissal.
 */
package com.cyrivia.ringtoneandroid.ads

interface OnDismissTimerListener {
    fun onDismiss()
}
