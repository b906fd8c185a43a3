/*
 * Keeps the premium flag in AppPreferences in line with the in-app purchases that Play Billing
 * reports. Purchase updates, successful connection setup and direct calls to queryPurchases all
 * lead to acknowledgeIfNeeded. That method acknowledges the ad-free purchase when needed and then
 * writes the flag. If queryPurchases is called before the client is ready, it starts a connection
 * and returns; the setup callback then runs the query again. Disconnects trigger a reconnect after
 * a random delay.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.random.Random

class BillingHandler(
    val context: Context,
    private val prefs: AppPreferences
) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Process-wide scope, so launched work is not cancelled when an individual screen goes away.
     */
    val scope = ProcessLifecycleOwner.get().lifecycleScope

    /**
     * The client reports purchase updates back to this object's onPurchasesUpdated.
     */
    val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.isSuccess()) Timber.d("onPurchasesUpdated success")
        else Timber.d("onPurchasesUpdated failed ${result.responseCode} ${result.debugMessage}")
        // Only a successful result with a non-null list is handled; failed or cancelled flows
        // leave the premium flag unchanged.
        if (result.isSuccess() && purchases != null) scope.launch {
            acknowledgeIfNeeded(purchases)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("onBillingSetupFinished ${billingResult.responseCode} ${billingResult.debugMessage}")
        // A non-OK setup result is only logged; no retry is started from here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
    }

    fun BillingResult.isSuccess() = responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Only the first purchase with the ad-free sku is considered. An empty list, or one without
     * that sku, sets premium to false.
     */
    suspend fun acknowledgeIfNeeded(purchases: List<Purchase>) {
        val adFreePurchase = purchases
            .firstOrNull { it.sku == "appchecker.adfree" }

        when {
            adFreePurchase == null -> {
                // no purchases
                prefs.setPremium(false)
            }
            !adFreePurchase.isAcknowledged -> {
                // not acknowledged yet
                val token = adFreePurchase.purchaseToken
                val ackParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()
                // Acknowledgement runs on the IO dispatcher and this coroutine suspends until it
                // returns.
                val result = withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(ackParams)
                }
                if (result.isSuccess()) {
                    Timber.d("acknowledgePurchase success")
                    // Premium is true only when the state maps to Purchased. For example, a
                    // PENDING purchase that acknowledges successfully still writes false.
                    prefs.setPremium(when (adFreePurchase.purchaseState) {
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> PurchaseState.Unspecified
                        Purchase.PurchaseState.PURCHASED -> PurchaseState.Purchased
                        Purchase.PurchaseState.PENDING -> PurchaseState.Pending
                        else -> PurchaseState.Unspecified
                    } == PurchaseState.Purchased)
                } else {
                    Timber.d("acknowledgePurchase failed ${result.responseCode} ${result.debugMessage}")
                    // The purchase stays unacknowledged, so the next query reaches this branch
                    // again.
                    prefs.setPremium(false)
                }
            }
            else -> {
                // The purchase is already acknowledged, so premium is set straight from its state.
                prefs.setPremium(when (adFreePurchase.purchaseState) {
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> PurchaseState.Unspecified
                    Purchase.PurchaseState.PURCHASED -> PurchaseState.Purchased
                    Purchase.PurchaseState.PENDING -> PurchaseState.Pending
                    else -> PurchaseState.Unspecified
                } == PurchaseState.Purchased)
            }
        }
    }

    fun queryPurchases() {
        // Without a ready client the query is deferred; onBillingSetupFinished calls this method
        // again after an OK setup.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return
        }

        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)

        Timber.d("queryPurchases ${result.billingResult.responseCode} ${result.billingResult.debugMessage}")
        // Runs whatever the response code is. A null list becomes empty, which sets premium to
        // false.
        scope.launch {
            acknowledgeIfNeeded(result.purchasesList ?: emptyList())
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        scope.launch {
            // Waits 2000 to 9999 ms, because the upper bound is exclusive, before reconnecting.
            delay(Random.nextLong(2000, 10000))
            billingClient.startConnection(this@BillingHandler)
        }
    }

    /**
     * Local mirror of the library's purchase states; only Purchased grants premium.
     */
    enum class PurchaseState {
        /**
         * Purchase state unspecified.
         */
        Unspecified,

        /**
         * The user has completed the purchase process.
         */
        Purchased,

        /**
         * The user has started the purchase process.
         */
        Pending
    }
}
