/*
 * Scrolls the FragApps list back to its first item when run. FragApps registers it as a one-shot
 * pre-draw action after a sort change. It reads the fragment's binding only at run time and
 * requires it to be non-null.
 */
package com.alretia.appchecker.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.databinding.RecyclerBinding;
import app.binding.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopAction implements Runnable {
    public final View view;
    public final FragApps apps;

    @Override
    public final void run() {
        BindingFragment fragment = apps;
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerBinding) binding).recycler.scrollToPosition(0);
    }

    public ScrollToTopAction(View view, FragApps apps) {
        this.view = view;
        this.apps = apps;
    }
}
