/*
 * Holds the views of one card item, a CardView root with image and text children, all supplied
 * already found by the caller.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class AppItemBinding implements ViewBinding {
    public final AppCompatImageView ivBit;
    public final MaterialTextView tvName;
    public final AppCompatImageView ivDroid;
    public final AppCompatImageView ivFramework;
    public final MaterialTextView tvDroid;
    public final MaterialTextView tvPackageName;
    public final CardView rootView;
    public final AppCompatImageView ivBundle;
    public final AppCompatImageView ivIcon;
    public final MaterialTextView tvApi;
    public final MaterialTextView tvMoreInfo;
    public final CardView card;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Views are assigned strictly by position, in alphabetical order of field names: iconCard goes
     * to card, appIcon through statusIcon go to ivBit, ivBundle, ivDroid, ivFramework and ivIcon,
     * and nameView through sizeView go to tvApi, tvDroid, tvMoreInfo, tvName and tvPackageName.
     * Callers must keep this order when the layout changes.
     */
    public AppItemBinding(CardView root, CardView iconCard, AppCompatImageView appIcon, AppCompatImageView shareIcon, AppCompatImageView deleteIcon, AppCompatImageView openIcon, AppCompatImageView statusIcon, MaterialTextView nameView, MaterialTextView packageView, MaterialTextView versionView, MaterialTextView dateView, MaterialTextView sizeView) {
        this.rootView = root;
        this.card = iconCard;
        this.ivBit = appIcon;
        this.ivBundle = shareIcon;
        this.ivDroid = deleteIcon;
        this.ivFramework = openIcon;
        this.ivIcon = statusIcon;
        this.tvApi = nameView;
        this.tvDroid = packageView;
        this.tvMoreInfo = versionView;
        this.tvName = dateView;
        this.tvPackageName = sizeView;
    }
}
