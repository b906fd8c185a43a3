/*
 * Holds an icon and two text views under a root of any View type, all supplied by the caller; it
 * neither inflates nor looks anything up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextIconBinding implements ViewBinding {
    public final AppCompatImageView ivIcon;
    public final View rootView;
    public final MaterialTextView tvText;
    public final MaterialTextView tvLabel;

    /**
     * titleView is stored as tvLabel and subtitleView as tvText.
     */
    public TextIconBinding(View rootView, AppCompatImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView) {
        this.rootView = rootView;
        this.ivIcon = iconView;
        this.tvLabel = titleView;
        this.tvText = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
