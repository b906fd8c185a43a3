/*
 * Starts the ad-removal purchase when its preference is clicked. It builds SKU details parameters
 * for the single in-app product "appchecker.adfree", then launches a PurchaseFlowTask in the
 * billing handler's coroutine scope. The click therefore returns at once while the purchase flow
 * runs.
 */
package app.ui;

import com.android.billingclient.api.SkuDetailsParams;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.Preference;

import com.alretia.appchecker.ui.FragPreferences;

import app.billing.BillingHandler;
import app.billing.PurchaseFlowTask;

import java.util.ArrayList;
import java.util.List;

public final class RemoveAdsClickListener implements Preference.OnPreferenceClickListener {
    public final FragPreferences fragment;

    public RemoveAdsClickListener(FragPreferences fragPreferences) {
        this.fragment = fragPreferences;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        FragPreferences fragPreferences = this.fragment;
        BillingHandler billingHandler = fragPreferences.billingHandler;
        // billingHandler is set later, by injection; if it was never set, execution falls to the
        // Kotlin helper below, which throws.
        if (billingHandler != null) {
            // requireActivity throws if the fragment is detached; the activity is captured here,
            // before the coroutine starts.
            FragmentActivity activity = fragPreferences.requireActivity();
            List skus = CollectionsKt.listOf("appchecker.adfree");
            ArrayList skuList = new ArrayList<>(skus);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuList).build();
            BuildersKt.launch(billingHandler.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new PurchaseFlowTask(billingHandler, activity, params).invoke(continuation));
            // Returns true as soon as the coroutine has been launched, without waiting for the
            // purchase result.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingHandler");
        throw null;
    }
}
