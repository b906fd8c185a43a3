/*
 * Queries product details for the given params on the IO dispatcher, then launches the billing
 * flow for the first product returned and logs each response code and debug message. The task
 * stops without a launch when the query fails or returns no product. The launch result is only
 * logged.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Launches the Google purchase flow with product details.
 */
class PurchaseFlowTask(
    private val billingHandler: BillingHandler,
    private val activity: Activity,
    private val params: SkuDetailsParams,
) {

    // region call

    /**
     * Launches the purchase flow with product details.
     */
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            billingHandler.billingClient.querySkuDetails(params)
        }
        Timber.d("querySkuDetails ${result.billingResult.responseCode} ${result.billingResult.debugMessage}")

        if (!with(billingHandler) { result.billingResult.isSuccess() }) {
            return
        }

        // Only the first product is used. A null or empty list ends the task before any flow
        // starts.
        val details = result.skuDetailsList?.firstOrNull() ?: return
        val result2 = billingHandler.billingClient
            .launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build()
            )
        // A failed launch is logged rather than thrown, so invoke returns normally in both cases.
        if (with(billingHandler) { result2.isSuccess() }) {
            Timber.d("launchBillingFlow success")
        } else {
            Timber.d("launchBillingFlow failed ${result2.responseCode} ${result2.debugMessage}")
        }
    }

    // endregion
}
