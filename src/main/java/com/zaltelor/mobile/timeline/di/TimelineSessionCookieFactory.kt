/*
 * Supplies the web app session cookie use case, typed as CompletableUseCase, by resolving eight
 * providers and passing their values to TimelineModule.provideSetWebAppSessionCookieUseCase.
 * create wraps the providers in a factory, and get() resolves them on each call. The companion's
 * provideSetWebAppSessionCookieUseCase makes the module call and rejects a null result. Nothing is
 * cached, so each get() yields whatever the module builds at that moment.
 */
package com.zaltelor.mobile.timeline.di

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.CompletableUseCase
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.market2.MarketManager
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class TimelineSessionCookieFactory(
    private val module: TimelineModule,
    private val param0: Provider<AuthRepository>,
    private val param1: Provider<UniqueInstallationIdProvider>,
    private val param2: Provider<AuthenticationIdProvider>,
    private val param3: Provider<UrlProvider2>,
    private val param4: Provider<LinkLauncher>,
    private val param5: Provider<Gson>,
    private val param6: Provider<MarketManager>,
    private val param7: Provider<SessionRepository>,
) : Factory<CompletableUseCase> {
    /**
     * Calls every provider each time, param0 through param7, in the module method's order: auth
     * repository, installation id, session id, URL provider, link launcher, Gson, market manager,
     * session repository. All eight types differ, so swapping two arguments would fail to compile
     * rather than miswire.
     */
    override fun get(): CompletableUseCase =
            provideSetWebAppSessionCookieUseCase(
                module = module,
                param0 = param0.get(),
                param1 = param1.get(),
                param2 = param2.get(),
                param3 = param3.get(),
                param4 = param4.get(),
                param5 = param5.get(),
                param6 = param6.get(),
                param7 = param7.get()
            )

    companion object {
        // JvmStatic lets Java callers reach create on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(
            module: TimelineModule,
            param0: Provider<AuthRepository>,
            param1: Provider<UniqueInstallationIdProvider>,
            param2: Provider<AuthenticationIdProvider>,
            param3: Provider<UrlProvider2>,
            param4: Provider<LinkLauncher>,
            param5: Provider<Gson>,
            param6: Provider<MarketManager>,
            param7: Provider<SessionRepository>
        ): TimelineSessionCookieFactory = TimelineSessionCookieFactory(module,
                param0, param1,
                param2, param3, param4, param5, param6,
                param7)

        // The module returns SetWebAppSessionCookieUseCaseImpl, which this method hands out as a
        // CompletableUseCase. A null from the module becomes a NullPointerException carrying the
        // given message.
        fun provideSetWebAppSessionCookieUseCase(
            module: TimelineModule,
            param0: AuthRepository,
            param1: UniqueInstallationIdProvider,
            param2: AuthenticationIdProvider,
            param3: UrlProvider2,
            param4: LinkLauncher,
            param5: Gson,
            param6: MarketManager,
            param7: SessionRepository
        ): CompletableUseCase = Preconditions.checkNotNull(
                                module.provideSetWebAppSessionCookieUseCase(param0,
                                        param1, param2,
                                        param3, param4, param5, param6,
                                        param7),
                              "Cannot return null from a non-@Nullable @Provides method")
    }
}
