/*
 * Inflates the dlg_xml_source layout, a LinearLayout with close and share buttons, a progress
 * indicator, a title and a WebView, and keeps them as fields.
 */
package app.databinding;

import com.alretia.appcheckes.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class WebLoadingBinding implements ViewBinding {
    public final MaterialButton btnShare;
    public final CircularProgressIndicator progress;
    public final MaterialButton btnClose;
    public final LinearLayout rootView;
    public final WebView webView;
    public final MaterialTextView tvTitle;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Fields follow position: retryButton becomes btnClose and openButton becomes btnShare, then
     * the progress indicator, the title and the web view follow in that order.
     */
    public WebLoadingBinding(LinearLayout rootView, MaterialButton retryButton, MaterialButton openButton, CircularProgressIndicator progressIndicator, MaterialTextView messageView, WebView webView) {
        this.rootView = rootView;
        this.btnClose = retryButton;
        this.btnShare = openButton;
        this.progress = progressIndicator;
        this.tvTitle = messageView;
        this.webView = webView;
    }

    public static WebLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Lookups are not checked: a missing id leaves that field null, while a root that is not a
        // LinearLayout throws ClassCastException after any attach has already happened.
        View root = inflater.inflate(R.layout.dlg_xml_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebLoadingBinding((LinearLayout) root, root.findViewById(R.id.btnClose), root.findViewById(R.id.btnShare),
                root.findViewById(R.id.progress), root.findViewById(R.id.tvTitle), root.findViewById(R.id.webView));
    }
}
