/*
 * A NetworkState that always reports being disconnected and unmetered, with no network name.
 */
package com.zaltelor.mobile.settings

import com.zaltelor.mobile.core.utils.NetworkState

class OfflineNetworkState : NetworkState {

    override fun isConnected(): Boolean = false

    override fun isMetered(): Boolean = false

    override fun getNetworkName(): String = ""
}
