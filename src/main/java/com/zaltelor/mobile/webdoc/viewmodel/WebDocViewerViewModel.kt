/*
 * Holds display state for a web document as a Resource in viewData. loadContent publishes the
 * title and url as Data, or an Error when the title is null. WebDocViewClient is an inner class so
 * it can call showLoadError. Once the caller attaches it to a WebView, it turns load failures into
 * that same Error. LiveData.setValue must run on the main thread.
 */
package com.zaltelor.mobile.webdoc.viewmodel

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.webdoc_viewer.view.data.WebDocViewData

class WebDocViewerViewModel : DisposableViewModel() {

    private val viewData = MutableLiveData<Resource<WebDocViewData>>()

    /**
     * Exposes viewData read-only, so only this class can publish states.
     */
    fun getViewData() = viewData as LiveData<Resource<WebDocViewData>>

    val viewClient = WebDocViewClient()

    private fun showLoadError() {
        // Every failure path ends here with the same Error.
        viewData.setValue(Resource.Error(RuntimeException("Failed to load content")))
    }

    fun loadContent(title: String?, url: String?) {
        if (title != null) {
            // Only the title is required, so url may be null here.
            viewData.setValue(Resource.Data(WebDocViewData(title, url)))
        } else {
            showLoadError()
        }
    }

    inner class WebDocViewClient: WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Failures of sub-resources such as images or scripts are ignored. Only a
            // main-document failure shows the error.
            if(request?.isForMainFrame == true) {
                showLoadError()
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            // A main-document HTTP error response, such as 404, is treated like a network failure.
            if(request?.isForMainFrame == true) {
                showLoadError()
            }
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            showLoadError()
        }
    }
}
