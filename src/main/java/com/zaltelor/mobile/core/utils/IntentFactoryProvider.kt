/*
 * Dagger factory for IntentFactory. On every call, get() resolves Crashlytics, the NamedProvider
 * and the BuildInfoProvider from their Providers and passes them to newInstance, so each call
 * returns a new IntentFactory. create only wraps the three Providers and resolves nothing.
 */
package com.zaltelor.mobile.core.utils

import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.Factory
import javax.inject.Provider

class IntentFactoryProvider(
        private val crashlyticsProvider: Provider<FirebaseCrashlytics>,
        private val userIdUseCaseProvider: Provider<NamedProvider>,
        private val buildInfoSource: Provider<BuildInfoProvider>
) : Factory<IntentFactory> {

    override fun get() = newInstance(
            crashlyticsProvider.get(),
            userIdUseCaseProvider.get(),
            buildInfoSource.get()
    )

    companion object {
        @JvmStatic
        fun create(
                crashlyticsProvider: Provider<FirebaseCrashlytics>,
                userIdUseCaseProvider: Provider<NamedProvider>,
                buildInfoSource: Provider<BuildInfoProvider>
        ) = IntentFactoryProvider(crashlyticsProvider, userIdUseCaseProvider, buildInfoSource)

        // Builds directly from already resolved dependencies, bypassing the Providers.
        fun newInstance(
                crashlytics: FirebaseCrashlytics,
                userIdProvider: NamedProvider,
                buildInfoProvider: BuildInfoProvider
        ) = IntentFactory(crashlytics, userIdProvider, buildInfoProvider)
    }
}
