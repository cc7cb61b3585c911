/*
 * Hosts a JavaScript-enabled WebView whose URL comes from the presenter's view data, and turns the
 * presenter's one-shot navigation events into in-app navigation, browser launches or a review
 * prompt. onViewCreated starts the load with the benefits flag from the arguments, then wires
 * retry and contact actions, the WebView clients and the native bridge, and, on metered networks,
 * a debug monitor. The WebView clients report load and HTTP errors back to the presenter and ask
 * it whether to override each URL. Back handling steps through the WebView's history.
 */
package com.zaltelor.mobile.protect.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.protect.ProtectAnalytics
import com.zaltelor.mobile.protect.R
import com.zaltelor.mobile.protect.presentation.view.model.NavigateBack
import com.zaltelor.mobile.protect.presentation.view.model.NavigateById
import com.zaltelor.mobile.protect.presentation.view.model.NavigateDeepLink
import com.zaltelor.mobile.protect.presentation.view.model.NavigateUp
import com.zaltelor.mobile.protect.presentation.view.model.NavigationEvent
import com.zaltelor.mobile.protect.presentation.view.model.OpenExternalWeb
import com.zaltelor.mobile.protect.presentation.view.model.ProtectViewData
import com.zaltelor.mobile.protect.webview.ProtectWebPresenter
import com.zaltelor.mobile.protect.webview.ProtectWebView
import com.zaltelor.mobile.webapp.debug.FluxMonitorFragment
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_protect.*

class ProtectFragment : Fragment(), FullscreenConfigProvider, WebViewListener {

    override val fullscreenConfiguration = FullscreenConfig(false, false, R.color.pickled_bluewood)

    @Inject lateinit var settingService: NetworkState
    @Inject lateinit var screenNavigator: Navigator
    @Inject lateinit var intentUtils: IntentFactory
    @Inject lateinit var factory: ViewModelFactory<ProtectWebPresenter>
    @Inject lateinit var protectAnalytics: ProtectAnalytics
    @Inject lateinit var googleInAppReviewHelper: ReviewLauncher
    @Inject lateinit var inAppReviewAnalytics: InAppReviewAnalytics
    @Inject lateinit var fluxMonitor: FluxMonitorViewModel
    // Declared as the ProtectWebView interface but built as ProtectWebPresenter by the injected
    // factory, scoped to this fragment.
    private val viewModel: ProtectWebView by viewModels<ProtectWebPresenter> { factory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field is set before any later
        // lifecycle method reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_protect, container, false)
    }

