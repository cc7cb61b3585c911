/*
 * Shows the timeline web page in a WebView that TimelineViewModel drives. When the view is
 * created, it wires the observers, adds an optional back arrow, sets up the WebView with the view
 * model's JavaScript bridge, and hooks up the help button and the blur. It then asks the view
 * model to start and to fetch the URL. The URL comes back through the ResultObserver callbacks,
 * which toggle the progress indicator and then either load the page or show a retry dialog.
 * WebView load failures go back to the view model, and a Navigated event sends the WebView one
 * page back. On metered networks, a debug label shows items from FluxMonitorViewModel.
 */
package com.zaltelor.mobile.timeline.presentation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.core.utils.navigation.BottomNavigationConfiguration
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.setupStandardBlur
import com.zaltelor.mobile.design.dashboard.helpview.HelpViewContract
import com.zaltelor.mobile.resources11.R
import com.zaltelor.mobile.resources11.TimelineAnalytics
import com.zaltelor.mobile.timeline.presentation.viewmodel.TimelineState
import com.zaltelor.mobile.timeline.presentation.viewmodel.TimelineViewModel
import com.zaltelor.mobile.webapp.debug.FluxMonitorFragment
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_timeline.*

class TimelineFragment : Fragment(), ResultObserver<String>, FullscreenConfigProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TimelineViewModel>

    @Inject
    lateinit var timelineAnalytics: TimelineAnalytics

    @Inject
    lateinit var fluxMonitor: FluxMonitorViewModel

    @Inject
    lateinit var settingService: NetworkState

    @Inject
    lateinit var intentUtils: IntentFactory

    lateinit var viewModel: TimelineViewModel
    private lateinit var blurBackgroundProvider: HelpViewContract

    // Holds the blur-click subscription for the current view.
    private val disposables = CompositeDisposable()

    // Built fresh on each read: the bottom bar stays visible and content is not drawn under the
    // status bar.
    override val fullscreenConfiguration: FullscreenConfig
        get() = createFullscreenConfig()

    // The spinner is hidden before the page starts loading, so it covers only the URL fetch, not
    // the page load.
    override fun onNext(timelineUrl: String) {
        progressIndicator.visibility = View.GONE
        webView.loadUrl(timelineUrl)
    }

    override fun onError(error: Throwable) {
        progressIndicator.visibility = View.GONE
        showErrorDialog()
    }

    // Shows the indicator whatever the flag is; only onNext and onError hide it again.
    override fun onLoading(loading: Boolean) {
        progressIndicator.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        // Injected fields are filled here, so they are ready before onViewCreated uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The host activity must implement HelpViewContract; if it does not, attaching fails with
        // IllegalStateException.
        blurBackgroundProvider = context as? HelpViewContract
            ?: throw IllegalStateException("Context has to implement BlurBackgroundProvider.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_timeline, container, false)

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add its
        // subscription again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be assigned before setupWebView, which reads viewModel.nativeBridge.
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel = obtainViewModel(viewModelFactory, TimelineViewModel::class.java)
        viewModel.viewData.observeResource(viewLifecycleOwner, observer = this)
        viewModel.navigationState.observeWithOwner(viewLifecycleOwner, ::onEvent)
        // A missing arguments bundle throws here. Keys missing from a present bundle fall back to
        // the defaults in fromBundle.
        val fragmentArgs = TimelineFragmentArgs.fromBundle(arguments!!)
        if (fragmentArgs.backArrowVisible) {
            // mutate gives this drawable its own state, so the white tint does not change other
            // uses of the same resource.
            val backArrowDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)!!.mutate()

            backArrowDrawable.setTint(ContextCompat.getColor(requireContext(), R.color.white))
            toolbar.navigationIcon = backArrowDrawable
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // The WebView client and bridge are installed before fetchTimelineUrl, so they are already
        // in place when onNext loads the URL.
        setupWebView()
        setupHelpView()
        timelineAnalytics.navigateToTimeline()
        viewModel.start()
        viewModel.fetchTimelineUrl()
        // Each click from the host re-applies the blur over blurView, using the host's view with
        // radius 0.
        disposables.add(
            blurBackgroundProvider
                .getClicks()
                .subscribe {
                    blurView.setupStandardBlur(
                        blurBackgroundProvider.getView(),
                        blurRadius = 0f
                    )
                })
        // The debug monitor is set up only when the network reports as metered.
        if (settingService.isMetered()) {
            setupFluxMonitor()
        }
    }

    private fun createFullscreenConfig() = FullscreenConfig(
        hidesBottomNavigationBar = false,
        drawsBehindStatusbar = false,
        bottomNavigationBarConfiguration = BottomNavigationConfiguration(
            R.color.transparent_white,
            R.color.white
        )
    )

    private fun onEvent(event: Event<TimelineState>) {
        // Only a Navigated state moves the WebView one page back; any other state is ignored.
        if (event.peekContent() == TimelineState.Navigated) {
            webView.goBack()
        }
    }

    private fun setupHelpView() {
        helpView.setOnClickListener { viewModel.openTimelineHelp() }
    }

    // Enables JavaScript and DOM storage for the page, then exposes the view model's bridge object
    // to page scripts under the name returned by getName. The transparent background lets the
    // views behind the WebView show through.
    private fun setupWebView() {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webView.webViewClient = TimelineWebViewClient()
        webView.addJavascriptInterface(
            viewModel.nativeBridge.getJavaScriptBridge(),
            viewModel.nativeBridge.getName()
        )
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    @SuppressLint("SetTextI18n")
    private fun setupFluxMonitor() {
        // Shows the title of the first monitored item, or empty text when there are no items.
        fluxMonitor.itemsLiveData.observeWithOwner(this) {
            debugView.text = it.firstOrNull()?.title ?: ""
        }

        fluxMonitor.bindNativeBridge(viewModel.nativeBridge)
        debugView.visibility = View.VISIBLE

        // Tapping the label opens the full item list in a dialog, whose clear callback empties
        // both the label and the monitor's stored items. If fragmentManager is null, nothing is
        // shown.
        debugView.setOnClickListener {
            val monitorFragment = FluxMonitorFragment.newInstance(fluxMonitor.items)
            monitorFragment.clearCallback = {
                debugView.text = ""
                fluxMonitor.clearItems()
            }
            fragmentManager?.let { monitorFragment.show(it, "FluxMonitorFragment") }
        }
    }

    // Hides the WebView while the dialog is up. "Try again" shows it and fetches the URL again,
    // which goes back through onLoading and then onNext or onError. "Contact us" starts an email
    // intent and leaves the WebView hidden.
    private fun showErrorDialog() {
        webView.visibility = View.INVISIBLE
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.timeline_generic_error_title)
            setMessage(R.string.timeline_generic_error_message)
            setPositiveButton(R.string.timeline_generic_error_button_try_again) { _, _ ->
                webView.visibility = View.VISIBLE
                viewModel.fetchTimelineUrl()
            }
            setNeutralButton(R.string.timeline_generic_error_button_contact_us) { _, _ ->
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        }.show()
    }

    // Reports failing URLs to the view model, both for load errors and for HTTP error responses.
    inner class TimelineWebViewClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            viewModel.onUrlRequest(failingUrl)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, response)
            // When request is null, request?.url.toString() gives the text "null", not a null
            // value.
            viewModel.onUrlRequest(request?.url.toString())
        }
    }
}
