/*
 * Base activity that builds its view binding from the inflater function passed to the constructor
 * and shows the binding's root as the content view. The binding is created lazily on first read,
 * which happens in onCreate after super.onCreate, and is cached from then on. onCreate runs the
 * hooks in a fixed order: onBeforeCreate, then the framework's onCreate, then setContentView, then
 * onBindingCreated with the same cached binding, then onAfterBind.
 */
package app.binding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;



public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    public final Function1<LayoutInflater, VB> bindingInflater;
    public final Lazy binding;

    public BindingActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = (Function1) bindingInflater;
        // Deferring the inflater call matters because getLayoutInflater is only asked for when the
        // value is first read, not while the constructor runs.
        binding = LazyKt.lazy(() -> {
            Function1<LayoutInflater, VB> inflater = this.bindingInflater;
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return (VB) inflater.invoke(layoutInflater);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Subclasses that override this run before super.onCreate, so before any content view or
        // binding exists.
        onBeforeCreate();
        super.onCreate(bundle);
        // This first getValue runs the inflater; the read on the next line returns the same cached
        // instance.
        setContentView(((ViewBinding) binding.getValue()).getRoot());
        onBindingCreated((VB) (ViewBinding) binding.getValue());
        if (bundle != null) {
            Intrinsics.checkNotNullParameter(bundle, "state");
        }
        onAfterBind();
    }

    public void onBeforeCreate() {
    }

    public void onAfterBind() {
    }

    /**
     * The default does nothing beyond throwing if vb is null.
     */
    public void onBindingCreated(VB vb) {
        Intrinsics.checkNotNullParameter(vb, "<this>");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }
}
