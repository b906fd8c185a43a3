/*
 * Inflates the frag_recycler layout, a FrameLayout holding a progress indicator and a
 * RecyclerView, and builds the binding only when both are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alretia.appcheckes.R;

public final class RecyclerBinding implements ViewBinding {
    public final CircularProgressIndicator progress;
    public final FrameLayout rootView;
    public final RecyclerView recycler;

    public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean canAddViewToParent) {
        View inflate = layoutInflater.inflate(R.layout.frag_recycler, viewGroup, false);
        if (canAddViewToParent) {
            viewGroup.addView(inflate);
        }
        // id always names the view being looked for, so the exception reports the first missing
        // one: progress is tested first, and id switches to recycler only once progress is found.
        // Example: a layout with progress but no recycler reports the recycler id.
        int id = R.id.progress;
        CircularProgressIndicator indicator = (CircularProgressIndicator) inflate.findViewById(R.id.progress);
        if (indicator != null) {
            id = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
            if (recyclerView != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException.
                return new RecyclerBinding((FrameLayout) inflate, indicator, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public RecyclerBinding(FrameLayout frameLayout, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.progress = circularProgressIndicator;
        this.recycler = recyclerView;
    }
}
