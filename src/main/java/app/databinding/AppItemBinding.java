package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for one app row in a list: icon, action icons, name, package, version, date and
 * size.
 */
public final class AppItemBinding implements ViewBinding {
    public final AppCompatImageView appIcon;
    public final MaterialTextView dateView;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView openIcon;
    public final MaterialTextView packageView;
    public final MaterialTextView sizeView;
    public final CardView rootView;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView statusIcon;
    public final MaterialTextView nameView;
    public final MaterialTextView versionView;
    public final CardView iconCard;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments are positional; swapping two views of the same type compiles but binds the wrong
     * view.
     */
    public AppItemBinding(CardView root, CardView iconCard, AppCompatImageView appIcon, AppCompatImageView shareIcon, AppCompatImageView deleteIcon, AppCompatImageView openIcon, AppCompatImageView statusIcon, MaterialTextView nameView, MaterialTextView packageView, MaterialTextView versionView, MaterialTextView dateView, MaterialTextView sizeView) {
        this.rootView = root;
        this.iconCard = iconCard;
        this.appIcon = appIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.openIcon = openIcon;
        this.statusIcon = statusIcon;
        this.nameView = nameView;
        this.packageView = packageView;
        this.versionView = versionView;
        this.dateView = dateView;
        this.sizeView = sizeView;
    }
}
