/*
 * Supplies billing clients and stores the premium expiry that decides whether the user counts as
 * upgraded.
 */
package com.cyrivia.ringtoneandroid.buy_premium

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.cyrivia.ringtoneandroid.ads.Constants

/**
 * Builds the billing client and keeps the premium expiry (epoch seconds) in the app's preferences.
 * Premium holds while that time lies ahead.
 */
object BillingClientSetup {
    private const val KEY_TIME_UPGRADE = "KEY_TIME_UPGRADE"

    /**
     * A new client for each caller, so purchase updates reach that caller's listener.
     */
    fun getInstance(context: Context, listener: PurchasesUpdatedListener): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * nextTime is in epoch seconds, matching the comparison in isUpgraded; apply writes to disk in
     * the background.
     */
    fun updateTimeUpgrade(context: Context, nextTime: Long) {
        context.getSharedPreferences(Constants.APP_NAME, Context.MODE_PRIVATE).edit()
            .putLong(KEY_TIME_UPGRADE, nextTime)
            .apply()
    }

    fun isUpgraded(context: Context): Boolean {
        val timeUpgrade = context.getSharedPreferences(Constants.APP_NAME, Context.MODE_PRIVATE)
            .getLong(KEY_TIME_UPGRADE, 0)
        // Example: with nothing stored the value is 0, so the result is false. With 1500 stored
        // and a current time of 1000, the result is true until second 1500.
        return System.currentTimeMillis() / 1000 < timeUpgrade
    }
}
