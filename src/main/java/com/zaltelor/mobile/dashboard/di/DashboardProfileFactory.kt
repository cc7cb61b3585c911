/*
 * Produces a DashboardConfigurationProvider from a DashboardRepository, a ProfileUseCase and a
 * ShouldShowFirstTimeExpUseCase by calling provideDashboardConfigurationProvider on the module.
 * get() resolves each provider once per call, in the order written, and forwards to
 * provideProfileRepository. The resulting type is what SixDependencyFactory takes as its
 * configurationProvider.
 */
package com.zaltelor.mobile.dashboard.di

import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.dashboard.configuration.DashboardConfigurationProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * featureFlagsProvider yields the ShouldShowFirstTimeExpUseCase, which reaches the module as
 * firstTimeExperienceUseCase.
 */
class DashboardProfileFactory(
    private val module: DashboardPresentationModule,
    private val dashboardProvider: Provider<DashboardRepository>,
    private val profileProvider: Provider<ProfileUseCase>,
    private val featureFlagsProvider: Provider<ShouldShowFirstTimeExpUseCase>,
) : Factory<DashboardConfigurationProvider> {
    override fun get(): DashboardConfigurationProvider =
        provideProfileRepository(
            module = module,
            dashboardRepository = dashboardProvider.get(),
            profileUseCase = profileProvider.get(),
            firstTimeExperienceUseCase = featureFlagsProvider.get(),
        )

    companion object {
        // The parameter named dashboardConfigurationProvider is a Provider of ProfileUseCase and
        // lands in the profileProvider field by position. Arguments must therefore stay in the
        // constructor's order.
        @JvmStatic
        fun create(
            module: DashboardPresentationModule,
            dashboardProvider: Provider<DashboardRepository>,
            dashboardConfigurationProvider: Provider<ProfileUseCase>,
            featureFlagsProvider: Provider<ShouldShowFirstTimeExpUseCase>,
        ): DashboardProfileFactory =
            DashboardProfileFactory(
                module,
                dashboardProvider,
                dashboardConfigurationProvider,
                featureFlagsProvider,
            )

        // The three values reach the module in the order repository, profile use case, first-time
        // use case; a null result throws a NullPointerException with the fixed message.
        @JvmStatic
        fun provideProfileRepository(
            module: DashboardPresentationModule,
            dashboardRepository: DashboardRepository,
            profileUseCase: ProfileUseCase,
            firstTimeExperienceUseCase: ShouldShowFirstTimeExpUseCase,
        ): DashboardConfigurationProvider =
            Preconditions.checkNotNull(
                module.provideDashboardConfigurationProvider(
                    dashboardRepository,
                    profileUseCase,
                    firstTimeExperienceUseCase,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
