package app.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;

import g.b.c.g_2;

import j.n.b.l_2;

public abstract class BindingActivity<VB extends g.c0.a> extends g_2 {

    public final l_2<LayoutInflater, VB> bindingInflater;
    public final j.b binding;

    public BindingActivity(l_2<? super LayoutInflater, ? extends VB> bindingInflater) {
        j.n.c.l_2.e(bindingInflater, "bindingInflater");
        this.bindingInflater = (l_2) bindingInflater;
        // The supplier reads getLayoutInflater(), so it must not run before the activity can
        // provide one.
        binding = e.e.b.b.b.b.V0(() -> {
            l_2<LayoutInflater, VB> inflater = this.bindingInflater;
            LayoutInflater layoutInflater = getLayoutInflater();
            j.n.c.l_2.d(layoutInflater, "layoutInflater");
            return (VB) inflater.m(layoutInflater);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate, for work that must precede the framework's own creation
        // steps.
        onBeforeCreate();
        super.onCreate(bundle);
        // The content view is set before onBindingCreated, so subclasses bind views already in the
        // window.
        setContentView(((g.c0.a) binding.getValue()).a());
        onBindingCreated((VB) (g.c0.a) binding.getValue());
        if (bundle != null) {
            j.n.c.l_2.e(bundle, "state");
        }
        // Always the last step of onCreate, after binding and any saved-state handling.
        onAfterBind();
    }

    public void onBeforeCreate() {
    }

    public void onAfterBind() {
    }

    public void onBindingCreated(VB vb) {
        j.n.c.l_2.e(vb, "<this>");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        j.n.c.l_2.e(menu, "menu");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        j.n.c.l_2.e(bundle, "outState");
        super.onSaveInstanceState(bundle);
        j.n.c.l_2.e(bundle, "outState");
    }
}
