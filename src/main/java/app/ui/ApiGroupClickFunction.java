package app.ui;

import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ItemApiGroupBinding;
import app.util.AndroidVersions;

import com.alretia.appchecker.model.ApiGroup;
import com.alretia.appchecker.ui.FragApiGroups;
import com.alretia.appcheckes.R;

import g.r.x.a.b;

import j.d;
import j.j_2;
import j.n.b.p;
import j.n.c.k_2;
import j.n.c.l_2;

import java.util.Objects;

/**
 * Two-argument callback bound to a FragApiGroups instance; invoked with a clicked row's binding
 * and its group.
 */
public final class ApiGroupClickFunction extends k_2 implements p {
    @Override
    public Object j(Object binding, Object data) {
        ItemApiGroupBinding itemBinding = (ItemApiGroupBinding) binding;
        ApiGroup group = (ApiGroup) data;
        l_2.e(itemBinding, "p0");
        l_2.e(group, "p1");
        FragApiGroups fragment = (FragApiGroups) this.h;
        Objects.requireNonNull(fragment);
        d[] sharedElements = new d[1];
        FrameLayout root = itemBinding.rootView;
        // The row root is the shared element, keyed by the transition name set in onBind
        // ("targetapi." plus the major API), so both screens must use that same name.
        sharedElements[0] = new d<>(root, root.getTransitionName());
        b extras = g.i.b.d.a(sharedElements);
        // Opens the apps list for one target API; the trailing 1 and 10000 are passed unchanged
        // into the arguments.
        AppsByApiArgs args = new AppsByApiArgs(AndroidVersions.AndroidVersions.getCodename(group.targetApiMajor), group.targetApiMajor, 1, 10000);
        l_2.f(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        l_2.b(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.fragAppsByApi, args.toBundle(), null, extras);
        return j_2.a;
    }

    public ApiGroupClickFunction(FragApiGroups fragment) {
        // Arity 2 matches the binding and group parameters of j.
        super(2, fragment, FragApiGroups.class, "apiGroupClick", "apiGroupClick(Lcom/alretia/appchecker/databinding/ItemApiGroupBinding;Lcom/alretia/appchecker/model/ApiGroup;)V", 0);
    }
}
