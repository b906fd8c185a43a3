package app.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import g.n.b.m_2;

import j.n.b.q;
import j.n.c.l_2;

public abstract class BindingFragment<VB extends g.c0.a> extends m_2 {

    public final q<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater;
    /**
     * Set in Z and cleared in a0. It is null outside that span.
     */
    public VB binding;

    public BindingFragment(q<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        l_2.e(bindingInflater, "bindingInflater");
        this.bindingInflater = (q) bindingInflater;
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
        l_2.e(layoutInflater, "inflater");
        q<LayoutInflater, ViewGroup, Boolean, VB> inflater = bindingInflater;
        // false is passed as the Boolean argument. The root returned is what Z hands back.
        VB viewBinding = inflater.i(layoutInflater, viewGroup, Boolean.valueOf(false));
        binding = viewBinding;
        return viewBinding.a();
    }

    @Override
    public void q0(View view, Bundle bundle) {
        l_2.e(view, "view");
        if (getMenuResId() != 0) {
            // The switch happens only once. A second q0 finds H already true and skips the y_2.l()
            // call.
            boolean hasMenu = H;
            if (!hasMenu) {
                H = !hasMenu;
                boolean runWhileResumed = this.y_2 != null ? q : false;
                // y_2.l() runs only when y_2 is non-null, q is true and E is false.
                if ((runWhileResumed) && !E) {
                    this.y_2.l();
                }
            }
        }
        // Depends on Z having run for this view and a0 not yet having cleared it.
        VB vb = binding;
        l_2.c(vb);
        onBindingCreated(vb);
        if (bundle != null) {
            l_2.e(bundle, "state");
        }
    }

    @Override
    public void Y(Menu menu, MenuInflater menuInflater) {
        l_2.e(menu, "menu");
        l_2.e(menuInflater, "inflater");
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
        l_2.e(bundle, "outState");
        l_2.e(bundle, "outState");
    }
}
