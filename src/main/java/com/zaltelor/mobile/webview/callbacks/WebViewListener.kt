/*
 * Contract with onDismiss; implementers report enabled as true unless they override isEnabled.
 */
package com.zaltelor.mobile.webview.callbacks

interface WebViewListener {
    fun onDismiss()
    fun isEnabled():Boolean =true
}
