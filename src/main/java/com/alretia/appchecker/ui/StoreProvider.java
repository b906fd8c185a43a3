/*
 * Resolves a ViewModelStore lazily. Each invoke calls the owner producer, casts the result to
 * ViewModelStoreOwner and returns that owner's store. A producer that returns something other than
 * a store owner causes a ClassCastException.
 */
package com.alretia.appchecker.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // This not-null check means a null store fails here instead of later inside the view-model
        // lazy.
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public StoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
