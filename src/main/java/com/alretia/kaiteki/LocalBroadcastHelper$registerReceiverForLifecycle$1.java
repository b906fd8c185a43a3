/*
 * A single object serves as both a broadcast receiver and a lifecycle observer, so it gets intents
 * as well as its owner's start and stop callbacks.
 */
package com.alretia.kaiteki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LocalBroadcastHelper$registerReceiverForLifecycle$1 extends BroadcastReceiver implements DefaultLifecycleObserver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each callback first applies Kotlin's non-null checks, which throw if the context, intent
        // or lifecycle owner is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        throw null;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }
}
