/*
 * Supplies a CompletableUseCase to the injection graph by resolving seven Providers and passing
 * the instances to RegistrationModule.provideSetWebAppSessionCookieUseCase. get() reads param0
 * through param6 in order. The static provideFromModule then calls the module and turns a null
 * result into a NullPointerException through Preconditions.checkNotNull. create() only stores its
 * arguments, and each get() repeats both the provider reads and the module call.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.CompletableUseCase
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.market2.MarketManager
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Provider order fixes the argument order for the module call. AuthRepository is first and
 * MarketManager is last, and param5 supplies the Gson instance.
 */
class RegistrationControllerFactory(
    private val module: RegistrationModule,
    private val param0: Provider<AuthRepository>,
    private val param1: Provider<UniqueInstallationIdProvider>,
    private val param2: Provider<AuthenticationIdProvider>,
    private val param3: Provider<UrlProvider2>,
    private val param4: Provider<LinkLauncher>,
    private val param5: Provider<Gson>,
    private val param6: Provider<MarketManager>
) : Factory<CompletableUseCase> {

    /**
     * No result is cached between calls, so repeated get() calls invoke the module method again
     * each time.
     */
    override fun get(): CompletableUseCase = provideFromModule(
        module,
        param0.get(),
        param1.get(),
        param2.get(),
        param3.get(),
        param4.get(),
        param5.get(),
        param6.get()
    )

    companion object {
        // Reads no provider, so resolution errors surface only when get() runs.
        @JvmStatic
        fun create(
            module: RegistrationModule,
            param0: Provider<AuthRepository>,
            param1: Provider<UniqueInstallationIdProvider>,
            param2: Provider<AuthenticationIdProvider>,
            param3: Provider<UrlProvider2>,
            param4: Provider<LinkLauncher>,
            param5: Provider<Gson>,
            param6: Provider<MarketManager>
        ): RegistrationControllerFactory =
            RegistrationControllerFactory(module, param0, param1, param2, param3, param4, param5, param6)

        // Lets a caller that already holds resolved instances build the use case without a factory
        // instance. A null from the module fails here with the message below rather than reaching
        // the caller.
        fun provideFromModule(
            module: RegistrationModule,
            param0: AuthRepository,
            param1: UniqueInstallationIdProvider,
            param2: AuthenticationIdProvider,
            param3: UrlProvider2,
            param4: LinkLauncher,
            param5: Gson,
            param6: MarketManager
        ): CompletableUseCase = Preconditions.checkNotNull(
            module.provideSetWebAppSessionCookieUseCase(param0, param1, param2, param3, param4, param5, param6),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
