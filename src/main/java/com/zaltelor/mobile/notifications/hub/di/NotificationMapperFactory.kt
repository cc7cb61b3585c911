/*
 * Supplies NotificationDtoMapper by calling NotificationHubModule.provideNotificationMapper. That
 * method needs no inputs, so this factory holds only the module.
 */
package com.zaltelor.mobile.notifications.hub.di

import com.zaltelor.mobile.notifications.usecase.mapper.NotificationDtoMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class NotificationMapperFactory(
  private val module: NotificationHubModule
) : Factory<NotificationDtoMapper> {
  override fun `get`(): NotificationDtoMapper = provideNotificationMapper(module)

  companion object {
    @JvmStatic
    fun create(module: NotificationHubModule): NotificationMapperFactory = NotificationMapperFactory(module)

    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    fun provideNotificationMapper(module: NotificationHubModule): NotificationDtoMapper =
        Preconditions.checkNotNull(module.provideNotificationMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
