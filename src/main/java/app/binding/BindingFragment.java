package app.binding;

import kotlin.jvm.functions.Function3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import g.n.b.m_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<VB extends g.c0.a> extends m_2 {

    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater;
    /**
     * Set in Z and cleared in a0. It is null outside that span.
     */
    public VB binding;

    public BindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = (Function3) bindingInflater;
    }

    @Override
    public void V(Bundle bundle) {
        super.V(bundle);
    }

    @Override
    public void a0() {
        // Drops the binding so it no longer holds the view tree. Later reads of binding return
        // null.
        J = true;
        binding = null;
    }

    @Override
    public View Z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater = bindingInflater;
        // false is passed as the Boolean argument. The root returned is what Z hands back.
        VB viewBinding = inflater.i(layoutInflater, viewGroup, Boolean.valueOf(false));
        binding = viewBinding;
        return viewBinding.a();
    }

    @Override
    public void q0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (getMenuResId() != 0) {
            // The switch happens only once. A second q0 finds H already true and skips the y_2.l()
            // call.
            boolean hasMenu = H;
            if (!hasMenu) {
                H = !hasMenu;
                boolean runWhileResumed = this.y_2 != null ? Function3 : false;
                // y_2.l() runs only when y_2 is non-null, Function3 is true and E is false.
                if ((runWhileResumed) && !E) {
                    this.y_2.l();
                }
            }
        }
        // Depends on Z having run for this view and a0 not yet having cleared it.
        VB vb = binding;
        Intrinsics.checkNotNull(vb);
        onBindingCreated(vb);
        if (bundle != null) {
            Intrinsics.checkNotNullParameter(bundle, "state");
        }
    }

    @Override
    public void Y(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Zero means no menu, so nothing is inflated.
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu);
        }
    }

    /**
     * Return 0 for no menu. Any other value is inflated in Y and switches on H in q0.
     */
    public abstract int getMenuResId();

    public abstract void onBindingCreated(VB vb);

    @Override
    public void n0(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }
}
