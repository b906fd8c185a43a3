/*
 * Inflates the item_ad layout, whose root must be a MaterialCardView, and fails early when the
 * layout has no adContainer view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appcheckes.R;

public final class AdItemBinding implements ViewBinding {
    public final AdViewContainer adContainer;
    public final MaterialCardView rootView;

    public static AdItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The container is the one required child: without it no binding is built, and the
        // NullPointerException names the missing id's resource name.
        AdViewContainer adViewContainer = (AdViewContainer) inflate.findViewById(R.id.adContainer);
        if (adViewContainer != null) {
            // A root that is not a MaterialCardView throws ClassCastException here, after any
            // attach to the parent has already happened.
            return new AdItemBinding((MaterialCardView) inflate, adViewContainer, (MaterialCardView) inflate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.adContainer)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public AdItemBinding(MaterialCardView materialCardView, AdViewContainer adViewContainer, MaterialCardView cardView) {
        this.rootView = materialCardView;
        this.adContainer = adViewContainer;
    }
}
