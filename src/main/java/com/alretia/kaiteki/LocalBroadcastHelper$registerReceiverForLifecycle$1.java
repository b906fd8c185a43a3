package com.alretia.kaiteki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import g.p.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast receiver that also acts as a lifecycle observer. Every callback here throws, so it
 * must not be registered as it stands.
 */
public final class LocalBroadcastHelper$registerReceiverForLifecycle$1 extends BroadcastReceiver implements e_2 {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");
        throw null;
    }

    @Override
    public void b(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        throw null;
    }

    @Override
    public void c(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        throw null;
    }
}
