/*
 * Produces a PushNotificationsManager by passing a NotificationsRepository, read from its provider
 * when get() runs, to the module's providePushNotificationsRepository.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.NotificationsRepository
import com.zaltelor.mobile.account.api.repository.PushNotificationsManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SnapshotFactory(
  private val module: NotificationsModule,
  private val param0: Provider<NotificationsRepository>
) : Factory<PushNotificationsManager> {
  /**
   * The provider is queried on each call; this factory holds no built instance.
   */
  override fun get(): PushNotificationsManager = providePushNotificationsRepository(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<NotificationsRepository>): SnapshotFactory =
        SnapshotFactory(module, param0)

    // A null from the module becomes a NullPointerException with this message instead of a null
    // PushNotificationsManager.
    public fun providePushNotificationsRepository(module: NotificationsModule,
        param0: NotificationsRepository): PushNotificationsManager =
        Preconditions.checkNotNull(module.providePushNotificationsRepository(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
