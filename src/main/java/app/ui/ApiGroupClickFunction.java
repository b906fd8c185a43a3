/*
 * Kotlin function object bound to a FragApiGroups receiver that handles a tap on an API-group
 * card. It pairs the card's root view with its transition name as a shared element, builds
 * AppsByApiArgs for the tapped group's major API, and navigates the fragment's NavController to
 * fragAppsByApi with those arguments and transition extras.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.CardItemBinding;
import app.main.AndroidVersions;

import com.alretia.appchecker.model.ApiGroup;
import com.alretia.appchecker.ui.FragApiGroups;
import com.alretia.appcheckes.R;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ApiGroupClickFunction extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object binding, Object data) {
        CardItemBinding itemBinding = (CardItemBinding) binding;
        ApiGroup group = (ApiGroup) data;
        Intrinsics.checkNotNullParameter(itemBinding, "p0");
        Intrinsics.checkNotNullParameter(group, "p1");
        FragApiGroups fragment = (FragApiGroups) this.receiver;
        Objects.requireNonNull(fragment);
        Pair[] sharedElements = new Pair[1];
        FrameLayout root = itemBinding.rootView;
        // The shared-element name is read from the view itself; on cards bound by ApiGroupAdapter
        // it is "targetapi." plus the major API, for example "targetapi.33".
        sharedElements[0] = new Pair<>(root, root.getTransitionName());
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
        // The version name shown on the next screen is resolved from the group's major API through
        // AndroidVersions; the major API is also passed on as is.
        AppsByApiArgs args = new AppsByApiArgs(AndroidVersions.INSTANCE.getVersionName(group.targetApiMajor), group.targetApiMajor, 1, 10000);
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.fragAppsByApi, args.toBundle(), null, extras);
        return Unit.INSTANCE;
    }

    public ApiGroupClickFunction(FragApiGroups fragment) {
        // Arity 2, the method name and its JVM signature let FunctionReferenceImpl describe this
        // object as a reference to apiGroupClick on the given fragment.
        super(2, fragment, FragApiGroups.class, "apiGroupClick", "apiGroupClick(Lcom/alretia/appchecker/databinding/CardItemBinding;Lcom/alretia/appchecker/model/ApiGroup;)V", 0);
    }
}
