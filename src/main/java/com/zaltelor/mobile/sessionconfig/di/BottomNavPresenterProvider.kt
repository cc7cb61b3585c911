/*
 * Supplies BottomNavMenu instances: get asks the injected use-case provider for a
 * BottomNavMenuItemsSource, then provideBottomNavPresenter hands it to the module, which wraps it
 * in a new BottomNavMenu, and null-checks the result.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.bottomnav.BottomNavMenuItemsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BottomNavPresenterProvider(
  private val module: SessionConfigModule,
  private val useCaseProvider: Provider<BottomNavMenuItemsSource>
) : Factory<BottomNavMenu> {
  /**
   * Each call asks useCaseProvider again, so the menu gets whatever source that provider returns
   * at that moment.
   */
  override fun get(): BottomNavMenu = provideBottomNavPresenter(module, useCaseProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: SessionConfigModule,
      useCaseProvider: Provider<BottomNavMenuItemsSource>
    ): BottomNavPresenterProvider = BottomNavPresenterProvider(module, useCaseProvider)

    fun provideBottomNavPresenter(`module`: SessionConfigModule,
        getBottomNavMenuItemsUseCase: BottomNavMenuItemsSource): BottomNavMenu =
        Preconditions.checkNotNull(module.provideBottomNavPresenter(getBottomNavMenuItemsUseCase),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
