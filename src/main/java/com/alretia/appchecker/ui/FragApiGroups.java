/*
 * Fragment that shows API groups in a grid and lets the user sort them by target or by count from
 * the options menu. The view model and the list adapter are both created lazily on first use. The
 * adapter lives in the fragment, is attached each time a view binding is created, and is detached
 * when the view is destroyed. Loading is started by setupApiGroups, launched when the view
 * lifecycle reaches STARTED. The menu reads and writes the current sort type on the view model.
 */
package com.alretia.appchecker.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.RecyclerBinding;
import app.ui.ApiGroupClickFunction;
import app.ui.BaseApiGroupsFragment;
import app.ui.adapter.ApiGroupAdapter;
import app.model.ListSort;
import com.alretia.appchecker.viewmodel.ApiGroupsViewModel;
import com.alretia.kaiteki.recyclerview.layout.AutofitLayoutManager;
import com.google.android.material.transition.MaterialFadeThrough;

import app.ext.LifecycleExtensions;
import app.ext.ViewExtensions;
import app.ui.ApiGroupsSetupKt;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

public final class FragApiGroups extends BaseApiGroupsFragment {
    public static final int DEFAULT;
    public final int menuRes;
    public final Lazy viewModelLazy;
    public final Lazy adapterLazy;

    static {
        DEFAULT = 0;
    }

    public FragApiGroups() {
        // The base class receives the binding inflater; the fade-through transitions animate this
        // screen when it is left and when it is returned to.
        super(ApiGroupsBindingInflater.INSTANCE);
        MaterialFadeThrough reenter = new MaterialFadeThrough();
        setReenterTransition(reenter);
        MaterialFadeThrough exit = new MaterialFadeThrough();
        setExitTransition(exit);
        menuRes = com.alretia.appcheckes.R.menu.api_groups;
        // view model is shared with the hosting activity
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ApiGroupsViewModel.class),
                new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this));
        // Builds the adapter on first access; taps on a group are routed through
        // ApiGroupClickFunction with this fragment.
        final class AdapterInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ApiGroupAdapter adapter = new ApiGroupAdapter(new ApiGroupClickFunction(FragApiGroups.this));
                // PREVENT_WHEN_EMPTY holds back the RecyclerView's saved scroll state until the
                // adapter has items, so a restored position is not lost against an empty list.
                adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                return adapter;
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        RecyclerBinding recyclerBinding = (RecyclerBinding) viewBinding;
        RecyclerView recycler = recyclerBinding.recycler;
        ViewExtensions.setupListRecycler(this, recycler);
        RecyclerView recycler2 = recyclerBinding.recycler;
        Context context = requireContext();
        recycler2.setLayoutManager(new AutofitLayoutManager(context, com.alretia.appcheckes.R.dimen.colWidth, 0, false, 12));
        // The same adapter instance is reused across view recreations because it is held by
        // adapterLazy, not by the view.
        recyclerBinding.recycler.setAdapter((ApiGroupAdapter) adapterLazy.getValue());
        LifecycleOwner owner = getViewLifecycleOwner();
        // launchWhen is tied to the view's lifecycle owner rather than the fragment's, so
        // setupApiGroups follows the view being created and destroyed.
        LifecycleExtensions.launchWhen(owner, Lifecycle.State.STARTED,
                (scope, continuation) -> ApiGroupsSetupKt.setupApiGroups(this, continuation));
    }

    @Override
    public void onDestroyView() {
        // Because the adapter outlives the view, it is detached before super.onDestroyView so the
        // old RecyclerView is not kept reachable through the adapter's observer.
        ViewBinding viewBinding = this.binding;
        ((RecyclerBinding) viewBinding).recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = false;
        ApiGroupsViewModel model;
        ListSort sort;
        // Either sort item updates the view model, checks the tapped item and scrolls to the top;
        // choosing sort-by-count, for example, sets ListSort.ByCount and returns true. Any other
        // item returns false so other handlers can take it.
        if (itemId != com.alretia.appcheckes.R.id.mnuSortByCount) {
            if (itemId != com.alretia.appcheckes.R.id.mnuSortByTarget) {
                return handled;
            }
            model = getViewModel();
            sort = ListSort.ByTarget;
        } else {
            model = getViewModel();
            sort = ListSort.ByCount;
        }
        model.setGroupSortType(sort);
        item.setChecked(true);
        ViewBinding viewBinding = this.binding;
        ((RecyclerBinding) viewBinding).recycler.scrollToPosition(0);
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // A null sort type is shown as sort by target; any ListSort value other than ByTarget and
        // ByCount throws NoWhenBranchMatchedException.
        ListSort sort = getViewModel().getGroupSortType();
        int itemId;
        if (sort == null) {
            itemId = com.alretia.appcheckes.R.id.mnuSortByTarget;
        } else {
            switch (sort) {
                case ByTarget:
                    itemId = com.alretia.appcheckes.R.id.mnuSortByTarget;
                    break;
                case ByCount:
                    itemId = com.alretia.appcheckes.R.id.mnuSortByCount;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        menu.findItem(itemId).setChecked(true);
    }

    @Override
    public int getMenuResId() {
        return menuRes;
    }

    /**
     * Resolved through viewModelLazy on the first call, and each later call returns that same
     * instance.
     */
    public final ApiGroupsViewModel getViewModel() {
        return (ApiGroupsViewModel) viewModelLazy.getValue();
    }
}
