/*
 * Hosts a RecyclerView of apps backed by a lazily built AppListAdapter, and drives sorting, search
 * and sharing from the options menu. When the view binding is created, it sets up the recycler and
 * launches LoadAppsCoroutine and ObserveQueryCoroutine on the view's lifecycle. Menu actions go
 * through AppListViewModel: a sort choice is stored as its sort type and checked again in
 * onPrepareOptionsMenu, the search view reads and writes its query through QueryProperty, and
 * share passes the current query to ExportHandler. The adapter outlives each view, so
 * onDestroyView detaches it.
 */
package com.alretia.appchecker.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.billing.ExportHandler;
import app.billing.ShareAppsTask;
import app.databinding.RecyclerBinding;
import app.ext.LifecycleExtensions;
import app.ext.ViewExtensions;
import app.model.AppSort;
import app.main.ActionExpandListener;
import app.main.QueryRestoreRunnable;
import app.main.SearchQueryListener;
import app.ui.AppClickReference;
import app.ui.BaseAppsFragment;
import app.ui.LoadAppsCoroutine;
import app.ui.ObserveQueryCoroutine;
import app.ui.adapter.AppListAdapter;

import com.google.android.material.transition.MaterialFadeThrough;
import com.alretia.appchecker.viewmodel.AppListViewModel;
import com.alretia.appchecker.viewmodel.MainViewModel;
import com.alretia.kaiteki.recyclerview.layout.AutofitLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FragApps extends BaseAppsFragment {
    /**
     * The constructor leaves this unset. Choosing share while it is still null throws
     * UninitializedPropertyAccessException.
     */
    public ExportHandler exportHandler;
    public final int menuRes;
    public final Lazy mainViewModel;
    public final Lazy appListViewModel;
    public final Lazy adapter;

    public FragApps() {
        super(BindingInflater.INSTANCE);
        MaterialFadeThrough enterTransition = new MaterialFadeThrough();
        setEnterTransition(enterTransition);
        MaterialFadeThrough exitTransition = new MaterialFadeThrough();
        setExitTransition(exitTransition);
        menuRes = com.alretia.appcheckes.R.menu.app_list;
        // Both view models take their factory from the hosting activity's default factory through
        // ActivityViewModelFactoryProvider, and their store from ActivityViewModelStoreProvider
        // with the matching variant. Neither is created until getValue() is first called.
        mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(0, this), new ActivityViewModelFactoryProvider(0, this));
        appListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppListViewModel.class), new ActivityViewModelStoreProvider(1, this), new ActivityViewModelFactoryProvider(1, this));
        final class AdapterProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AppListAdapter listAdapter = new AppListAdapter(true, new AppClickReference(FragApps.this));
                // PREVENT_WHEN_EMPTY makes RecyclerView hold back a saved scroll position until
                // the adapter has items, so the position is not applied to an empty list and lost.
                listAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
                return listAdapter;
            }

            public AdapterProducer() {
                super(0);
            }
        }
        // Built on the first getValue() and then cached by the Lazy, so the same adapter is
        // reattached to every new view the fragment creates.
        adapter = LazyKt.lazy(new AdapterProducer());
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        RecyclerBinding binding = (RecyclerBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        RecyclerView recycler = binding.recycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler");
        ViewExtensions.setupListRecycler(this, recycler);
        RecyclerView recyclerView = binding.recycler;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        recyclerView.setLayoutManager(new AutofitLayoutManager(context, com.alretia.appcheckes.R.dimen.colWidth, 0, false, 12));
        // This is the cached adapter, so it may still hold items from an earlier view of this
        // fragment.
        binding.recycler.setAdapter((AppListAdapter) adapter.getValue());
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        Lifecycle.State state = Lifecycle.State.STARTED;
        // Both coroutines are launched against the view lifecycle owner at STARTED rather than
        // against the fragment, and every call here launches a fresh pair for the new view.
        LifecycleExtensions.launchWhen(owner, state, (scope, continuation) -> new LoadAppsCoroutine(this).run(continuation));
        LifecycleOwner owner1 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner1, "viewLifecycleOwner");
        // ObserveQueryCoroutine receives this binding, which ties it to the current view instance.
        LifecycleExtensions.launchWhen(owner1, state, (scope, continuation) -> new ObserveQueryCoroutine(this, binding).run(continuation));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // The filter item must exist in the menu. If findItem returns null, the not-null check
        // throws before any search wiring is done.
        MenuItem item = menu.findItem(com.alretia.appcheckes.R.id.mnuFilter);
        Intrinsics.checkNotNullExpressionValue(item, "menu.findItem(R.id.mnuFilter)");
        // Bound to the current AppListViewModel instance, so the search wiring below reads and
        // writes that view model's query directly.
        QueryProperty queryProperty = new QueryProperty(getAppListViewModel());
        final class IsAddedCheck extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = FragApps.this;
                return fragment.isAdded();
            }

            public IsAddedCheck() {
                super(0);
            }
        }
        // Passed to SearchQueryListener so that, when a callback fires, it can ask whether the
        // fragment is still attached.
        IsAddedCheck isAddedCheck = new IsAddedCheck();
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(queryProperty, "queryProperty");
        Intrinsics.checkNotNullParameter(isAddedCheck, "isAddedCheck");
        View actionView = item.getActionView();
        SearchView view;
        // If the action view is missing or is not a SearchView, view stays null and the item gets
        // no hint and no listeners.
        if (actionView instanceof SearchView) {
            view = (SearchView) actionView;
        } else {
            view = null;
        }
        if (view != null) {
            view.setQueryHint(view.getContext().getString(com.alretia.appcheckes.R.string.search_hint));
            // The same flag object goes to both QueryRestoreRunnable and SearchQueryListener, so a
            // change made by one is visible to the other.
            Ref.BooleanRef restored = new Ref.BooleanRef();
            // Example: a saved query "cam" takes the post below, while null or "" skips the
            // restore.
            String s = (String) queryProperty.get();
            // restore a pending query into the expanded search view
            if ((s != null && s.length() != 0 ? 0 : 1) == 0) {
                // Posting to the main looper defers the restore until after this method has
                // returned and the menu is in place.
                new Handler(Looper.getMainLooper()).post(new QueryRestoreRunnable(restored, item, view, queryProperty));
            }
            view.setOnQueryTextListener(new SearchQueryListener(view, queryProperty, restored, isAddedCheck));
            item.setOnActionExpandListener(new ActionExpandListener(queryProperty));
        }
    }

    @Override
    public void onDestroyView() {
        // The cached adapter outlives this view, and clearing it detaches the recycler so the old
        // view is not kept alive through the adapter. This must run before super.onDestroyView(),
        // while the binding still passes the not-null check.
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerBinding) binding).recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        AppSort sort;
        // Maps a sort menu id to its AppSort. Any other id leaves sort null and falls through to
        // the share check. The same pairs appear in reverse in onPrepareOptionsMenu, so both
        // switches must change together.
        switch (item.getItemId()) {
            case com.alretia.appcheckes.R.id.mnuSortByBit:
                sort = AppSort.ByBit;
                break;
            case com.alretia.appcheckes.R.id.mnuSortByBundle:
                sort = AppSort.ByAppBundle;
                break;
            case com.alretia.appcheckes.R.id.mnuSortByFramework:
                sort = AppSort.ByFramework;
                break;
            case com.alretia.appcheckes.R.id.mnuSortByInstallation:
                sort = AppSort.ByInstalled;
                break;
            case com.alretia.appcheckes.R.id.mnuSortByLastUpdate:
                sort = AppSort.ByLastUpdated;
                break;
            case com.alretia.appcheckes.R.id.mnuSortByName:
                sort = AppSort.ByName;
                break;
            case com.alretia.appcheckes.R.id.mnuSortByTarget:
                sort = AppSort.ByTarget;
                break;
            default:
                sort = null;
                break;
        }
        if (sort == null) {
            if (item.getItemId() == com.alretia.appcheckes.R.id.mnuShare) {
                ExportHandler handler = exportHandler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exportHandler");
                    throw null;
                }
                AppListViewModel model = getAppListViewModel();
                // The query is read now and captured by the lambda, so typing after the tap does
                // not change what ShareAppsTask receives.
                String s = model.getQuery();
                // Launched in the handler's scope with the default context and start mode. The
                // item counts as handled as soon as the launch is queued, before the task
                // finishes.
                BuildersKt.launch(handler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShareAppsTask(handler, s).invoke(continuation));
                return true;
            }
            // Unrecognised items return false so that normal menu handling continues elsewhere.
            return false;
        }
        // Stores the new sort in the view model, then checks the item at once instead of waiting
        // for onPrepareOptionsMenu.
        getAppListViewModel().setSortType(sort);
        item.setChecked(true);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recycler = ((RecyclerBinding) binding).recycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.recycler");
        // OneShotPreDrawListener runs ScrollToTopAction once, just before the recycler's next
        // draw, and then removes itself. Without it, the list would keep its old scroll offset
        // after re-sorting.
        Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(recycler, new ScrollToTopAction(recycler, this)), "OneShotPreDrawListener.add(this) { action(this) }");
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        AppSort sort = getAppListViewModel().getSortType();
        int i;
        // Example: before any sort is chosen, getSortType() may return null, and the name item is
        // checked.
        if (sort == null) {
            i = com.alretia.appcheckes.R.id.mnuSortByName;
        } else {
            switch (sort) {
                case ByName:
                    i = com.alretia.appcheckes.R.id.mnuSortByName;
                    break;
                case ByTarget:
                    i = com.alretia.appcheckes.R.id.mnuSortByTarget;
                    break;
                case ByBit:
                    i = com.alretia.appcheckes.R.id.mnuSortByBit;
                    break;
                case ByAppBundle:
                    i = com.alretia.appcheckes.R.id.mnuSortByBundle;
                    break;
                case ByFramework:
                    i = com.alretia.appcheckes.R.id.mnuSortByFramework;
                    break;
                case ByInstalled:
                    i = com.alretia.appcheckes.R.id.mnuSortByInstallation;
                    break;
                case ByLastUpdated:
                    i = com.alretia.appcheckes.R.id.mnuSortByLastUpdate;
                    break;
                default:
                    // Reached only by an AppSort constant that has no case here. Adding a constant
                    // to AppSort needs a new case, or this throws every time the menu is prepared.
                    throw new NoWhenBranchMatchedException();
            }
        }
        // findItem returns null when the id is absent from the menu, and setChecked would then
        // throw NullPointerException.
        menu.findItem(i).setChecked(true);
    }

    @Override
    public int getMenuResId() {
        return menuRes;
    }

    /**
     * Every call after the first returns the same cached view model.
     */
    public final AppListViewModel getAppListViewModel() {
        return (AppListViewModel) appListViewModel.getValue();
    }

    /**
     * Adapts RecyclerBinding.inflate to Function3 for BaseAppsFragment. invoke casts its untyped
     * arguments and rejects a null inflater before inflating.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater inflater = (LayoutInflater) inflaterArg;
            ViewGroup group = (ViewGroup) parentArg;
            // The attach flag is unboxed before the inflater check, so a null flag throws first.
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
