/*
 * Throwable helpers that attach a reason as the cause somewhere in an existing chain, and classify
 * a throwable as a network, socket or TLS failure.
 */
package com.zaltelor.mobile.core.binding

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

fun Throwable?.withAddedReason(reason: Throwable): Throwable {
    // Sets the reason as cause on the first throwable in the chain that accepts it
    fun internalAddReason(reason: Throwable): Throwable? {
        var currentReason: Throwable? = this
        while (currentReason != null) {
            // initCause throws if a cause was already set or given at construction. runCatching
            // turns that into null, and the loop then moves down to the next cause.
            val result = runCatching { currentReason!!.initCause(reason) }.getOrNull()
            when {
                result != null -> return result
                else -> currentReason = currentReason!!.cause
            }
        }
        return null
    }
    if (this != null) {
        internalAddReason(reason)
    }
    // A null receiver yields the reason itself. Otherwise the original top throwable is returned
    // whether or not any link took the reason.
    return this ?: reason
}

fun Throwable?.isNetworkException(): Boolean {
    // Only the throwable itself is checked, not its causes, and a null receiver returns false.
    return  this is UnknownHostException ||
            this is ConnectException ||
            this is NoRouteToHostException ||
            this is SocketException ||
            this is SocketTimeoutException ||
            this is SSLHandshakeException ||
            this is SSLPeerUnverifiedException ||
            this is SSLException ||
            this is ConnectionShutdownException ||
            this is StreamResetException
}
