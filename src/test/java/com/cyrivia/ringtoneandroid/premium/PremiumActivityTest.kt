/*
 * Checks the premium screen against the billing library: the price shown for each plan, the month
 * plan picked by default, the chosen plan switching both radio button and price, and the purchase
 * flow. A purchase succeeds only after approveNextPurchase, so the first Continue in a test acts
 * as a cancel. A granted week plan writes its expiry, in seconds, to the app's shared preferences.
 * A month subscription bought on one screen is consumed when the screen is opened again.
 */
package com.cyrivia.ringtoneandroid.premium

import android.content.Context
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.extension.hasPremium
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The premium screen: plans priced by billing, the plan choice, and the purchase that grants premium.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshApp() = FreshApp.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun buyingTheChosenPlanStoresItsExpiryAndOpensHome() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // Idling lets the billing replies that fill in the prices reach the screen before the
        // prices are read.
        idle()
        val binding = activity.binding
        assertEquals("$1.99", binding.tvPriceWeek.text.toString())
        assertEquals("$4.99", binding.tvPriceMonth.text.toString())
        assertEquals("$29.99", binding.tvPriceYear.text.toString())
        assertTrue(binding.rdMonth.isChecked)

        binding.btnChooseWeek.performClick()
        assertTrue(binding.rdWeek.isChecked && binding.tvPriceWeek.isSelected)
        assertFalse(binding.rdMonth.isChecked)

        // The user cancels in the store: nothing changes.
        binding.btnContinue.performClick()
        idle()
        assertFalse(app.hasPremium())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)

        BillingClient.approveNextPurchase(app)
        // Taken in seconds just before the purchase. A week is 7 × 86,400 = 604,800 seconds, and
        // the range allows up to two seconds between this reading and the stored expiry.
        val before = System.currentTimeMillis() / 1000
        binding.btnContinue.performClick()
        idle()
        assertTrue(app.hasPremium())
        val expiry = app.getSharedPreferences("Base App", Context.MODE_PRIVATE).getLong("KEY_TIME_UPGRADE", 0)
        assertTrue(expiry - before in 604800..604802)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home is built and run before the premium screen's isFinishing is checked.
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reopeningTheScreenConsumesAnOwnedMonthSubscription() {
        val first = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        BillingClient.approveNextPurchase(app)
        first.binding.btnContinue.performClick()
        idle()
        // No plan was chosen, so the default month plan is the one bought.
        assertEquals(listOf("ringtone_for_android_sub_month"), ownedProducts())

        // Reopening finds the owned month subscription (product index 0) and consumes it.
        Robolectric.buildActivity(PremiumActivity::class.java).setup()
        idle()
        assertEquals(emptyList<String>(), ownedProducts())
    }

    private fun ownedProducts(): List<String> {
        // A separate client with an empty listener is enough to query subscriptions. The callback
        // runs only once the looper is idled; if it never runs, owned stays null and the !! fails.
        val client = BillingClient.newBuilder(app).setListener(PurchasesUpdatedListener { _, _ -> }).build()
        var owned: List<Purchase>? = null
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchases -> owned = purchases }
        idle()
        return owned!!.flatMap { it.products }
    }
}
