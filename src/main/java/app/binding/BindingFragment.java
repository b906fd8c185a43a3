package app.binding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {

    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater;
    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that span.
     */
    public VB binding;

    public BindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = (Function3) bindingInflater;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // Drops the binding so it no longer holds the view tree. Later reads of binding return
        // null.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater = bindingInflater;
        // false is passed as the Boolean argument. The root returned is what onCreateView hands back.
        VB viewBinding = inflater.invoke(layoutInflater, viewGroup, false);
        binding = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (getMenuResId() != 0) {
            // The switch happens only once: a second call finds the menu already on.
            setHasOptionsMenu(true);
        }
        // Depends on onCreateView having run for this view and onDestroyView not yet having cleared it.
        VB vb = binding;
        Intrinsics.checkNotNull(vb);
        onBindingCreated(vb);
        if (bundle != null) {
            Intrinsics.checkNotNullParameter(bundle, "state");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Zero means no menu, so nothing is inflated.
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu);
        }
    }

    /**
     * Return 0 for no menu. Any other value is inflated in onCreateOptionsMenu and switches the options menu on in
     * onViewCreated.
     */
    public abstract int getMenuResId();

    public abstract void onBindingCreated(VB vb);

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }
}
