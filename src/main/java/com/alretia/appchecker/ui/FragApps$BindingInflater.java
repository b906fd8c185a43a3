package com.alretia.appchecker.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.RecyclerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to RecyclerBinding.inflate taking inflater, parent and attach flag; the
 * parent may be null but the inflater may not.
 */
public final class FragApps$BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragApps$BindingInflater INSTANCE = new FragApps$BindingInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        // Unboxing throws if the attach flag is null, so callers must always pass a Boolean.
        boolean booleanValue = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return RecyclerBinding.inflate(inflater, group, booleanValue);
    }

    public FragApps$BindingInflater() {
        super(3, RecyclerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alretia/appchecker/databinding/RecyclerBinding;",
                0);
    }
}
