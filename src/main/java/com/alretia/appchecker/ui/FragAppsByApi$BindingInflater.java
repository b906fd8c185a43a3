package com.alretia.appchecker.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.RecyclerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same inflate reference as the main list; the inflater must be non-null and the attach flag
 * non-null to unbox.
 */
public final class FragAppsByApi$BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragAppsByApi$BindingInflater INSTANCE = new FragAppsByApi$BindingInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean booleanValue = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return RecyclerBinding.inflate(inflater, group, booleanValue);
    }

    public FragAppsByApi$BindingInflater() {
        super(3, RecyclerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alretia/appchecker/databinding/RecyclerBinding;",
                0);
    }
}
