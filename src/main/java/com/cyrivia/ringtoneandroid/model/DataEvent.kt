/*
 * A result tagged with its status, for observers to switch on. Build it only through the three
 * factories, which tie each status to its fields; error also carries any data passed with it.
 */
package com.cyrivia.ringtoneandroid.model

/**
 * A value as it loads: data is null while loading unless a previous value is passed along, and
 * message is set only on error.
 */
data class DataEvent<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): DataEvent<T> = DataEvent(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): DataEvent<T> = DataEvent(Status.ERROR, data, msg)

        fun <T> loading(data: T?): DataEvent<T> = DataEvent(Status.LOADING, data, null)
    }
}
