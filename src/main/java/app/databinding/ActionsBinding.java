package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for an actions layout with five buttons plus a nested details binding.
 */
public final class ActionsBinding implements ViewBinding {
    public final MaterialButton firstButton;
    public final AppCompatImageView iconView;
    public final MaterialButton secondButton;
    public final View rootView;
    public final MaterialButton fourthButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fifthButton;
    public final MaterialTextView titleView;
    public final DetailsBinding detailsBinding;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The nested details binding is stored whole, so its views are reached through detailsBinding
     * rather than as fields here.
     */
    public ActionsBinding(View rootView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, AppCompatImageView iconView, MaterialTextView titleView, DetailsBinding detailsBinding) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailsBinding = detailsBinding;
    }
}
