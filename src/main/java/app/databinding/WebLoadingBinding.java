package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a screen showing a web page with loading, retry and open-elsewhere controls.
 */
public final class WebLoadingBinding implements ViewBinding {
    public final MaterialButton openButton;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton retryButton;
    public final LinearLayout rootView;
    public final WebView webView;
    public final MaterialTextView messageView;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Parameter order differs from field order; callers must pass views by position exactly as
     * declared.
     */
    public WebLoadingBinding(LinearLayout rootView, MaterialButton retryButton, MaterialButton openButton, CircularProgressIndicator progressIndicator, MaterialTextView messageView, WebView webView) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.openButton = openButton;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
        this.webView = webView;
    }
}
