/*
 * Supplies an EmailNotificationRowMapper through
 * AccountModule.provideEmailNotificationsViewDataMapper, which takes a ResourceProvider and a
 * ChannelStatusSource. get() resolves both Providers and hands the values to provideAccountSource,
 * which makes the module call and checks the result for null.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.notifications.settings.EmailNotificationRowMapper
import com.zaltelor.mobile.settings2.ChannelStatusSource
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountSourceFactory(
  private val module: AccountModule,
  private val coreProvider: Provider<ResourceProvider>,
  private val gateway: Provider<ChannelStatusSource>,
) : Factory<EmailNotificationRowMapper> {
  /**
   * Each call resolves coreProvider before gateway and asks the module again; no result is stored.
   */
  override fun get(): EmailNotificationRowMapper {
    return provideAccountSource(module, coreProvider.get(), gateway.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      coreProvider: Provider<ResourceProvider>,
      gateway: Provider<ChannelStatusSource>,
    ): AccountSourceFactory = AccountSourceFactory(module, coreProvider, gateway)

    /**
     * A null from the module becomes a NullPointerException and never reaches callers.
     */
    fun provideAccountSource(
      module: AccountModule,
      coreProvider: ResourceProvider,
      gateway: ChannelStatusSource,
    ): EmailNotificationRowMapper =
      Preconditions.checkNotNull(module.provideEmailNotificationsViewDataMapper(coreProvider,
      gateway), "Cannot return null from a non-@Nullable @Provides method")
  }
}
