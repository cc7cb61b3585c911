/*
 * Declares how session config objects are built and linked. The remote API comes from a Retrofit,
 * the repository combines that API with a ConfigMapper and a SchedulerProvider, and the repository
 * then feeds the config store, the segment predicate and the bottom navigation items source, which
 * in turn backs the BottomNavMenu. Each method builds a new object per call, and nothing here
 * caches.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.bottomnav.BottomNavMenuItemsSource
import com.zaltelor.mobile.bottomnav.MenuItemsMapper
import com.zaltelor.mobile.bottomnav.SessionBottomNavMenuItemsSource
import com.zaltelor.mobile.session.config.ConfigRepository
import com.zaltelor.mobile.session.config.ConfigRepositoryImpl
import com.zaltelor.mobile.session.config.mapper.ConfigMapper
import com.zaltelor.mobile.session.config.remote.RemoteConfigApi as SessionConfigApi
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.session.config2.SessionConfigRepository
import com.zaltelor.mobile.session.segment.SegmentChecker
import dagger.Provides
import retrofit2.Retrofit

@dagger.Module
class SessionConfigModule {
    /**
     * Adapts the SessionConfigRepository to the ConfigRepository type by wrapping it in
     * ConfigRepositoryImpl.
     */
    @Provides
    fun provideSessionConfigStore(sessionConfigRepository: SessionConfigRepository) : ConfigRepository = ConfigRepositoryImpl(sessionConfigRepository)

    @Provides
    fun provideBottomNavPresenter(getBottomNavMenuItemsUseCase : BottomNavMenuItemsSource) : BottomNavMenu = BottomNavMenu(getBottomNavMenuItemsUseCase)

    /**
     * Binds the Predicate type to a SegmentChecker built over the same repository type.
     */
    @Provides
    fun provideSessionConfigAnalytics(sessionConfigRepository: SessionConfigRepository) : Predicate = SegmentChecker(sessionConfigRepository)

    /**
     * Needs the signed-in user's Retrofit binding from another module; the interface must be
     * annotated for Retrofit to build it.
     */
    @Provides
    fun provideSessionConfigApi(@UserScopedMobileApi retrofit: Retrofit) : SessionConfigApi = retrofit.create(SessionConfigApi::class.java)

    @Provides
    fun provideSessionConfigMapper() : ConfigMapper = ConfigMapper()

    /**
     * The API and the mapper must both be resolvable before the repository can be built, since it
     * takes them as constructor arguments.
     */
    @Provides
    fun provideSessionConfigRepository(
       sessionConfigApi: SessionConfigApi,
       sessionConfigMapper: ConfigMapper,
       schedulerProvider: SchedulerProvider) : SessionConfigRepository = SessionConfigRepository(sessionConfigApi, sessionConfigMapper, schedulerProvider)


    @Provides
    fun provideGetBottomNavMenuItemsUseCase(
        sessionConfigRepository: SessionConfigRepository,
        menuItemsMapper: MenuItemsMapper ,
        devAnalytics: CrashReporter): BottomNavMenuItemsSource = SessionBottomNavMenuItemsSource(sessionConfigRepository, menuItemsMapper, devAnalytics)

    /**
     * Needs no inputs, so a fresh mapper is created per request.
     */
    @Provides
    fun provideBottomNavMenuItemsMapper() : MenuItemsMapper = MenuItemsMapper()

}
