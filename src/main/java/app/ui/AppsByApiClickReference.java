/*
 * Binds FragAppsByApi.appClick as a two-argument callback that takes an app row's binding and its
 * AppEntity. Invoking it navigates to the app details destination with that entity's package name.
 * The row's root view is the shared element of the transition.
 */
package app.ui;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alretia.appchecker.ui.FragAppsByApi;
import com.alretia.appcheckes.R;

import app.data.AppEntity;
import app.databinding.AppItemBinding;

public final class AppsByApiClickReference extends FunctionReferenceImpl implements Function2 {
    public AppsByApiClickReference(FragAppsByApi fragAppsByApi) {
        // Arity 2 with the given fragment as the bound receiver, which invoke reads back as
        // this.receiver.
        super(2, fragAppsByApi, FragAppsByApi.class, "appClick", "appClick(Lcom/alretia/appchecker/databinding/AppItemBinding;Lcom/alretia/appchecker/db/AppEntity;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AppItemBinding itemAppBinding = (AppItemBinding) obj;
        AppEntity appEntity = (AppEntity) obj2;
        // The NavController is taken from this receiver fragment on each click.
        FragAppsByApi fragAppsByApi = (FragAppsByApi) this.receiver;
        // the item's root is the shared element of the transition to the details screen
        Pair[] sharedElements = new Pair[1];
        FrameLayout root = itemAppBinding.rootView;
        // The transition name is read when the row is clicked, not when the reference is built.
        String transitionName = root.getTransitionName();
        sharedElements[0] = new Pair<>(root, transitionName);
        FragmentNavigator.Extras options = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
        AppDetailsArgs appDetailsArgs = new AppDetailsArgs(appEntity.packageName);
        NavController navController = NavHostFragment.findNavController(fragAppsByApi);
        Bundle bundle = new Bundle();
        // Only the package name is passed on, under the key "packageName".
        bundle.putString("packageName", appDetailsArgs.packageName);
        navController.navigate(R.id.fragAppDetails, bundle, null, options);
        // Returns Unit because the callback is a Kotlin function type with no result.
        return Unit.INSTANCE;
    }
}
