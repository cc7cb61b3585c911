package com.zaltelor.mobile.document

import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import io.reactivex.Observable

/**
 * A [NativeBridge] implements an interface for passing in bridge events from JavaScript.
 *
 */
interface NativeBridge {
    /**
     * Provides a stream of events from the bridge through raw strings.
     *
     * @return the [Observable] stream of raw JavaScript noted as strings.
     */
    fun getRawEventStream(): Observable<String>

    /**
     * Provides a stream of events from the bridge.
     *
     * @return the [Observable] stream of scheduled [NativeBridgeEvent]s.
     */
    fun getBridgeEventStream(): Observable<NativeBridgeEvent>

    /**
     * Gets the name of the injected interface to provide a bridge such that calls to
     * native code can be made i.e. `window.[NAME].[METHOD]`.
     *
     * @return [String] name of the globally injected interface on the window object.
     */
    fun getName(): String

    /**
     * Gets the Javascript bridge.
     */
    fun getJavaScriptBridge(): JavaScriptBridge
}
