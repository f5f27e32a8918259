/*
 * Exposes the shared-preference helper as a property on any Context.
 */
package com.cyrivia.ringtoneandroid.extension

import android.content.Context
import com.cyrivia.ringtoneandroid.util.MySharePreference

val Context.mySharePre: MySharePreference
    get() = MySharePreference.getInstance(this)
