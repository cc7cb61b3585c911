/*
 * Builds a BottomNavMenuItemsSource from SessionConfigModule using three upstream providers. get
 * pulls a repository, a menu items mapper and a crash reporter, then passes them with the module
 * to provideGetBottomNavMenuItemsUseCase, which null-checks what the module returns.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.bottomnav.BottomNavMenuItemsSource
import com.zaltelor.mobile.bottomnav.MenuItemsMapper
import com.zaltelor.mobile.session.config2.SessionConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds providers rather than instances, so dependencies are resolved only when get runs, and each
 * get asks every provider again.
 */
class BottomNavMenuItemsUseCaseProvider(
  private val module: SessionConfigModule,
  private val repositoryProvider: Provider<SessionConfigRepository>,
  private val menuItemsMapperProvider: Provider<MenuItemsMapper>,
  private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<BottomNavMenuItemsSource> {
  override fun get(): BottomNavMenuItemsSource = provideGetBottomNavMenuItemsUseCase(module, 
      repositoryProvider.get(), menuItemsMapperProvider.get(), devAnalyticsProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: SessionConfigModule,
      repositoryProvider: Provider<SessionConfigRepository>,
      menuItemsMapperProvider: Provider<MenuItemsMapper>,
      devAnalyticsProvider: Provider<CrashReporter>
    ): BottomNavMenuItemsUseCaseProvider = BottomNavMenuItemsUseCaseProvider(module, repositoryProvider, menuItemsMapperProvider, devAnalyticsProvider)

    // The module wraps the three values in a SessionBottomNavMenuItemsSource; a null return from
    // the module throws NullPointerException with the message below.
    fun provideGetBottomNavMenuItemsUseCase(
        `module`: SessionConfigModule,
        sessionConfigRepository: SessionConfigRepository,
        menuItemsMapper: MenuItemsMapper,
        devAnalytics: CrashReporter
    ): BottomNavMenuItemsSource = Preconditions.checkNotNull(module.provideGetBottomNavMenuItemsUseCase(
        sessionConfigRepository, menuItemsMapper, devAnalytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
