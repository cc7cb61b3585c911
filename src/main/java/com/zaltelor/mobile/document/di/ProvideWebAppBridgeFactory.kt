/*
 * Supplies a NativeBridge that WebAppModule.provideWebAppBridge assembles from six dependencies.
 * The factory, built by create, keeps one Provider per dependency and resolves nothing at
 * construction. Each get() pulls all six in parameter order and hands the instances to the static
 * proxy. The proxy forwards them to the module and throws NullPointerException on a null result.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.JavaScriptBridge
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.logging.Logger
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds unresolved providers, so dependency lookup is deferred until get().
 */
class ProvideWebAppBridgeFactory(
        private val module: WebAppModule,
        private val schedulers: Provider<SchedulerProvider>,
        private val logger: Provider<Logger>,
        private val gson: Provider<Gson>,
        private val nativeJavaScriptBridge: Provider<JavaScriptBridge>,
        private val flipperBridge: Provider<AnalyticsService>,
        private val devAnalytics: Provider<CrashReporter>
) : Factory<NativeBridge> {
    /**
     * Each call asks every provider again, so whether instances are shared between calls depends
     * on how those providers are scoped, not on this factory.
     */
    override fun get(): NativeBridge = proxyProvideWebAppBridge(
            module,
            schedulers.get(),
            logger.get(),
            gson.get(),
            nativeJavaScriptBridge.get(),
            flipperBridge.get(),
            devAnalytics.get()
    )

    companion object {
        @JvmStatic
        fun create(
                module: WebAppModule,
                schedulers: Provider<SchedulerProvider>,
                logger: Provider<Logger>,
                gson: Provider<Gson>,
                nativeJavaScriptBridge: Provider<JavaScriptBridge>,
                flipperBridge: Provider<AnalyticsService>,
                devAnalytics: Provider<CrashReporter>
        ): ProvideWebAppBridgeFactory = ProvideWebAppBridgeFactory(
                module,
                schedulers,
                logger,
                gson,
                nativeJavaScriptBridge,
                flipperBridge,
                devAnalytics
        )

        // The arguments follow provideWebAppBridge's parameter order; the module, not this method,
        // reorders them for NativeBridgeImpl and places the JavaScriptBridge first.
        fun proxyProvideWebAppBridge(
                module: WebAppModule,
                schedulers: SchedulerProvider,
                logger: Logger,
                gson: Gson,
                nativeJavaScriptBridge: JavaScriptBridge,
                flipperBridge: AnalyticsService,
                devAnalytics: CrashReporter
        ): NativeBridge =
            Preconditions.checkNotNull(module.provideWebAppBridge(
                schedulers,
                logger,
                gson,
                nativeJavaScriptBridge,
                flipperBridge,
                devAnalytics), "Cannot return null from a non-@Nullable @Provides method")
    }
}
