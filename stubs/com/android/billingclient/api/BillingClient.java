// Stand-in for Play Billing's (5+) com.android.billingclient.api.BillingClient. It connects at once; it answers
// product details for the asked subscriptions from the small catalog below; the user owns nothing at first; and
// every purchase flow ends as if the user cancelled it (USER_CANCELED). Only approveNextPurchase(), which only a
// test calls, makes the next purchase flow end in a purchase. Owned purchases are kept for the running
// application (the store keeps them per account). Every answer arrives on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The store's subscriptions: product id to the price of one period (a week, a month, a year). */
    private static final Map<String, String> SUBSCRIPTIONS = new LinkedHashMap<>();

    static {
        SUBSCRIPTIONS.put("ringtone_for_android_sub_week", "$1.99");
        SUBSCRIPTIONS.put("ringtone_for_android_sub_month", "$4.99");
        SUBSCRIPTIONS.put("ringtone_for_android_sub_year", "$29.99");
    }

    private static Context ownerApp;
    private static final List<Purchase> owned = new ArrayList<>();
    private static Context approvedFor;

    private final Context app;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(Context app, PurchasesUpdatedListener listener) {
        this.app = app;
        this.purchasesUpdatedListener = listener;
    }

    /** For tests only: the next purchase flow in the running application ends in a purchase, not a cancel. */
    public static synchronized void approveNextPurchase(Context context) {
        approvedFor = context.getApplicationContext();
    }

    private static synchronized List<Purchase> ownedIn(Context app) {
        if (ownerApp != app) {
            ownerApp = app;
            owned.clear();
        }
        return owned;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Never fails and never calls onBillingServiceDisconnected, while the real client binds to the
     * Play service and can lose it; isReady() turns true only once the posted callback has run.
     */
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            connected = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return connected;
    }

    /**
     * None of the query, purchase, acknowledge or consume calls here checks isReady(), whereas the
     * real client answers SERVICE_DISCONNECTED before a connection; ids missing from SUBSCRIPTIONS
     * or not of type SUBS are silently left out.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            String price = SUBSCRIPTIONS.get(product.productId);
            if (price != null && ProductType.SUBS.equals(product.productType)) {
                details.add(new ProductDetails(product.productId, "offer:" + product.productId, price));
            }
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            if (ProductType.SUBS.equals(params.productType)) purchases.addAll(ownedIn(app));
        }
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** Opens the (absent) purchase screen; its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no screen is shown; the returned result is always OK, and
        // only the first ProductDetailsParams is bought.
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (approvedFor == app) {
                approvedFor = null;
                String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
                purchase = new Purchase(productId, UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
                ownedIn(app).add(purchase);
            }
        }
        List<Purchase> bought = purchase == null ? null : new ArrayList<>(Collections.singletonList(purchase));
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(
                bought == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), bought));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : ownedIn(app)) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult result = new BillingResult(code);
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Iterator<Purchase> it = ownedIn(app).iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                    it.remove();
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult result = new BillingResult(code);
        main.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; in the real library this call turns on support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context.getApplicationContext(), listener);
        }
    }
}
