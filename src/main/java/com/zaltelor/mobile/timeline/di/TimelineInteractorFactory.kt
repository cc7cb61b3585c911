/*
 * Supplies TimelineSessionRefresher instances to the dependency graph by pulling each dependency
 * from its Provider and handing them to TimelineModule.provideTimelineInteractor. The companion's
 * create builds the factory from providers. The companion's provideTimelineInteractor makes the
 * module call and null check without needing a factory instance. No value is cached here, so each
 * get() goes through the module again.
 */
package com.zaltelor.mobile.timeline.di

import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.SetWebAppSessionCookieUseCaseImpl
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.zaltelor.mobile.timeline.api.domain.TimelineSessionRefresher
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class TimelineInteractorFactory(
    private val module: TimelineModule,
    private val param0: Provider<UrlProvider2>,
    private val param1: Provider<LinkLauncher>,
    private val param2: Provider<Gson>,
    private val param3: Provider<RefreshAccessTokenUseCase>,
    private val param4: Provider<SetWebAppSessionCookieUseCaseImpl>,
) : Factory<TimelineSessionRefresher> {
    /**
     * Resolves all five providers on every call, param0 to param4, in the order of the module
     * method's parameters: URL provider, link launcher, Gson, token refresh use case, cookie use
     * case.
     */
    override fun get(): TimelineSessionRefresher =
            provideTimelineInteractor(
                module = module,
                param0 = param0.get(),
                param1 = param1.get(),
                param2 = param2.get(),
                param3 = param3.get(),
                param4 = param4.get()
            )

    companion object {
        @JvmStatic
        fun create(
            module: TimelineModule,
            param0: Provider<UrlProvider2>,
            param1: Provider<LinkLauncher>,
            param2: Provider<Gson>,
            param3: Provider<RefreshAccessTokenUseCase>,
            param4: Provider<SetWebAppSessionCookieUseCaseImpl>
        ): TimelineInteractorFactory = TimelineInteractorFactory(module, param0, param1,
                param2, param3, param4)

        // Throws NullPointerException with the given message if the module returns null, so
        // callers never receive a null refresher.
        fun provideTimelineInteractor(
            module: TimelineModule,
            param0: UrlProvider2,
            param1: LinkLauncher,
            param2: Gson,
            param3: RefreshAccessTokenUseCase,
            param4: SetWebAppSessionCookieUseCaseImpl
        ): TimelineSessionRefresher = Preconditions.checkNotNull(
                                module.provideTimelineInteractor(param0, param1, param2,
                                        param3, param4),
                              "Cannot return null from a non-@Nullable @Provides method")
    }
}
