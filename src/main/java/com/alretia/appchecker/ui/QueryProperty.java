package com.alretia.appchecker.ui;

import com.alretia.appchecker.viewmodel.AppListViewModel;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Bound property reference that reads and writes the query delegate of one AppListViewModel; index
 * 1 of the delegated properties is the query.
 */
public final class QueryProperty extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        AppListViewModel model = (AppListViewModel) this.receiver;
        return (String) model.query$delegate.getValue(model, AppListViewModel.$$delegatedProperties[1]);
    }

    @Override
    public void set(Object value) {
        AppListViewModel model = (AppListViewModel) this.receiver;
        String s = (String) value;
        // A null value is passed through unchanged.
        model.query$delegate.setValue(model, AppListViewModel.$$delegatedProperties[1], s);
    }

    public QueryProperty(Object receiver) {
        super(receiver, AppListViewModel.class, "query", "getQuery()Ljava/lang/String;", 0);
    }
}
