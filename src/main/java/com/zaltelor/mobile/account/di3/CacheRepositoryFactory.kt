/*
 * Supplies a PushNotificationRowMapper by calling
 * AccountModule.providePushNotificationsViewDataMapper with a ResourceProvider and a
 * PushChannelStatusUseCase. On each call, get resolves both from its providers and hands them to
 * provide. provide passes them to the module in that order and throws if the module returns null.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.notifications.settings.PushNotificationRowMapper
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class CacheRepositoryFactory(
  private val module: AccountModule,
  private val param0: Provider<ResourceProvider>,
  private val param1: Provider<PushChannelStatusUseCase>,
) : Factory<PushNotificationRowMapper> {
  public override fun `get`(): PushNotificationRowMapper = 
      CacheRepositoryFactory.provide(module, param0.`get`(), param1.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      module: AccountModule,
      param0: Provider<ResourceProvider>,
      param1: Provider<PushChannelStatusUseCase>,
    ): CacheRepositoryFactory = CacheRepositoryFactory(module, param0, param1)

    // Callers that already hold both instances can call this directly, without the providers. A
    // null from the module fails checkNotNull with the given message rather than leaking through
    // the non-null return type.
    public fun provide(
      module: AccountModule,
      param0: ResourceProvider,
      param1: PushChannelStatusUseCase,
    ): PushNotificationRowMapper = 
        Preconditions.checkNotNull(module.providePushNotificationsViewDataMapper(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
