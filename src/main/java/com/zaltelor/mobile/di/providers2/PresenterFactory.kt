/*
 * Supplies a GetRegistrationUrlUseCase by passing five resolved dependencies to
 * RegistrationModule.provideRegistrationUrlUseCase. create wraps the module and five providers in
 * a new instance. get() later pulls one value from each provider, in constructor order, and hands
 * them to provide, which throws a NullPointerException with the fixed message if the module
 * returns null. The RegistrationUrlBuilder input is the type UseCaseFactory produces, so an
 * instance of that factory can serve as urlBuilderProvider.
 */
package com.zaltelor.mobile.di.providers2

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.CompletableUseCase
import com.zaltelor.mobile.registration.flow.GetRegistrationUrlUseCase
import com.zaltelor.mobile.registration.flow.ProspectIdProvider
import com.zaltelor.mobile.registration.flow.RegistrationUrlBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The ProspectIdProvider provider is named statusUseCaseProvider and is passed on under that name
 * as the fourth argument of the module call.
 */
class PresenterFactory(
    private val module: RegistrationModule,
    private val urlBuilderProvider: Provider<RegistrationUrlBuilder>,
    private val linkLauncherProvider: Provider<LinkLauncher>,
    private val loggerProvider: Provider<Logger>,
    private val statusUseCaseProvider: Provider<ProspectIdProvider>,
    private val completableUseCaseProvider: Provider<CompletableUseCase>

) : Factory<GetRegistrationUrlUseCase> {
    /**
     * Nothing is cached: every call resolves all five providers again and calls the module again.
     */
    override fun get(): GetRegistrationUrlUseCase {
        return provide(module,
                urlBuilderProvider.get(),
                linkLauncherProvider.get(),
                loggerProvider.get(),
                statusUseCaseProvider.get(),
                completableUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: RegistrationModule,
            urlBuilderProvider: Provider<RegistrationUrlBuilder>,
            linkLauncherProvider: Provider<LinkLauncher>,
            loggerProvider: Provider<Logger>,
            statusUseCaseProvider: Provider<ProspectIdProvider>,
            completableUseCaseProvider: Provider<CompletableUseCase>
        ): PresenterFactory {
            return PresenterFactory(
                    module,
                    urlBuilderProvider,
                    linkLauncherProvider,
                    loggerProvider,
                    statusUseCaseProvider,
                    completableUseCaseProvider

            )
        }

        fun provide(
            module: RegistrationModule,
            urlBuilder: RegistrationUrlBuilder,
            linkLauncher: LinkLauncher,
            logger: Logger,
            statusUseCase: ProspectIdProvider,
            completableUseCase: CompletableUseCase
        ): GetRegistrationUrlUseCase {
            return Preconditions.checkNotNull(
                    module.provideRegistrationUrlUseCase(
                            urlBuilder,
                            linkLauncher,
                            logger,
                            statusUseCase,
                            completableUseCase),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}
