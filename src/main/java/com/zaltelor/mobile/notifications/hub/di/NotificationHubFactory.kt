/*
 * Supplies GetNotificationsUseCase by resolving a NotificationHubRepository and a
 * NotificationDtoMapper from their providers and handing both to
 * NotificationHubModule.provideNotificationHub. The static create stores the providers once, and
 * get then runs the whole chain for each request.
 */
package com.zaltelor.mobile.notifications.hub.di

import com.zaltelor.mobile.notifications.data.NotificationHubRepository
import com.zaltelor.mobile.notifications.usecase.GetNotificationsUseCase
import com.zaltelor.mobile.notifications.usecase.mapper.NotificationDtoMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationHubFactory(
  private val module: NotificationHubModule,
  private val param0: Provider<NotificationHubRepository>,
  private val param1: Provider<NotificationDtoMapper>
) : Factory<GetNotificationsUseCase> {
  /**
   * Both providers are queried on every call, in argument order: the repository first, then the
   * mapper.
   */
  override fun `get`(): GetNotificationsUseCase =
      provideNotificationHub(module, param0.`get`(), param1.`get`())

  companion object {
    @JvmStatic
    fun create(
      module: NotificationHubModule,
      param0: Provider<NotificationHubRepository>,
      param1: Provider<NotificationDtoMapper>
    ): NotificationHubFactory = NotificationHubFactory(module, param0, param1)

    // Fails fast with NullPointerException if the module yields null.
    fun provideNotificationHub(
      module: NotificationHubModule,
      param0: NotificationHubRepository,
      param1: NotificationDtoMapper
    ): GetNotificationsUseCase = Preconditions.checkNotNull(module.provideNotificationHub(param0,
        param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
