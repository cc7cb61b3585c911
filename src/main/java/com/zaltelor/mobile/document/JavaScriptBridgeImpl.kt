package com.zaltelor.mobile.document

import android.webkit.JavascriptInterface

/**
 * A [JavaScriptBridge] that passes events received from JavaScript through [stream] to its listener.
 *
 */
class JavaScriptBridgeImpl : JavaScriptBridge {
    var listener: ((String) -> Unit)? = null
        private set

    override fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Exposed to page JavaScript; every event goes to the current listener and is dropped while
     * none is set.
     */
    @JavascriptInterface
    fun stream(event: String) {
        listener?.invoke(event)
    }
}
