/*
 * One value for each DataEvent factory: success, error and loading.
 */
package com.cyrivia.ringtoneandroid.model

/**
 * State of a DataEvent.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
