/*
 * Shows a web page inside the fragment, under a toolbar with a title, using the title and URL
 * stored by createBundle. onAttach injects dependencies before any view callback, so devAnalytics
 * is ready when needed. onViewCreated sets up the WebView, applies the title if one was given, and
 * loads the URL. If there is no URL, it reports a custom error through CrashReporter instead.
 * Finally it makes the toolbar's navigation icon go back.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.R.color as ColorResources
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OfferDocumentViewerFragment : Fragment(), FullscreenConfigProvider {

    @Inject
    lateinit var devAnalytics: CrashReporter

    /**
     * This is a fixed configuration exposed through FullscreenConfigProvider, made of two false
     * flags and the pickled_bluewood colour resource.
     */
    override val fullscreenConfiguration: FullscreenConfig =
        FullscreenConfig(false, false, ColorResources.pickled_bluewood)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and fills devAnalytics. If reportNullWebViewUrl
        // touched it while uninjected, the lateinit access would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(LayoutResources.fragment_offers_document_viewer, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = requireView().findViewById<WebView>(ResourceIds.documentWebview)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to an external browser.
        webView.webViewClient = WebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
        }

        (arguments?.getString("title") as String?)?.let {
            requireView().findViewById<Toolbar>(ResourceIds.toolbar).title = it
        }

        (arguments?.getString("url") as String?)?.let {
            webView.loadUrl(it)
        } ?: reportNullWebViewUrl()

        requireView().findViewById<Toolbar>(ResourceIds.toolbar)
            .setNavigationOnClickListener {
                findNavController().navigateUp()
            }
    }

    private fun reportNullWebViewUrl() {
        devAnalytics.trackCustomError("offer_detail_null_web_view_url")
    }

    companion object {
        // Builds the arguments read in onViewCreated
        fun createBundle(title: String, url: String): Bundle {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            return bundle
        }
    }
}
