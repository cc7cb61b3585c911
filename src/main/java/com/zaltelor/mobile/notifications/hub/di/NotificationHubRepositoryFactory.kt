/*
 * Supplies NotificationHubRepository by fetching a NotificationHubApi and a SchedulerProvider from
 * their providers and passing them to NotificationHubModule.provideNotificationHubRepository. The
 * result is null-checked before it is handed out.
 */
package com.zaltelor.mobile.notifications.hub.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.notifications.data.NotificationHubApi
import com.zaltelor.mobile.notifications.data.NotificationHubRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationHubRepositoryFactory(
  private val module: NotificationHubModule,
  private val param0: Provider<NotificationHubApi>,
  private val param1: Provider<SchedulerProvider>
) : Factory<NotificationHubRepository> {
  /**
   * Resolves the API before the scheduler provider on every call, and neither value is cached
   * here.
   */
  override fun `get`(): NotificationHubRepository =
      provideNotificationHubRepository(module, param0.`get`(), param1.`get`())

  companion object {
    @JvmStatic
    fun create(
      module: NotificationHubModule,
      param0: Provider<NotificationHubApi>,
      param1: Provider<SchedulerProvider>
    ): NotificationHubRepositoryFactory = NotificationHubRepositoryFactory(module, param0,
        param1)

    // Throws NullPointerException carrying the message if the module returns null.
    fun provideNotificationHubRepository(
      module: NotificationHubModule,
      param0: NotificationHubApi,
      param1: SchedulerProvider
    ): NotificationHubRepository =
        Preconditions.checkNotNull(module.provideNotificationHubRepository(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
