/*
 * Shows a subscription paywall with week, month and year plans over a looping background video,
 * and runs Google Play Billing for those plans. On start, setupBillingClient connects the shared
 * client from BillingClientSetup. Once connected, it fills the three price labels and consumes any
 * owned purchase that includes the month product. The chosen plan is kept in mIndexSelected, which
 * both the plan buttons and the purchase callback read. Continue queries product details again and
 * launches the billing flow. Results come back to onPurchasesUpdated, which stores an expiry time,
 * acknowledges the purchase and opens HomeActivity.
 */
package com.cyrivia.ringtoneandroid.screen.premium

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.buy_premium.BillingClientSetup
import com.cyrivia.ringtoneandroid.databinding.ActivityPremiumBinding
import com.cyrivia.ringtoneandroid.extension.makeLinks
import com.cyrivia.ringtoneandroid.extension.setTextGradientColor
import com.cyrivia.ringtoneandroid.extension.showDialogAlert
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity

/**
 * The activity registers itself as the PurchasesUpdatedListener given to
 * BillingClientSetup.getInstance, so every billing flow result lands in onPurchasesUpdated here.
 */
class PremiumActivity :
    BaseViewBindingActivity<ActivityPremiumBinding>(ActivityPremiumBinding::inflate),
    PurchasesUpdatedListener {
    /**
     * Assigned in setupBillingClient during initControl; every click or callback that uses it
     * assumes that has already run.
     */
    private lateinit var mBillingClient: BillingClient
    /**
     * Play product IDs for the three plans; prices and purchase launch are matched by equality
     * with these.
     */
    private val SUB_WEEK = "ringtone_for_android_sub_week"
    private val SUB_MONTH = "ringtone_for_android_sub_month"
    private val SUB_YEAR = "ringtone_for_android_sub_year"
    /**
     * Built only in getPriceProduct, after a successful connection; launchBillingSub reuses it, so
     * it depends on that step having run first.
     */
    private lateinit var queryProductDetailsParams: QueryProductDetailsParams


    /**
     * Starts the billing connection; prices and existing purchases load later from its callbacks.
     */
    override fun initControl() {
        setupBillingClient()
    }

    override fun initData() = Unit

    /**
     * Each plan button stores its index (1 week, 2 month, 3 year) and redraws the selection;
     * Continue maps the same index to a product ID.
     */
    override fun handleEvents() {

        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnChooseWeek.setOnClickListener {
            mIndexSelected = 1
            setUIByIndexSelect()
        }
        binding.btnChooseMonth.setOnClickListener {
            mIndexSelected = 2
            setUIByIndexSelect()
        }
        binding.btnChooseYear.setOnClickListener {
            mIndexSelected = 3
            setUIByIndexSelect()
        }
        binding.btnContinue.setOnClickListener {
            // Any index outside 1 to 3 falls back to the year plan. The lambda shows an alert only
            // when the query succeeds but returns no products.
            when (mIndexSelected) {
                1 -> launchBillingSub(SUB_WEEK) {
                    this.showDialogAlert()
                }

                2 -> launchBillingSub(SUB_MONTH) {
                    this.showDialogAlert()
                }

                3 -> launchBillingSub(SUB_YEAR) {
                    this.showDialogAlert()
                }

                else -> launchBillingSub(SUB_YEAR) {
                    this.showDialogAlert()
                }
            }

        }
    }

    /**
     * Defaults to 2, so the month plan is highlighted on open and is what Continue buys if the
     * user taps no plan.
     */
    private var mIndexSelected = 2

    override fun setUI() {
        // On API 28 and up, lets the window extend into the display cutout so the background can
        // fill the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        binding.tvTitleGradient.setTextGradientColor(this)

        // Draws edge to edge and hides the status and navigation bars; with this behaviour, a
        // swipe shows them briefly before they hide again.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Turns the terms-of-use text inside tvDes into a clickable span that opens the terms
        // link.
        binding.tvDes.makeLinks(
            Pair(
                getString(R.string.txt_terms_of_use),
                View.OnClickListener {
                    Utils.openLink(this, getString(R.string.link_term_of_user))
                },
            ),
        )
        // Applies the default selection before any click, then starts the video.
        setUIByIndexSelect()
        loadVideoBgView()
    }

    /**
     * Clears checked and selected state on all three plans so that only the plan set afterwards
     * stays highlighted.
     */
    private fun resetAllView() {
        binding.rdMonth.isChecked = false
        binding.rdWeek.isChecked = false
        binding.rdYear.isChecked = false
        binding.tvPriceMonth.isSelected = false
        binding.tvPriceWeek.isSelected = false
        binding.tvPriceYear.isSelected = false
        binding.tvMonth.isSelected = false
        binding.tvYear.isSelected = false
        binding.tvWeek.isSelected = false
    }

    /**
     * Resets, then sets one plan: index 1 checks rdWeek and marks tvPriceWeek and tvWeek selected,
     * leaving month and year cleared. An index outside 1 to 3 leaves every plan cleared.
     */
    private fun setUIByIndexSelect() {
        resetAllView()
        when (mIndexSelected) {
            1 -> {
                binding.rdWeek.isChecked = true
                binding.tvPriceWeek.isSelected = true
                binding.tvWeek.isSelected = true
            }

            2 -> {
                binding.rdMonth.isChecked = true
                binding.tvPriceMonth.isSelected = true
                binding.tvMonth.isSelected = true
            }

            3 -> {
                binding.rdYear.isSelected = true
                binding.rdYear.isChecked = true
                binding.tvPriceYear.isSelected = true
                binding.tvYear.isSelected = true
            }
        }
    }

    private fun loadVideoBgView() {
        // Builds an android.resource URI from the package name and raw resource ID so the
        // VideoView plays the bundled clip.
        val uri: Uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.premium_bg)
        binding.bgPremium.apply {
            setVideoURI(uri)
            setMediaController(null)
            // Looping is set on the MediaPlayer once it is prepared, because the player exists
            // only then; start is called at once and playback begins when preparation ends.
            setOnPreparedListener { mp ->
                mp.isLooping = true // Lặp lại video
            }
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the VideoView when the screen is destroyed.
        binding.bgPremium.stopPlayback() // Ngừng phát video
    }


    /**
     * Receives the results of launchBillingFlow. A non-OK response, such as a cancel, or a null
     * list does nothing here.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // 0 is BillingResponseCode.OK.
        if (billingResult.responseCode == 0) {
            if (purchases != null) {
                if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    // Expiry is in epoch seconds and follows the plan selected when the result
                    // arrives: year adds 31536000 (365 days), month 2592000 (30 days), week 604800
                    // (7 days). A month purchase at 1,000,000 s stores 3,592,000. Any other index
                    // adds nothing.
                    var nextTime = System.currentTimeMillis() / 1000
                    when (mIndexSelected) {
                        3 -> {
                            nextTime += 31536000
                        }

                        2 -> {
                            nextTime += 2592000
                        }

                        1 -> {
                            nextTime += 604800
                        }
                    }
                    // Stored before acknowledgement, so the expiry is written whatever
                    // acknowledgement returns.
                    BillingClientSetup.updateTimeUpgrade(this, nextTime)
                }
                // Runs for every OK, non-null list, including lists with only pending purchases;
                // handlePurchase itself skips anything not PURCHASED.
                handlePurchase(purchases)
            }
        }
    }

    /**
     * Each call takes the client from BillingClientSetup.getInstance and starts a connection; the
     * disconnect callback does nothing, so no retry follows.
     */
    fun setupBillingClient() {
        mBillingClient = BillingClientSetup.getInstance(this, this)
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Price loading is posted to the UI thread because it writes to views.
                    runOnUiThread {
                        getPriceProduct()
                    }
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build()
                    // Asks for subscriptions the account already owns. Only the list size is
                    // checked, and a non-empty list goes to handleAlreadyPurchase.
                    mBillingClient.queryPurchasesAsync(queryPurchasesParams) { itResult, itPurchases ->
                        Log.d("6666666", itPurchases.size.toString())
                        if (itPurchases.size > 0) {
                            handleAlreadyPurchase(itPurchases)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }

        })
    }

    /**
     * Requests details for all three subscription IDs in one query and writes each formatted price
     * into its label.
     */
    private fun getPriceProduct() {
        queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(SUB_WEEK)
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId(SUB_MONTH)
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId(SUB_YEAR)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                )
            ).build()
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { itResult, itProducts ->
            Log.d("5555555555", "ggggggggggggg  ${itProducts.size}")
            runOnUiThread {
                for (it in itProducts) {
                    runOnUiThread {
                        // Takes the first pricing phase of the first offer; a product without
                        // offers reaches the non-null assertion and throws.
                        val pricingPhase =
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]
                        val price = pricingPhase?.formattedPrice

                        // Products are matched by ID, so the order the store returns them in does
                        // not matter; unknown IDs are ignored.
                        if (it.productId == SUB_WEEK) {
                            binding.tvPriceWeek.text = price

                        } else if (it.productId == SUB_MONTH) {
                            binding.tvPriceMonth.text = price

                        } else if (it.productId == SUB_YEAR) {
                            binding.tvPriceYear.text = price
                        }
                    }
                }
            }
        }
    }


    /**
     * Consumes each owned purchase whose product list contains the month ID; week and year
     * purchases are left alone. The listener does nothing with the outcome.
     */
    private fun handleAlreadyPurchase(purchases: MutableList<Purchase>?) {
        val listener =
            ConsumeResponseListener { result, _ ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                }
            }
        if (purchases != null) {
            for (purchase in purchases) {
                if (purchase.products.indexOf(SUB_MONTH) >= 0) {
                    val consumeParams =
                        ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            .build()
                    mBillingClient.consumeAsync(consumeParams, listener)
                }
            }
        }
    }


    /**
     * Re-queries product details with the same params and starts the flow for the product whose ID
     * equals sub. If the client is not ready or the response is not OK, nothing happens and onFail
     * is not called.
     */
    private fun launchBillingSub(sub: String, onFail: () -> Unit) {
        if (mBillingClient.isReady) {
            mBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { itResult, itProducts ->
                if (itResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (itProducts.size == 0) {
                        runOnUiThread {
                            onFail()
                        }
                    } else {
                        for (it in itProducts) {
                            // Only a product with a matching ID launches; a non-empty list without
                            // sub shows nothing.
                            if (it.productId == sub) {
                                handleBilling(it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleBilling(productDetails: ProductDetails) {
        Log.d("66666666666", productDetails.productId)
        // A subscription flow needs an offer token, taken here from the first entry of
        // subscriptionOfferDetails.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(
                    productDetails.subscriptionOfferDetails?.get(
                        0
                    )?.offerToken.toString()
                ).build()
        )
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // Opens the Play purchase sheet over this activity; the outcome arrives in
        // onPurchasesUpdated.
        mBillingClient.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Acknowledges each completed purchase that is not yet acknowledged and, on OK, opens
     * HomeActivity and closes the paywall. Pending or already acknowledged purchases leave the
     * screen open.
     */
    private fun handlePurchase(purchases: MutableList<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                purchase.purchaseToken
                            ).build()
                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
