/*
 * Shows a web offer in a WebView and switches between loading, content and error views as
 * OfferWebViewClient reports results. Link, dial and email requests are passed on to
 * IntentFactory. onAttach reads the arguments, logs the opening and starts the session timer, and
 * onDetach reports the total time. Both timers pause in onStop and resume in onStart, so only time
 * in the foreground counts. Back presses step through WebView history before the screen is left.
 */
package com.zaltelor.mobile.offers.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.binding.hide
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.show
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.GenericErrorView
import com.zaltelor.mobile.document.WebOfferTracker
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.webview.client.OfferWebViewClient
import com.zaltelor.mobile.offers.webview.analytics.tracker.WebOffersTracker
import com.zaltelor.mobile.offers.webview.analytics.tracker.WebOffersTrackerImpl
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OffersWebViewFragment :
    Fragment(R.layout.fragment_offers_webview_fragment),
    OfferWebViewClient.StateListener,
    OfferWebViewClient.InteractorListener,
    WebViewListener,
    FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<WebOffersTrackerImpl>

    @Inject
    lateinit var headersHandler: WebOffersHeaders

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var webOffersAnalytics: WebOfferTracker

    private lateinit var viewModel: WebOffersTracker
    private lateinit var offerData: WebOfferData
    private var initialUrl: String? = null

    /**
     * The session timer runs from attach to detach. The page timer restarts on each finished page
     * and measures how long the previous URL was shown.
     */
    private val sessionTimer = ElapsedTimer()
    private val pageTimer = ElapsedTimer()
    private var currentUrl = ""

    private var state: LoadState = LoadState.LOADING

    /**
     * Exposed through fullscreenConfiguration. It hides the bottom navigation bar and keeps the
     * status bar drawn above the content.
     */
    private val fullscreenConfig =
        FullscreenConfig(
            hidesBottomNavigationBar = true,
            drawsBehindStatusbar = false,
            statusbarColor = R.color.pickled_bluewood,
        )

    //region OfferWebViewClient

    override fun onPageLoaded(url: String) {
        setState(LoadState.ACTIVE)

        // A redirect is tracked only when the finished URL differs from the previous one. The
        // first load matches the initial URL set in onAttach, so it only restarts the timer.
        if (url != currentUrl) {
            // Rounds to whole seconds, so 1499 ms gives 1 and 1500 ms gives 2. Reading
            // elapsedMillis also stops pageTimer, and the restart below starts it again.
            val elapsedSeconds = Math.round(pageTimer.elapsedMillis / 1000.0)
            viewModel.trackRedirect(offerData, elapsedSeconds, currentUrl, url)
        }

        currentUrl = url
        pageTimer.restart()
    }

    override fun onLoadFailed() {
        setState(LoadState.ERROR)
    }

    //endregion

    //region InteractorListener

    override fun openDeepLink(pdfUrl: String) {
        val activity = requireActivity()
        intentUtils.startActivitySafely(activity, Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)))
    }

    override fun dialPhone(phoneNumber: String) {
        val activity = requireActivity()
        intentUtils.startActivitySafely(activity, intentUtils.createDialUriIntent(phoneNumber))
    }

    override fun sendEmail(emails: Array<String>, subject: String, type: String, chooserTitle: String) {
        startActivity(
            intentUtils.createEmailChooserIntent(type, chooserTitle, subject, *emails)
        )
    }

    //endregion

    //region FullscreenConfigProvider / WebViewListener

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override fun onDismiss() {
        // If the WebView has history, a dismiss goes back one page; otherwise the fragment leaves
        // the navigation stack.
        if (isEnabled()) {
            requireView().findViewById<WebView?>(R.id.webView)?.goBack()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun isEnabled(): Boolean =
        view?.findViewById<WebView?>(R.id.webView)?.canGoBack() ?: false

    //endregion

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and obtainViewModel, so the factory and the other
        // lateinit fields are set before they are used.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, WebOffersTrackerImpl::class.java)
        // Throws when the fragment has no argument bundle or when a required argument is missing.
        val args = OffersWebViewFragmentArgs.fromBundle(arguments!!)
        initialUrl = args.url
        offerData = args.webOffersData
        currentUrl = initialUrl.orEmpty()
        viewModel.trackUrlOpened(offerData, initialUrl.orEmpty())
        // Starts the session clock at attach, so the resume call in onStart is a no-op while the
        // timer is already running.
        sessionTimer.restart()
    }

    override fun onDetach() {
        // onStop has already paused the timer by now, so the value counts only the time the
        // fragment was started.
        val elapsedSeconds = Math.round(sessionTimer.elapsedMillis / 1000.0)
        viewModel.trackOfferViewed(offerData, elapsedSeconds)
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        sessionTimer.resume()
        pageTimer.resume()
    }

    override fun onStop() {
        sessionTimer.pause()
        pageTimer.pause()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // A retry reloads the original URL from the arguments, not the page that failed.
        requireView().findViewById<GenericErrorView>(R.id.errorView).retryClickListener = {
            startLoad(initialUrl)
        }
        setupToolbar()
        loadUrlWithHeaders(initialUrl.orEmpty())
    }

    /**
     * Does nothing for a null URL. Otherwise it shows the loading view, clears WebView history so
     * onDismiss has no earlier pages to step back into, and loads again.
     */
    private fun startLoad(initialUrl: String?) {
        if (initialUrl != null) {
            setState(LoadState.LOADING)
            requireView().findViewById<WebView>(R.id.webView).clearHistory()
            loadUrlWithHeaders(initialUrl)
        }
    }

    private fun setState(newState: LoadState) {
        state = newState
        // The state is always stored, but the views are updated only while the fragment is added.
        if (isAdded) {
            updateVisibility(true)
        }
    }

    private fun setupToolbar() {
        val args = OffersWebViewFragmentArgs.fromBundle(arguments!!)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            title = args.title
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            // The toolbar arrow always leaves the screen, unlike onDismiss, which first walks back
            // through WebView history.
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.webViewClient = OfferWebViewClient(this, this, webOffersAnalytics, offerData)
        webView.webChromeClient = WebChromeClient()
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    private fun loadUrlWithHeaders(url: String) {
        val args = OffersWebViewFragmentArgs.fromBundle(arguments!!)
        val webView = requireView().findViewById<WebView>(R.id.webView)
        // Headers are rebuilt for every load from the offer's verticalId, so each request carries
        // the session token current at that moment.
        webView?.loadUrl(url, headersHandler.getHeaders(args.webOffersData.verticalId))
    }

    private fun updateVisibility(animate: Boolean) {
        // Each state shows exactly one of the web, loading and error views and hides the other
        // two.
        when (state) {
            LoadState.LOADING -> {
                requireView().findViewById<View>(R.id.webView).hide(animate)
                requireView().findViewById<View>(R.id.errorView).hide(animate)
                requireView().findViewById<View>(R.id.loadingView).show(animate)
            }
            LoadState.ACTIVE -> {
                requireView().findViewById<View>(R.id.loadingView).hide(animate)
                requireView().findViewById<View>(R.id.errorView).hide(animate)
                requireView().findViewById<View>(R.id.webView).show(animate)
            }
            LoadState.ERROR -> {
                requireView().findViewById<View>(R.id.webView).hide(animate)
                requireView().findViewById<View>(R.id.loadingView).hide(animate)
                requireView().findViewById<View>(R.id.errorView).show(animate)
            }
        }
    }

    /**
     * LOADING is the starting state. Client callbacks move it to ACTIVE or ERROR, and a retry
     * moves it back to LOADING.
     */
    enum class LoadState {
        LOADING,
        ACTIVE,
        ERROR
    }
}
