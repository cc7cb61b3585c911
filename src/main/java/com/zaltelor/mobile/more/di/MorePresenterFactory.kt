/*
 * Builds MorePresenterImpl by pulling analytics, the menu mapper, the bottom-nav menu and the
 * navigation listener from their providers and handing them to MoreModule.createMorePresenter. The
 * providers are stored at construction and read only inside get(), so the dependencies are
 * resolved lazily and afresh on each call. create only wraps the providers, while
 * provideMorePresenter makes the module call and rejects a null result.
 */
package com.zaltelor.mobile.more.di

import com.zaltelor.mobile.analytics.NavigationListener
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.more.MoreAnalytics
import com.zaltelor.mobile.more.presentation.mapper.MoreMenuMapper
import com.zaltelor.mobile.more.presentation.viewmodel.MorePresenterImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MorePresenterFactory(
    private val module: MoreModule,
    private val moreAnalyticsProvider: Provider<MoreAnalytics>,
    private val moreMapperProvider: Provider<MoreMenuMapper>,
    private val menuConfigurationProvider: Provider<BottomNavMenu>,
    private val navigationAnalyticsProvider: Provider<NavigationListener>
) : Factory<MorePresenterImpl> {

    /**
     * The provider order matches createMorePresenter's parameters; all four types differ, so a
     * swap would not compile.
     */
    override fun get(): MorePresenterImpl = provideMorePresenter(
        module,
        moreAnalyticsProvider.get(),
        moreMapperProvider.get(),
        menuConfigurationProvider.get(),
        navigationAnalyticsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: MoreModule,
            moreAnalyticsProvider: Provider<MoreAnalytics>,
            moreMapperProvider: Provider<MoreMenuMapper>,
            menuConfigurationProvider: Provider<BottomNavMenu>,
            navigationAnalyticsProvider: Provider<NavigationListener>
        ): MorePresenterFactory = MorePresenterFactory(
            module,
            moreAnalyticsProvider,
            moreMapperProvider,
            menuConfigurationProvider,
            navigationAnalyticsProvider
        )

        fun provideMorePresenter(
            module: MoreModule,
            moreAnalytics: MoreAnalytics,
            moreMapper: MoreMenuMapper,
            menuConfigurationService: BottomNavMenu,
            navigationAnalytics: NavigationListener
        ): MorePresenterImpl = Preconditions.checkNotNull(
            module.createMorePresenter(
                moreAnalytics,
                moreMapper,
                menuConfigurationService,
                navigationAnalytics
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
