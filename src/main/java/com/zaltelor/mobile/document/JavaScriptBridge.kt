package com.zaltelor.mobile.document

/**
 * A [JavaScriptBridge] is an interface for setting a listener on receipt of JavaScript events.
 *
 */
interface JavaScriptBridge {

    /**
     * Holds a single listener; setting another one replaces the previous one.
     */
    fun setListener(listener: (String) -> Unit)
}
