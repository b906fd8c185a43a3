package app.ui;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.Preference;

import com.alretia.appchecker.ui.FragPreferences;

import app.billing.BillingHandler;
import app.billing.PurchaseFlowTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the in-app purchase flow that removes ads.
 */
public final class RemoveAdsClickListener implements Preference.e_2 {
    public final FragPreferences fragment;

    public RemoveAdsClickListener(FragPreferences fragPreferences) {
        this.fragment = fragPreferences;
    }

    @Override
    public final boolean a(Preference preference) {
        FragPreferences fragPreferences = this.fragment;
        BillingHandler billingHandler = fragPreferences.billingHandler;
        if (billingHandler != null) {
            g.n.b.p activity = fragPreferences.y0();
            List skus = CollectionsKt.listOf("appchecker.adfree");
            ArrayList skuList = new ArrayList<>(skus);
            e.c.a.a.k_2 params = new e.c.a.a.k_2();
            // "inapp" requests a one-time product rather than a subscription.
            params.a = "inapp";
            params.b = skuList;
            // Launches PurchaseFlowTask in the billing handler's scope so the flow runs
            // asynchronously.
            e.e.b.b.b.b.S0(billingHandler.scope, null, 0, new PurchaseFlowTask(billingHandler, activity, params, null), 3, null);
            return true;
        }
        // Reached only when billingHandler was not initialized; throws for the uninitialized
        // property.
        Intrinsics.throwUninitializedPropertyAccessException("billingHandler");
        throw null;
    }
}
