/*
 * Supplies HasNewNotificationsUseCase by resolving a NotificationHubRepository from its provider
 * and passing it to NotificationHubModule.provideNotificationSync. The result is null-checked
 * before it is returned.
 */
package com.zaltelor.mobile.notifications.hub.di

import com.zaltelor.mobile.notifications.data.NotificationHubRepository
import com.zaltelor.mobile.notifications.usecase.HasNewNotificationsUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationSyncFactory(
  private val module: NotificationHubModule,
  private val param0: Provider<NotificationHubRepository>
) : Factory<HasNewNotificationsUseCase> {
  /**
   * The repository is requested from the provider on each call, so each use case receives whatever
   * that provider yields at that moment.
   */
  override fun `get`(): HasNewNotificationsUseCase =
      provideNotificationSync(module, param0.`get`())

  companion object {
    @JvmStatic
    fun create(
      module: NotificationHubModule,
      param0: Provider<NotificationHubRepository>
    ): NotificationSyncFactory = NotificationSyncFactory(module, param0)

    fun provideNotificationSync(
      module: NotificationHubModule,
      param0: NotificationHubRepository
    ): HasNewNotificationsUseCase = Preconditions.checkNotNull(module.provideNotificationSync(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
