/*
 * Supplies MenuItemsMapper instances from SessionConfigModule; get and the static
 * provideBottomNavMenuItemsMapper both call module.provideBottomNavMenuItemsMapper and null-check
 * the result.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.bottomnav.MenuItemsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class BottomNavMenuItemsMapperProvider(
  private val module: SessionConfigModule
) : Factory<MenuItemsMapper> {
  override fun get(): MenuItemsMapper = provideBottomNavMenuItemsMapper(module)

  companion object {
    @JvmStatic
    fun create(module: SessionConfigModule): BottomNavMenuItemsMapperProvider =
        BottomNavMenuItemsMapperProvider(module)

    // The module constructs a new MenuItemsMapper per call, so every get yields a distinct mapper;
    // a null result raises NullPointerException with the message shown.
    fun provideBottomNavMenuItemsMapper(`module`: SessionConfigModule): MenuItemsMapper =
        Preconditions.checkNotNull(module.provideBottomNavMenuItemsMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
