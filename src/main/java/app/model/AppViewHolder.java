/*
 * Provides RecyclerView view holders built from view bindings: a generic one that only keeps its
 * binding, and one for ad rows. The ad holder remembers the adapter position it last loaded an ad
 * for. showAd loads only when the holder is bound at a new position. recycleAd resets that
 * position to -1 and detaches the current AdView from its holder layout, so the next showAd loads
 * again.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alretia.appchecker.ui.view.AdViewContainer;

import app.databinding.AdItemBinding;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public AppViewHolder(View v, DefaultConstructorMarker marker) {
        super(v);
    }

    public static final class ApiGroupViewHolder<B extends ViewBinding> extends AppViewHolder<B> {
        public final B binding;

        public ApiGroupViewHolder(B binding) {
            super(binding.getRoot(), null);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public static final class AdViewHolder extends AppViewHolder {
        public final AdItemBinding binding;
        /**
         * Adapter position the current ad was loaded for. -1 means none, so the first real
         * position always differs from it and triggers a load.
         */
        public int adPosition;

        public AdViewHolder(AdItemBinding binding) {
            super(binding.rootView, null);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            this.adPosition = -1;
        }

        public final void recycleAd() {
            Timber.d(">>> recycleAd");
            // Resetting before detaching means even a holder with no AdView will load on its next
            // showAd.
            adPosition = -1;

            AdViewContainer adContainer = this.binding.adContainer;
            AdView adView = adContainer.adView;
            if (adView != null) {
                ViewGroup adHolder = adContainer.binding.adHolder;
                Intrinsics.checkNotNullExpressionValue(adHolder, "binding.adHolder");
                adHolder.removeView(adView);
            }
        }

        public final void showAd() {
            // Example: after loading at position 4, binding again at 4 does nothing. After
            // recycleAd sets -1, position 4 loads again.
            if (getBindingAdapterPosition() == adPosition) return;
            adPosition = getBindingAdapterPosition();
            binding.adContainer.loadAd();
        }
    }
}
