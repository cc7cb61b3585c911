/*
 * Shows a web page in a WebView driven by WebAppPresenter. Navigation arguments go to the
 * presenter, and each view data it emits sets the toolbar title and loads the URL. Its one-shot
 * navigation events open deep links, open external pages or step the WebView back. Dependencies
 * are injected in onAttach, before onViewCreated wires the toolbar, content state, WebView and
 * observers. As a WebViewListener, isEnabled reports whether the WebView can go back, and
 * onDismiss steps back one page.
 */
package com.zaltelor.mobile.webview.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.webapp.debug.FluxMonitorFragment
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import com.zaltelor.mobile.webview.view.model.WebViewAction
import com.zaltelor.mobile.webview.view.model.Dismiss
import com.zaltelor.mobile.webview.view.model.NavigateDeepLink
import com.zaltelor.mobile.webview.view.model.OpenExternalWeb
import com.zaltelor.mobile.webview.view.model.WebViewViewData
import com.zaltelor.mobile.webviewlib.R
import com.zaltelor.mobile.webapp.presenter.WebAppPresenter
import com.zaltelor.mobile.webview.tracking.WebViewEventTracker
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WebViewFragment : BaseFragment(), FullscreenConfigProvider, WebViewListener {

    @Inject
    lateinit var settingService: NetworkState

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var factory: ViewModelFactory<WebAppPresenter>

    private val viewModel: WebAppPresenter by viewModels { factory }
    private val args: WebViewFragmentArgs by navArgs()

    @Inject
    lateinit var fluxMonitor: FluxMonitorViewModel

    @Inject
    lateinit var analytics: WebViewEventTracker

    /**
     * The value is lazy, so navArgs are read only on first access. The default preset is used when
     * navigation passed no config.
     */
    override val fullscreenConfiguration: FullscreenConfig by lazy {
        args.fullScreenConfig ?: FullscreenConfigProvider.presets.defaultConfig
    }

    override val layoutResource = R.layout.fragment_webview_lib

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields and the viewModels factory
        // are set before any lifecycle step reads them; an earlier read would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from another screen reports the display again.
        analytics.reportWebViewDisplayed(viewModel.webViewUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden before back handling goes to the activity.
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }

        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)!!
            .also { it.addTopPaddingForStatusBar() }

        // This runs before setupContentState and configureWebView, which use the presenter's
        // loadUrl, webClient and nativeBridge.
        viewModel.initialize(args.url, args.relativeUrl, args.title, args.shouldOverrideUrlLoading)

        setupContentState()
        configureWebView()

        // The debug label is set up only when isMetered() returns true; otherwise it keeps its
        // layout visibility.
        if (settingService.isMetered()) {
            setupDebugView()
        }

        val viewData = viewModel.getViewData()
        // Every emitted value goes through onNext, which sets the title and loads the URL again.
        viewData.observeResourceCallbacks(
            viewLifecycleOwner,
            onNext = { onNext(it) }
        )
        // The same view data is passed to ContentStateLayout.observe, tied to the view lifecycle
        // like the other observers.
        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)!!.observe(viewData, viewLifecycleOwner)
        viewModel.getNavigationEvents().observeWithOwner(viewLifecycleOwner) { onEvent(it) }
    }

    override fun onDismiss() {
        requireView().findViewById<WebView>(R.id.webView)!!.goBack()
    }

    override fun isEnabled(): Boolean {
        return requireView().findViewById<WebView>(R.id.webView)!!.canGoBack()
    }

    private fun onEvent(event: Event<out WebViewAction>) {
        // getContentIfNotHandled returns null once the event has been consumed, so an event
        // delivered again after re-observing falls into the null branch and does nothing.
        when (val action = event.getContentIfNotHandled()) {
            is NavigateDeepLink -> {
                // The back stack is popped before the deep link opens, so with closeItself the web
                // screen does not stay under the new destination.
                if (action.closeItself) {
                    findNavController().popBackStack()
                }
                screenNavigator.openDeeplink(action.deepLink)
            }
            is OpenExternalWeb -> {
                if (action.useCustomTab) {
                    handleCtaClick(action.url)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(action.url)
                    intentUtils.startActivitySafely(requireContext(), intent)
                }
            }
            is Dismiss -> onDismiss()
            null -> Unit
        }
    }

    private fun onNext(viewData: WebViewViewData) {
        requireView().findViewById<Toolbar>(R.id.toolbar)!!.title = viewData.title
        requireView().findViewById<WebView>(R.id.webView)!!.loadUrl(viewData.url)
    }

    private fun configureWebView() {
        // JavaScript and DOM storage are switched on, and page loading goes through the
        // presenter's client. The native bridge is exposed to page scripts under the name from
        // getName().
        requireView().findViewById<WebView>(R.id.webView)!!.settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView)!!.settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webView)!!.webViewClient = viewModel.webClient
        requireView().findViewById<WebView>(R.id.webView)!!.addJavascriptInterface(
            viewModel.nativeBridge.getJavaScriptBridge(),
            viewModel.nativeBridge.getName()
        )
    }

    private fun setupContentState() {
        // The first listener retries loading through the presenter, and the second opens the
        // default email intent.
        requireView().findViewById<ContentStateLayout>(R.id.contentStateLayout)!!.setClickListeners(
            {
                viewModel.loadUrl()
            },
            {
                startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
            }
        )
    }

    private fun setupDebugView() {
        fluxMonitor
            .itemsLiveData
            .observeWithOwner(viewLifecycleOwner) {
                // The label shows the first item's title, or stays empty when the list is empty or
                // the title is null.
                requireView().findViewById<TextView>(R.id.debugView)!!.text = it.firstOrNull()?.title ?: ""
            }
        fluxMonitor.bindNativeBridge(viewModel.nativeBridge)
        requireView().findViewById<TextView>(R.id.debugView)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.debugView)!!.setOnClickListener {
            FluxMonitorFragment.newInstance(fluxMonitor.items).apply {
                // Clearing from the sheet empties both the label and the monitor's stored items,
                // so the label and the list stay in step.
                clearCallback = {
                    this@WebViewFragment.requireView().findViewById<TextView>(R.id.debugView)!!.text = ""
                    fluxMonitor.clearItems()
                }
            }.show(parentFragmentManager, "FluxMonitorFragment")
        }
    }
}
