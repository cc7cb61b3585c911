/*
 * Supplies a PersonalDetailsMapper from the module's no-argument provideNotificationMapper. Both
 * CacheAndStore factories take a Provider of this type.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class StoreProviderFactory(
  private val module: NotificationsModule
) : Factory<PersonalDetailsMapper> {
  /**
   * With no inputs, each call simply reruns the module method.
   */
  override fun get(): PersonalDetailsMapper = provideNotificationMapper(module)

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule): StoreProviderFactory =
        StoreProviderFactory(module)

    // A null from the module throws NullPointerException.
    public fun provideNotificationMapper(module: NotificationsModule): PersonalDetailsMapper =
        Preconditions.checkNotNull(module.provideNotificationMapper(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
