/*
 * Holds top-level string constants naming a notification channel id, a channel name and a package.
 */
package com.cyrivia.ringtoneandroid.Notification

const val channelId = "notification_channel"
const val channelName = "com.cyrivia.bloodpressure"
const val pkg = "com.cyrivia.bloodpressure"
