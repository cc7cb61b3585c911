/*
 * Gives out a NotificationStatus made by the module's provideNotificationManager from an Android
 * Context that the provider supplies at get() time.
 */
package com.zaltelor.mobile.account.di

import android.content.Context
import com.zaltelor.mobile.notifications.status.NotificationStatus
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ContextDependentFactory(
  private val module: NotificationsModule,
  private val param0: Provider<Context>
) : Factory<NotificationStatus> {
  /**
   * The Context is not stored by this factory; it is fetched from the provider on each call.
   */
  override fun get(): NotificationStatus = provideNotificationManager(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<Context>): ContextDependentFactory =
        ContextDependentFactory(module, param0)

    // A null return from the module throws NullPointerException.
    public fun provideNotificationManager(module: NotificationsModule, param0: Context):
        NotificationStatus =
        Preconditions.checkNotNull(module.provideNotificationManager(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