    override fun onResume() {
        super.onResume()
        protectAnalytics.trackProtectScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was created without arguments; a bundle lacking the
        // key still yields benefits = false.
        val benefits = ProtectFragmentArgs.fromBundle(arguments!!)
        // The load is requested before the observers below are attached.
        viewModel.reloadProtect(benefits.benefits)
        setupContentState()
        setupWebView()
        // The debug monitor is wired only when isMetered() returns true; otherwise debugView keeps
        // its layout visibility.
        if (settingService.isMetered()) {
            setupFluxMonitor()
        }
        val viewData = viewModel.viewData
        // Each emitted ProtectViewData goes to onNext, while contentStateLayout observes the same
        // data to drive its own state.
        viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = ::onNext)
        contentStateLayout.observe(viewData, viewLifecycleOwner)
        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner, this::onEvent)
    }

    fun onNext(viewData: ProtectViewData) {
        // Each new view data reloads the WebView with its protectUrl.
        webView.loadUrl(viewData.protectUrl)
    }

    private fun onEvent(navigationEvent: Event<NavigationEvent>) {
        // getContentIfNotHandled yields null once the event was consumed, which lands in the null
        // branch, so each event acts at most once.
        when (val event = navigationEvent.getContentIfNotHandled()) {
            is NavigateById -> screenNavigator.navigateTo(event.navigationId)
            is NavigateDeepLink -> screenNavigator.openDeeplink(event.deepLink)
            is OpenExternalWeb -> {
                // With useCustomTab the URL goes through handleCtaClick; otherwise a plain
                // ACTION_VIEW intent is started through startActivitySafely.
                if (event.useCustomTab) {
                    handleCtaClick(event.url)
                } else {
                    intentUtils.startActivitySafely(requireContext(), Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(event.url)
                    })
                }
            }
            is NavigateBack -> {
                // NavigateBack does not leave the screen here; it requests an in-app review and
                // hands the launcher a callback that tracks the prompt.
                googleInAppReviewHelper.requestReview(requireActivity()) {
                    inAppReviewAnalytics.trackProtectPrompt()
                }
            }
            is NavigateUp -> onDismiss()
            null -> Unit
        }
    }

    private fun setupWebView() {
        // The page needs JavaScript and DOM storage, and the bridge object is exposed to its
        // scripts under the name the bridge supplies.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ProtectWebViewClient()
        webView.webChromeClient = ProtectWebChromeClient()
        webView.addJavascriptInterface(viewModel.nativeBridge.getJavaScriptBridge(), viewModel.nativeBridge.getName())
    }

    // Retry calls loadProtect, unlike onViewCreated, which passes the benefits flag to
    // reloadProtect.
    private fun setupContentState() =
        contentStateLayout.setClickListeners(
            retryClickListener = {
                viewModel.loadProtect()
            },
            contactUsClickListener = {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        )

    private fun setupFluxMonitor() {
        // debugView shows the first item's title, or an empty string when there are no items.
        fluxMonitor.itemsLiveData.observeWithOwner(viewLifecycleOwner, { item ->
            debugView.text = item.firstOrNull()?.title.orEmpty()
        })
        fluxMonitor.bindNativeBridge(viewModel.nativeBridge)
        debugView.isVisible = true
        debugView.setOnClickListener {
            val fluxMonitorFragment = FluxMonitorFragment.newInstance(fluxMonitor.items).apply {
                // Clearing from the dialog empties both the label and the monitor's item list.
                clearCallback = {
                    this@ProtectFragment.debugView.text = ""
                    fluxMonitor.clearItems()
                }
            }
            // Nothing is shown when fragmentManager is null, as it is once the fragment is
            // detached.
            fragmentManager?.let { fluxMonitorFragment.show(it, "FluxMonitorFragment") }
        }
    }

    override fun onDismiss() {
        // Back steps through the WebView's history, not the fragment stack.
        webView.goBack()
    }

    override fun isEnabled(): Boolean {
        // Back handling is enabled only while the WebView has history to go back to; for example,
        // on the first page canGoBack() is false.
        return webView.canGoBack()
    }

    // Shows the page's custom view, such as fullscreen media, over the whole activity and removes
    // it again on hide.
    inner class ProtectWebChromeClient: WebChromeClient() {

        /**
         * Resolved when the client is constructed in setupWebView, so the fragment must already be
         * attached to its activity.
         */
        private val contentFrame : FrameLayout = requireActivity().findViewById(android.R.id.content)!!
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A second show request while a view is already shown hides the current one; the new
            // view and callback are not kept.
            if (customView != null) {
                onHideCustomView()
                return
            }
            view.setBackgroundResource(R.color.black)
            customView = view
            customViewCallback = callback
            // -1 is MATCH_PARENT, so the custom view fills the content frame in both dimensions.
            contentFrame.addView(customView, FrameLayout.LayoutParams(-1, -1))
        }

        override fun onHideCustomView() {
            contentFrame.removeView(customView)
            // References are cleared after notifying WebView, so the next onShowCustomView is
            // accepted.
            customViewCallback?.onCustomViewHidden()
            resetCustomView()
        }

        private fun resetCustomView() {
            customView = null
            customViewCallback = null
        }
    }

    inner class ProtectWebViewClient : WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Subresource failures pass false for the main-frame flag; a null request yields the
            // string "null" and false.
            viewModel.onProtectLoad(request?.url.toString(), request?.isForMainFrame ?: false)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // This older overload passes the failing URL as a main-frame error.
            viewModel.onProtectLoad(failingUrl.toString(), true)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true stops the WebView from loading the URL itself; the presenter decides
            // from the host and the full URL.
            return viewModel.shouldOverrideUrl(request?.url?.host, request?.url.toString())
        }

        /**
         * The older overload derives the host with Uri.parse and applies the same rule.
         */
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            return viewModel.shouldOverrideUrl(Uri.parse(url).host, url)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            // HTTP error statuses are reported the same way as load errors, with the request's
            // main-frame flag.
            viewModel.onProtectLoad(request?.url.toString(), request?.isForMainFrame ?: false)
        }
    }
}
