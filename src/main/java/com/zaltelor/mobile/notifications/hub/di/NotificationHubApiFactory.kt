/*
 * Supplies NotificationHubApi by taking a Retrofit from its provider and passing it to
 * NotificationHubModule.provideNotificationHubApi. The result is null-checked before it is
 * returned.
 */
package com.zaltelor.mobile.notifications.hub.di

import com.zaltelor.mobile.notifications.data.NotificationHubApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class NotificationHubApiFactory(
  private val module: NotificationHubModule,
  private val param0: Provider<Retrofit>
) : Factory<NotificationHubApi> {
  override fun `get`(): NotificationHubApi = provideNotificationHubApi(module,
      param0.`get`())

  companion object {
    @JvmStatic
    fun create(module: NotificationHubModule, param0: Provider<Retrofit>): NotificationHubApiFactory =
        NotificationHubApiFactory(module, param0)

    // Throws NullPointerException with the given message if the module returns null, so callers
    // never receive a null API.
    fun provideNotificationHubApi(module: NotificationHubModule, param0: Retrofit):
        NotificationHubApi = Preconditions.checkNotNull(module.provideNotificationHubApi(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
