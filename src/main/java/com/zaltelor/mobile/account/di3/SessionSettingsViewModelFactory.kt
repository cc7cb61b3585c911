/*
 * Produces SecuritySectionViewModel on demand. Each get() resolves a ResourceProvider, a
 * LockoutTracker and a SectionAnalytics, then hands them to
 * AccountModule.provideSessionSettingsViewModel. Because that module method is unscoped, every
 * call yields a new view model.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.SecuritySectionViewModel
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** Dagger factory for [AccountModule.provideSessionSettingsViewModel]. */
class SessionSettingsViewModelFactory(
    private val module: AccountModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val sessionLogoutUseCase: Provider<LockoutTracker>,
    private val sectionAnalytics: Provider<SectionAnalytics>,
) : Factory<SecuritySectionViewModel> {
    /**
     * All three Providers are queried on each call, in this order. The SectionAnalytics provider
     * can in turn build a new analytics chain each time.
     */
    override fun get(): SecuritySectionViewModel =
            provideSessionSettingsViewModel(module, resourceProvider.get(), sessionLogoutUseCase.get(),
            sectionAnalytics.get())

    public companion object {
        // Wraps the module and Providers without resolving any of them, so the cost comes at get()
        // and not at creation.
        @JvmStatic
        public fun create(
            module: AccountModule,
            resourceProvider: Provider<ResourceProvider>,
            sessionLogoutUseCase: Provider<LockoutTracker>,
            sectionAnalytics: Provider<SectionAnalytics>,
        ): SessionSettingsViewModelFactory =
                SessionSettingsViewModelFactory(module, resourceProvider, sessionLogoutUseCase, sectionAnalytics)

        // Calls the module with already-resolved values. A null result makes checkNotNull throw a
        // NullPointerException with this message, so callers never receive null.
        public fun provideSessionSettingsViewModel(
            module: AccountModule,
            resourceProvider: ResourceProvider,
            sessionLogoutUseCase: LockoutTracker,
            sectionAnalytics: SectionAnalytics,
        ): SecuritySectionViewModel = Preconditions.checkNotNull(
            module.provideSessionSettingsViewModel(resourceProvider, sessionLogoutUseCase, sectionAnalytics),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
