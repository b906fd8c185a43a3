/*
 * A full-screen dialog that decodes the file named by its path argument and shows it as
 * syntax-highlighted XML in a WebView, with a button to share the decoded text. onCreateView
 * inflates and holds the binding, and onDestroyView drops it. In between, onViewCreated reads the
 * arguments, decodes on the IO dispatcher, wraps the escaped text in an HTML page and loads it.
 */
package app.ui

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.databinding.WebLoadingBinding
import app.main.decodeSource
import app.util.shareText
import com.alretia.appcheckes.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class XmlSourceDialog : BaseXmlSourceDialog() {

    /**
     * Non-null only between onCreateView and onDestroyView, so it is read through the local copy
     * in onViewCreated.
     */
    private var binding: WebLoadingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = WebLoadingBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun getTheme(): Int = R.style.FullscreenDialogTheme

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string rather than null.
        val title = requireArguments().getString(ARG_TITLE).orEmpty()
        val path = requireArguments().getString(ARG_PATH).orEmpty()
        // The coroutine below runs in viewLifecycleOwner's scope, so it is cancelled at suspension
        // points once this view is destroyed.
        val binding = binding!!

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Stays invisible until onPageFinished reveals it and hides the progress indicator.
        binding.webView.isInvisible = true
        binding.tvTitle.text = title

        viewLifecycleOwner.lifecycleScope.launch {
            binding.progress.show()

            // Any exception from decoding is turned into null, so a failure and a null result both
            // take the toast-and-dismiss path.
            val text = try {
                withContext(Dispatchers.IO) {
                    File(path).decodeSource()
                }
            } catch (e: Exception) {
                null
            }

            if (text == null) {
                Toast.makeText(requireContext(), "Decoding error...", Toast.LENGTH_SHORT)
                    .show()
                dismiss()
                return@launch
            }

            // The share listener is attached only after decoding succeeds, so before that the
            // button does nothing.
            binding.btnShare.setOnClickListener {
                requireContext().shareText(text, "text/plain", null, title)
            }

            // Any night mode other than an explicit "no", including undefined, picks the dark
            // stylesheet.
            val isDarkMode =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO
            val style = if (isDarkMode) "stackoverflow-dark" else "stackoverflow-light"
            // background color as six hex digits, alpha dropped
            val background = (requireContext().getColor(R.color.background) and 0xffffff)
                .toString(16).padStart(6, '0')
            // The source is HTML-escaped, so its tags show as text. The background hex is padded
            // to six digits; for example, 0xFF0000FF masks to 0xFF, which is "ff" and is padded to
            // "0000ff".
            val html = """
                    <!DOCTYPE html>
                    <html>
                    <head>
                        <meta name="viewport" content="width=device-width, initial-scale=1, minimum-scale=0.25">
                        <style>
                            html { background: #$background; }
                            body { padding: 0; margin: 0; font-size: .8em; }
                            pre { margin:0; display: inline-block; }
                            code { padding: 24px; }
                        </style>
                        <link rel="stylesheet" href="$style.css">
                        <script src="file:///android_asset/highlight.pack.js"></script>
                    </head>
                    <body>
                        <pre><code class="xml">${TextUtils.htmlEncode(text)}</code></pre>
                        <script>
                            hljs.configure({
                              tabReplace: '  ', // 4 spaces
                            });
                            hljs.highlightAll();
                        </script>
                    </body>
                    </html>
                """.trimIndent()

            // JavaScript must be on for the hljs calls in the page to run the highlighting.
            binding.webView.settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccess = true
                @Suppress("SetJavaScriptEnabled")
                javaScriptEnabled = true
            }
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    binding.webView.isVisible = true
                    binding.progress.hide()
                }
            }
            // The base URL makes the relative "$style.css" link resolve to a file in the app's
            // assets.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/", html, "text/html", "UTF-8", null
            )
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_PATH = "path"
    }
}
