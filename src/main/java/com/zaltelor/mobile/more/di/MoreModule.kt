/*
 * Binds the More screen's analytics, menu mapper and presenter. Each provider builds a new
 * concrete instance. createMorePresenter takes the analytics and mapper produced by the first two,
 * together with a BottomNavMenu and a NavigationListener that the rest of the graph must bind.
 */
package com.zaltelor.mobile.more.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics.NavigationListener
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.more.MoreAnalytics
import com.zaltelor.mobile.more.MoreAnalyticsImpl
import com.zaltelor.mobile.more.presentation.mapper.MoreMenuMapper
import com.zaltelor.mobile.more.presentation.mapper.MoreMenuMapperImpl
import com.zaltelor.mobile.more.presentation.viewmodel.MorePresenterImpl
import dagger.Module
import dagger.Provides

@Module
class MoreModule {

    /**
     * With no scope annotation, every request builds a new MoreAnalyticsImpl.
     */
    @Provides
    internal fun createMoreAnalytics(
        segmentWrapper: SegmentWrapper,
        devAnalytics: CrashReporter
    ): MoreAnalytics = MoreAnalyticsImpl(segmentWrapper, devAnalytics)

    @Provides
    internal fun createMoreMapper(): MoreMenuMapper = MoreMenuMapperImpl()

    @Provides
    internal fun createMorePresenter(
        moreAnalytics: MoreAnalytics,
        moreMapper: MoreMenuMapper,
        menuConfigurationService: BottomNavMenu,
        navigationAnalytics: NavigationListener
    ): MorePresenterImpl = MorePresenterImpl(
        moreAnalytics,
        moreMapper,
        menuConfigurationService,
        navigationAnalytics
    )
}
