/*
 * Drives an offer's WebView. It keeps navigation inside the view or hands mail, phone and PDF
 * links to the InteractorListener. It reports page loads and failures to the StateListener and
 * logs errors through WebOfferTracker, tagged with the offer data. A URL that fails the pattern
 * check after loading is logged as non-fatal; a network error always fails the load; an HTTP error
 * fails it only when it hits the page's own URL. The hasError flag links these callbacks, because
 * it feeds the isFatal field of every later log.
 */
package com.zaltelor.mobile.offers.webview.client

import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaltelor.mobile.core.binding.isPdfPath
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.document.WebOfferTracker
import java.net.HttpURLConnection

class OfferWebViewClient(
    private val stateListener: StateListener,
    private val interactorListener: InteractorListener,
    private val analytics: WebOfferTracker,
    private val offerData: WebOfferData
) : WebViewClient() {

    /**
     * Starts false and is only ever set, never reset. Once any load has failed, every later HTTP
     * error from this client is logged with isFatal true, even one for an asset.
     */
    private var hasError: Boolean = false

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        // A URL that Patterns.WEB_URL rejects is logged with code HTTP_OK (200) and isFatal false,
        // and the page is still reported as loaded.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            analytics.trackErrorLogged(
                offerData = offerData,
                methodReceivedError = "onPageFinished",
                url = url,
                errorCode = HttpURLConnection.HTTP_OK,
                isFatal = false,
                errorMessage = "Page loaded but pattern matcher is failing URL"
            )
        }
        stateListener.onPageLoaded(url)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Set before the log call so that this error is always logged with isFatal true.
        hasError = true
        stateListener.onLoadFailed()
        analytics.trackErrorLogged(
            offerData = offerData,
            methodReceivedError = "onReceivedError",
            url = failingUrl,
            errorCode = errorCode,
            isFatal = hasError,
            errorMessage = description
        )
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        val urlToLogInError: String? = request?.url?.toString()
        // The request counts as the main page only when its URL equals the WebView's current
        // non-empty URL. Otherwise a subresource failed; that case neither sets hasError nor
        // notifies the listener, though isFatal may still be true from an earlier failure.
        val errorDescription: String = if (!view.url.isNullOrEmpty() && view.url == urlToLogInError) {
            hasError = true
            stateListener.onLoadFailed()
            "Apply URL has failed to load"
        } else {
            "Likely asset on page has failed to load"
        }
        analytics.trackErrorLogged(
            offerData = offerData,
            methodReceivedError = "onReceivedHttpError",
            url = urlToLogInError,
            errorCode = errorResponse.statusCode,
            isFatal = hasError,
            errorMessage = errorDescription
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(view, url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(view, request.url.toString())

    /**
     * Always returns true, so the WebView never loads a URL on its own. For mailto, the text left
     * after removing the prefix becomes the single recipient, with empty subject and body. For
     * tel, the whole URL, prefix included, is passed on. PDF paths go to openDeepLink, and
     * anything else is loaded explicitly through view.loadUrl.
     */
    private fun handleUrl(view: WebView, url: String): Boolean {
        when {
            url.startsWith("mailto:") -> {
                val addresses = arrayOf(url.replace("mailto:", ""))
                interactorListener.sendEmail(addresses, "", "plain/text", "")
                return true
            }
            url.startsWith("tel:") -> {
                interactorListener.dialPhone(url)
                return true
            }
            url.isPdfPath() -> {
                interactorListener.openDeepLink(url)
                return true
            }
            else -> {
                view.loadUrl(url)
                return true
            }
        }
    }

    interface StateListener {

        fun onPageLoaded(url: String)

        fun onLoadFailed()
    }

    interface InteractorListener {

        fun openDeepLink(url: String)

        fun dialPhone(phone: String)

        fun sendEmail(recipients: Array<String>, subject: String, mimeType: String, body: String)
    }
}
