/*
 * Holds the views of a card layout: an outer and an inner MaterialCardView, an icon, a linear
 * progress bar and four text views, all supplied by the caller.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
    public final AppCompatImageView ivApiIcon;
    public final LinearProgressIndicator progress;
    public final MaterialTextView tvApiIcon;
    public final MaterialTextView tvAppCount;
    public final MaterialTextView tvApiName;
    public final MaterialCardView rootView;
    public final MaterialTextView tvPercentage;
    public final MaterialCardView secondCard;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Position decides the field: card becomes rootView, secondary becomes secondCard, then the
     * image, the progress bar and the four text views fill ivApiIcon, progress, tvApiIcon,
     * tvApiName, tvAppCount and tvPercentage in that order.
     */
    public CardItemBinding(MaterialCardView card, MaterialCardView secondary, AppCompatImageView imageView, LinearProgressIndicator linearProgressIndicator, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView valueView, MaterialTextView footerView) {
        this.rootView = card;
        this.secondCard = secondary;
        this.ivApiIcon = imageView;
        this.progress = linearProgressIndicator;
        this.tvApiIcon = titleView;
        this.tvApiName = subtitleView;
        this.tvAppCount = valueView;
        this.tvPercentage = footerView;
    }
}
