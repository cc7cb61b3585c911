/*
 * Holds a mutable enabled flag, seeded once from AppState.initialised on first access.
 */
package com.zaltelor.mobile.core.utils

import com.zaltelor.mobile.common.AppState

object FeatureFlags {

    fun readEnabledFlag(): Boolean =
        AppState.initialised.get()

    var enabled: Boolean = readEnabledFlag()

}
