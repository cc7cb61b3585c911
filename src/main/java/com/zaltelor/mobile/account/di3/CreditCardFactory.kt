/*
 * Builds the NotificationsPresenter that a Dagger graph asks for by passing five resolved
 * dependencies to AccountModule.providePushNotificationsViewModel. get resolves the providers and
 * delegates to the static provideCreditCard, which callers already holding plain instances can
 * also use, while create only wraps the providers. Nothing is cached here, so each get reaches the
 * module again.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.NotificationsPresenter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.notifications.settings.PushNotificationRowMapper
import com.zaltelor.mobile.notifications.status.NotificationStatus
import com.zaltelor.mobile.settings2.PushChannelSettings
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The module is held as a plain instance shared by every call, while the other five dependencies
 * stay behind Providers until get runs.
 */
public class CreditCardFactory(
  private val module: AccountModule,
  private val resourceProvider: Provider<ResourceProvider>,
  private val pushNotificationRowMapper: Provider<PushNotificationRowMapper>,
  private val notificationStatus: Provider<NotificationStatus>,
  private val pushChannelStatusUseCase: Provider<PushChannelStatusUseCase>,
  private val pushChannelSettings: Provider<PushChannelSettings>,
) : Factory<NotificationsPresenter> {
  /**
   * Providers are read left to right in constructor order, which matches the module method's
   * parameters; if one of them throws, the module is never called.
   */
  override fun `get`(): NotificationsPresenter = provideCreditCard(module, resourceProvider.get(),
      pushNotificationRowMapper.get(), notificationStatus.get(), pushChannelStatusUseCase.get(),
      pushChannelSettings.get())

  public companion object HELPER {
    @JvmStatic
    public fun create(
      module: AccountModule,
      resourceProvider: Provider<ResourceProvider>,
      pushNotificationRowMapper: Provider<PushNotificationRowMapper>,
      notificationStatus: Provider<NotificationStatus>,
      pushChannelStatusUseCase: Provider<PushChannelStatusUseCase>,
      pushChannelSettings: Provider<PushChannelSettings>,
    ): CreditCardFactory = CreditCardFactory(module, resourceProvider, pushNotificationRowMapper,
        notificationStatus, pushChannelStatusUseCase, pushChannelSettings)

    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // a null never leaves as a non-null NotificationsPresenter.
    @JvmStatic
    public fun provideCreditCard(
      module: AccountModule,
      resourceProvider: ResourceProvider,
      pushNotificationRowMapper: PushNotificationRowMapper,
      notificationStatus: NotificationStatus,
      pushChannelStatusUseCase: PushChannelStatusUseCase,
      pushChannelSettings: PushChannelSettings,
    ): NotificationsPresenter =
        Preconditions.checkNotNull(module.providePushNotificationsViewModel(resourceProvider,
        pushNotificationRowMapper, notificationStatus, pushChannelStatusUseCase,
        pushChannelSettings), "Cannot return null from a non-@Nullable @Provides method")
  }
}
