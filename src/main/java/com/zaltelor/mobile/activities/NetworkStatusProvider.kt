/*
 * False means the screen monitors connectivity and is not connected.
 */
package com.zaltelor.mobile.activities

/**
 * Tells whether the screen may go on with a network request: true when connected, or when the
 * screen does not monitor connectivity.
 */
interface NetworkStatusProvider {
    fun isConnectedOrNotRequired(): Boolean
}
