/*
 * Calls WebAppModule.provideDebugBridge with an already-resolved SchedulerProvider and Gson and
 * returns the FluxMonitorViewModel, throwing NullPointerException if the module returns null;
 * unlike its siblings it has no Factory instance or create method.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import com.google.gson.Gson
import dagger.internal.Preconditions

class ProvideDebugBridgeFactory {
    companion object {
        @JvmStatic
        fun proxyProvideDebugBridge(
            module: WebAppModule,
            schedulersProvider: SchedulerProvider,
            gson: Gson
        ): FluxMonitorViewModel =
            Preconditions.checkNotNull(module.provideDebugBridge(schedulersProvider,
                gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
