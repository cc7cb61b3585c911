/*
 * Supplies a RegistrationUrlBuilder by handing a UrlProvider2, a MarketManager, an
 * AuthenticationIdProvider, a UniqueInstallationIdProvider and a DeviceNameProvider to
 * RegistrationModule.provideRegistrationUrlBuilder. create stores the module and five providers,
 * get() resolves them in that order and passes the values to provide, and provide rejects a null
 * module result. Its output is the input PresenterFactory takes as urlBuilderProvider, so get() on
 * a PresenterFactory wired to this factory runs this chain first.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.DeviceNameProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.registration.flow.RegistrationUrlBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * All five providers stay unresolved until get(); building this factory calls none of them.
 */
class UseCaseFactory(
    private val module: RegistrationModule,
    private val urlProviderProvider: Provider<UrlProvider2>,
    private val marketManagerProvider: Provider<MarketManager>,
    private val authenticationIdProviderProvider: Provider<AuthenticationIdProvider>,
    private val uniqueInstallationIdProviderProvider: Provider<UniqueInstallationIdProvider>,
    private val deviceNameProviderProvider: Provider<DeviceNameProvider>
) : Factory<RegistrationUrlBuilder> {
    /**
     * Kotlin evaluates arguments left to right, so the providers are queried in the listed order.
     * A provider that throws stops the call before the module is reached.
     */
    override fun get(): RegistrationUrlBuilder {
        return provide(module,
            urlProviderProvider.get(),
                marketManagerProvider.get(),
                authenticationIdProviderProvider.get(),
                uniqueInstallationIdProviderProvider.get(),
                deviceNameProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: RegistrationModule,
            urlProviderProvider: Provider<UrlProvider2>,
            marketManagerProvider: Provider<MarketManager>,
            authenticationIdProviderProvider: Provider<AuthenticationIdProvider>,
            uniqueInstallationIdProviderProvider: Provider<UniqueInstallationIdProvider>,
            deviceNameProviderProvider: Provider<DeviceNameProvider>
        ): UseCaseFactory {
            return UseCaseFactory(
                    module,
                    urlProviderProvider,
                    marketManagerProvider,
                    authenticationIdProviderProvider,
                    uniqueInstallationIdProviderProvider,
                    deviceNameProviderProvider

            )
        }

        /**
         * Takes already-resolved values, so it can be called without any Provider. All five
         * parameters have distinct types, so the compiler rejects a call that swaps their order.
         */
        fun provide(
            module: RegistrationModule,
            urlProvider: UrlProvider2,
            marketManager: MarketManager,
            authenticationIdProvider: AuthenticationIdProvider,
            uniqueInstallationIdProvider: UniqueInstallationIdProvider,
            deviceNameProvider: DeviceNameProvider
        ): RegistrationUrlBuilder {
            return Preconditions.checkNotNull(
                    module.provideRegistrationUrlBuilder(
                            urlProvider,
                            marketManager,
                            authenticationIdProvider,
                            uniqueInstallationIdProvider,
                            deviceNameProvider
                            ),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
