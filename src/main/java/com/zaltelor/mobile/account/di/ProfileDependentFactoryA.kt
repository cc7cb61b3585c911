/*
 * Creates a SoftSearchEnabledUseCase by passing a ProfileUseCase from its provider to the module's
 * provideProfileNotificationsUseCase whenever get() is called.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.SoftSearchEnabledUseCase
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProfileDependentFactoryA(
  private val module: NotificationsModule,
  private val param0: Provider<ProfileUseCase>
) : Factory<SoftSearchEnabledUseCase> {
  /**
   * Nothing is cached, so repeated calls go to the provider and the module each time.
   */
  override fun get(): SoftSearchEnabledUseCase = provideProfileNotificationsUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<ProfileUseCase>): ProfileDependentFactoryA =
        ProfileDependentFactoryA(module, param0)

    // Usable without a factory instance. A null from the module throws NullPointerException with
    // this message.
    public fun provideProfileNotificationsUseCase(module: NotificationsModule,
        param0: ProfileUseCase): SoftSearchEnabledUseCase =
        Preconditions.checkNotNull(module.provideProfileNotificationsUseCase(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
