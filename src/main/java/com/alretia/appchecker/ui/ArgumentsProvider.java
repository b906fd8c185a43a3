/*
 * Supplies a fragment's arguments Bundle on demand, for NavArgsLazy in FragAppsByApi. Each invoke
 * reads getArguments() again, and a fragment with no arguments gets an IllegalStateException
 * naming that fragment instead of a null bundle.
 */
package com.alretia.appchecker.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder().append("Fragment ").append(fragment).append(" has null arguments")
                    .toString());
        }
        return arguments;
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
