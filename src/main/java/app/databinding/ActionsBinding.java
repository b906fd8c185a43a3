/*
 * Holds direct references to the views of the frag_app_details layout, plus a nested
 * DetailsBinding for its values section, so callers reach each view through a field instead of
 * repeated lookups.
 */
package app.databinding;

import com.alretia.appcheckes.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionsBinding implements ViewBinding {
    public final MaterialButton btnAppBundle;
    public final AppCompatImageView ivIcon;
    public final MaterialButton btnManifest;
    public final View rootView;
    public final MaterialButton btnPermissions;
    public final MaterialButton btnNativeLibs;
    public final MaterialButton btnRawInfo;
    public final MaterialTextView tvName;
    /**
     * Built from the view with id values, so its own lookups search only that subtree.
     */
    public final DetailsBinding values;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments after the root go into fields by position, in alphabetical order of the field
     * names, whatever each parameter is called.
     */
    public ActionsBinding(View rootView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, AppCompatImageView iconView, MaterialTextView titleView, DetailsBinding detailsBinding) {
        this.rootView = rootView;
        this.btnAppBundle = firstButton;
        this.btnManifest = secondButton;
        this.btnNativeLibs = thirdButton;
        this.btnPermissions = fourthButton;
        this.btnRawInfo = fifthButton;
        this.ivIcon = iconView;
        this.tvName = titleView;
        this.values = detailsBinding;
    }

    public static ActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout
        // parameters; attaching is done separately, and asking for it with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.frag_app_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActionsBinding(root, root.findViewById(R.id.btnAppBundle), root.findViewById(R.id.btnManifest),
                root.findViewById(R.id.btnNativeLibs), root.findViewById(R.id.btnPermissions), root.findViewById(R.id.btnRawInfo),
                root.findViewById(R.id.ivIcon), root.findViewById(R.id.tvName), DetailsBinding.bind(root.findViewById(R.id.values)));
    }
}
