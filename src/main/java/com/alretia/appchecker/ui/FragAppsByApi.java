/*
 * Lists apps for the API given in its navigation arguments, in a RecyclerView that opens through a
 * shared-element container transform whose name carries that API. Arguments arrive through
 * NavArgsLazy, the view model lives in this fragment's own store, and the adapter is built once
 * and reused across views. When the binding is created, it configures the list and launches
 * LoadByApiCoroutine on the view lifecycle. The share item passes the view model's target, minimum
 * and maximum API to ExportHandler.
 */
package com.alretia.appchecker.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.billing.ExportHandler;
import app.billing.ShareAppsPagedTask;
import app.databinding.RecyclerBinding;
import app.ext.LifecycleExtensions;
import app.ext.ViewExtensions;
import app.ui.AppsByApiArgs;
import app.ui.AppsByApiClickReference;
import app.ui.BaseAppsByApiFragment;
import app.ui.LoadByApiCoroutine;
import app.ui.adapter.AppListAdapter;

import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialFadeThrough;
import com.alretia.appchecker.viewmodel.AppsByApiViewModel;
import com.alretia.kaiteki.recyclerview.layout.AutofitLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragAppsByApi extends BaseAppsByApiFragment {
    /**
     * Must be assigned from outside before share is chosen. If it is still null at that point, it
     * throws UninitializedPropertyAccessException.
     */
    public ExportHandler exportHandler;
    public final int menuRes;
    public final NavArgsLazy navArgs;
    public final Lazy appsByApiViewModel;
    public final Lazy adapter;

    public FragAppsByApi() {
        super(BindingInflater.INSTANCE);
        MaterialFadeThrough enterTransition = new MaterialFadeThrough();
        setEnterTransition(enterTransition);
        MaterialFadeThrough exitTransition = new MaterialFadeThrough();
        setExitTransition(exitTransition);
        // The container transform is drawn within the navHost view and is used only as the
        // shared-element enter transition.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setFadeMode(2);
        transform.setDrawingViewId(com.alretia.appcheckes.R.id.navHost);
        transform.setScrimColor(0);
        setSharedElementEnterTransition(transform);
        menuRes = com.alretia.appcheckes.R.menu.apps_by_api;
        // Reads the arguments through ArgumentsProvider on the first getValue() and caches the
        // parsed AppsByApiArgs. A fragment with no arguments makes that first read throw
        // IllegalStateException.
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AppsByApiArgs.class), new ArgumentsProvider(this));
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // StoreProvider wrapping OwnerProvider scopes this view model to this fragment's own
        // ViewModelStore. With a null factory producer, createViewModelLazy falls back to the
        // fragment's default factory.
        appsByApiViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppsByApiViewModel.class), new StoreProvider(ownerProvider), null);
        final class AdapterProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Unlike FragApps' adapter, this one sets no state restoration policy.
                return new AppListAdapter(false, new AppsByApiClickReference(FragAppsByApi.this));
            }

            public AdapterProducer() {
                super(0);
            }
        }
        // Cached after first use, so each new view reattaches the same adapter.
        adapter = LazyKt.lazy(new AdapterProducer());
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        RecyclerBinding binding = (RecyclerBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        RecyclerView recycler = binding.recycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        ViewExtensions.setupListRecycler(this, recycler);
        // Example: targetApi 30 gives the transition name "targetapi.30". A missing arguments
        // bundle fails at this read.
        binding.rootView.setTransitionName(Intrinsics.stringPlus("targetapi.", ((AppsByApiArgs) navArgs.getValue()).targetApi));
        RecyclerView recyclerView = binding.recycler;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        recyclerView.setLayoutManager(new AutofitLayoutManager(context, com.alretia.appcheckes.R.dimen.colWidth, 0, false, 12));
        binding.recycler.setAdapter((AppListAdapter) adapter.getValue());
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Launched against the view lifecycle owner at STARTED, so each new view starts its own
        // loader.
        LifecycleExtensions.launchWhen(owner, Lifecycle.State.STARTED, (scope, continuation) -> new LoadByApiCoroutine(this).run(continuation));
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached adapter before super.onDestroyView(), while the binding still passes
        // the not-null check, so the adapter does not keep the old view alive.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerBinding) binding).recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == com.alretia.appcheckes.R.id.mnuShare) {
            ExportHandler handler = this.exportHandler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exportHandler");
                throw null;
            }
            // All three API values must be non-null, and any null returns false without launching.
            // Example: target 30, min null and max 33 returns false.
            AppsByApiViewModel model = getAppsByApiViewModel();
            Integer targetApi = model.getTargetApi();
            if (targetApi == null) {
                return false;
            }
            int intValue = targetApi;
            AppsByApiViewModel model1 = getAppsByApiViewModel();
            Integer minApi = model1.getMinApi();
            if (minApi == null) {
                return false;
            }
            int intValue1 = minApi;
            AppsByApiViewModel model2 = getAppsByApiViewModel();
            Integer maxApi = model2.getMaxApi();
            if (maxApi == null) {
                return false;
            }
            int intValue2 = maxApi;
            // The three ints are copied before the launch, so later view model changes do not
            // alter this task. true is returned once the launch is queued.
            BuildersKt.launch(handler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShareAppsPagedTask(handler, intValue, intValue1, intValue2).invoke(continuation));
            return true;
        }
        // Any other item id returns false so that normal menu handling continues.
        return false;
    }

    @Override
    public int getMenuResId() {
        return menuRes;
    }

    /**
     * Returns the lazily created view model, the same instance on every call after the first.
     */
    public final AppsByApiViewModel getAppsByApiViewModel() {
        return (AppsByApiViewModel) appsByApiViewModel.getValue();
    }

    /**
     * Works like FragApps.BindingInflater: it casts the untyped arguments and rejects a null
     * inflater before inflating.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater inflater = (LayoutInflater) inflaterArg;
            ViewGroup group = (ViewGroup) parentArg;
            boolean booleanValue = (Boolean) attachArg;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return RecyclerBinding.inflate(inflater, group, booleanValue);
        }

        public BindingInflater() {
            super(3, RecyclerBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alretia/appchecker/databinding/RecyclerBinding;",
                    0);
        }
    }
}
