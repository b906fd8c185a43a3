/*
 * Exposes AppListViewModel's query as a Kotlin mutable property reference bound to one receiver.
 * get and set go straight to getQuery and setQuery on that instance. set casts its value to
 * String, so any other type throws ClassCastException, while null passes the cast.
 */
package com.alretia.appchecker.ui;

import com.alretia.appchecker.viewmodel.AppListViewModel;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Bound property reference that reads and writes the query of one AppListViewModel.
 */
public final class QueryProperty extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        AppListViewModel model = (AppListViewModel) this.receiver;
        return model.getQuery();
    }

    @Override
    public void set(Object value) {
        AppListViewModel model = (AppListViewModel) this.receiver;
        String s = (String) value;
        model.setQuery(s);
    }

    public QueryProperty(Object receiver) {
        super(receiver, AppListViewModel.class, "query", "getQuery()Ljava/lang/String;", 0);
    }
}
