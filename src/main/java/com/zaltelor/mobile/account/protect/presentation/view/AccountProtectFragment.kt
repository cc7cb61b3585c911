/*
 * Shows the account protection page in a WebView that AccountProtectPresenter drives. The
 * presenter's viewData supplies the URL to load and also sets the loading and error states shown
 * by ContentStateLayout. Its dialogState delivers one-shot effects, which the fragment turns into
 * navigation, deeplinks or external links. The inner client sends WebView URL changes and load
 * errors back to the presenter. isEnabled and onDismiss check and step back through the WebView's
 * own history.
 */
package com.zaltelor.mobile.account.protect.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.protect.presentation.view.effect.Dismiss
import com.zaltelor.mobile.account.protect.presentation.view.effect.NavigateBack
import com.zaltelor.mobile.account.protect.presentation.view.effect.OpenDeeplink
import com.zaltelor.mobile.account.protect.presentation.view.effect.OpenExternalWeb
import com.zaltelor.mobile.account.protect.presentation.view.effect.ViewEffect
import com.zaltelor.mobile.account.protect.presentation.view2.AccountProtectPresenter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AccountProtectFragment : BaseFragment(), WebViewListener, FullscreenConfigProvider {

  override val layoutResource = R.layout.fragment_account_protect

  @Inject
  lateinit var factory: ViewModelFactory<AccountProtectPresenter>
  /**
   * Resolved lazily on first access through factory, so injection in onAttach must have set
   * factory before onCreate reads viewModel.
   */
  private val viewModel: AccountProtectPresenter by viewModels {
    factory
  }

  @Inject
  lateinit var sectionAnalytics: SectionAnalytics

  @Inject
  lateinit var intentUtils: IntentFactory

  @Inject
  lateinit var screenNavigator: Navigator

  /**
   * Steps the WebView back one history entry; the NavigateBack effect also ends up here.
   */
  override fun onDismiss() {
    requireView().findViewById<WebView>(R.id.webView).goBack()
  }

  /**
   * True only while the WebView has history to go back to.
   */
  override fun isEnabled(): Boolean {
    val webView = requireView().findViewById<WebView>(R.id.webView)
    return webView.canGoBack()
  }

  override fun onAttach(context: Context) {
    // Fills the lateinit fields before super.onAttach, so they are set by the time onCreate first
    // touches viewModel.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This first read of viewModel creates or fetches the presenter through factory before start
    // is called.
    viewModel.start()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning from an external browser or email app reports the screen
    // again.
    sectionAnalytics.openProtect()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
    toolbar.addTopPaddingForStatusBar()
    toolbar.setNavigationOnClickListener {
      hideKeyboard()
      // The toolbar arrow goes through the activity's back handling rather than navigating
      // directly.
      activity?.onBackPressed()
    }

    val contentStateLayout = view.findViewById<ContentStateLayout>(R.id.contentStateLayout)
    contentStateLayout.ignoreTopPaddingForStatusBar()

    // Retry listeners and WebView settings, client and bridge are set before viewData is observed
    // so the first URL from viewData loads into a configured view.
    setupRetry()
    setupWebView()

    // Each URL emitted by viewData is passed to onNext and loaded into the WebView, and
    // observation ends with the view lifecycle.
    viewModel.viewData.observeResourceCallbacks(
      viewLifecycleOwner,
      onNext = ::onNext
    )

    // The same viewData also switches the layout between its loading, content and error states.
    contentStateLayout.observe(viewModel.viewData, viewLifecycleOwner)

    viewModel.dialogState.observeWithOwner(viewLifecycleOwner) { onEvent(it) }
  }

  private fun onEvent(action: Event<ViewEffect>) {
    // contentIfNotHandled yields each effect once, so a re-delivered event after a configuration
    // change does not repeat navigation; a handled event comes back null and is ignored.
    when (val content = action.getContentIfNotHandled()) {
      is OpenExternalWeb -> if (content.useCustomTab) {
        // With useCustomTab the URL goes to handleCtaClick; otherwise an ACTION_VIEW intent for it
        // is started through startActivitySafely.
        handleCtaClick(content.url)
      } else {
        Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse(content.url)
        }.also {
          intentUtils.startActivitySafely(requireContext(), it)
        }
      }
      is NavigateBack -> onDismiss()
      is Dismiss -> findNavController().navigateUp()
      is OpenDeeplink -> screenNavigator.openDeeplink(content.url)
      // A handled event yields null and does nothing.
      null -> Unit
    }
  }

  private fun onNext(url: String) {
    requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
  }

  private fun setupWebView() {
    val webSettings = requireView().findViewById<WebView>(R.id.webView).settings
    // JavaScript and DOM storage are enabled for the loaded page, and the bridge added below can
    // be reached only from script.
    webSettings.javaScriptEnabled = true
    webSettings.domStorageEnabled = true
    requireView().findViewById<WebView>(R.id.webView).let {
      // Routes URL changes and load errors from this WebView to the presenter.
      it.webViewClient = AccountProtectWebViewClient()
    }
    // Exposes the presenter's bridge object to the page under the bridge's own name
    requireView().findViewById<WebView>(R.id.webView)
      .addJavascriptInterface(viewModel.nativeBridge.getJavaScriptBridge(), viewModel.nativeBridge.getName())
  }

  private fun setupRetry() {
    val contentStateLayout = requireView().findViewById<ContentStateLayout>(R.id.contentStateLayout)
    // The first listener retries by calling loadData on the presenter; the second starts an email
    // intent built by intentUtils.
    contentStateLayout.setClickListeners(
      viewModel::loadData,
      { startActivity(intentUtils.createEmailIntent(requireContext())) }
    )
  }

  inner class AccountProtectWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      // With a null request the URL string becomes "null" and host is null. The presenter's
      // Boolean decides whether the WebView skips loading the URL itself (true) or loads it
      // (false).
      val url = request?.url.toString()
      val host = request?.url?.host
      return viewModel.onUrlChanged(host, url)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
      // Older callback with only a string; parsing it gives the host for the same presenter check.
      val uri = Uri.parse(url)
      val host = uri.host
      return viewModel.onUrlChanged(host, url)
    }

    override fun onReceivedError(
      view: WebView?,
      request: WebResourceRequest?,
      error: WebResourceError?
    ) {
      super.onReceivedError(view, request, error)
      // isForMainFrame falls back to false when request is null, so the presenter can tell page
      // failures from subresource ones.
      viewModel.onLoadError(request?.url.toString(), request?.isForMainFrame ?: false)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onReceivedError(
      view: WebView?,
      errorCode: Int,
      description: String?,
      failingUrl: String?
    ) {
      super.onReceivedError(view, errorCode, description, failingUrl)
      // This legacy callback carries no frame flag, so every error it reports is passed as a
      // main-frame failure.
      viewModel.onLoadError(failingUrl.toString(), true)
    }

    override fun onReceivedHttpError(
      view: WebView?,
      request: WebResourceRequest?,
      errorResponse: WebResourceResponse?
    ) {
      super.onReceivedHttpError(view, request, errorResponse)
      // HTTP error responses are reported to the presenter the same way as network errors, with
      // the same frame handling.
      viewModel.onLoadError(request?.url.toString(), request?.isForMainFrame ?: false)
    }
  }
}
