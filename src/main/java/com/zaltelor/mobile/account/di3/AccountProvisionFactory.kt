/*
 * Supplies EmailNotificationsViewModel instances to a Dagger graph by delegating to
 * AccountModule.provideEmailNotificationsViewModel. The factory holds the module and four
 * Providers. get() resolves each Provider and passes the results to provideAccount, which calls
 * the module and rejects a null result. create builds the factory, and provideAccount can also be
 * called directly with dependencies that are already resolved.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.EmailNotificationsViewModel
import com.zaltelor.mobile.notifications.settings.EmailNotificationRowMapper
import com.zaltelor.mobile.settings2.ChannelStatusSource
import com.zaltelor.mobile.settings2.EmailChannelSettingsUpdater
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountProvisionFactory(
  private val module: AccountModule,
  private val coreProvider: Provider<ResourceProvider>,
  private val accountSource: Provider<EmailNotificationRowMapper>,
  private val gateway: Provider<ChannelStatusSource>,
  private val logger: Provider<EmailChannelSettingsUpdater>,
) : Factory<EmailNotificationsViewModel> {
  /**
   * Nothing is cached here: every call resolves all four Providers again, left to right, and calls
   * the module once more.
   */
  override fun get(): EmailNotificationsViewModel {
    return provideAccount(module, coreProvider.get(), accountSource.get(), gateway.get(),
        logger.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      coreProvider: Provider<ResourceProvider>,
      accountSource: Provider<EmailNotificationRowMapper>,
      gateway: Provider<ChannelStatusSource>,
      logger: Provider<EmailChannelSettingsUpdater>,
    ): AccountProvisionFactory =
      AccountProvisionFactory(module, coreProvider, accountSource, gateway, logger)

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    fun provideAccount(
      module: AccountModule,
      coreProvider: ResourceProvider,
      accountSource: EmailNotificationRowMapper,
      gateway: ChannelStatusSource,
      logger: EmailChannelSettingsUpdater,
    ): EmailNotificationsViewModel =
      Preconditions.checkNotNull(module.provideEmailNotificationsViewModel(coreProvider, accountSource,
      gateway, logger), "Cannot return null from a non-@Nullable @Provides method")
  }
}
