/*
 * Supplies a RefreshMobileProfileUseCase by calling the held NotificationsModule's
 * provideMobileProfileMapper with a ProfileDataSource taken from the provider at the moment get()
 * runs.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.RefreshMobileProfileUseCase
import com.zaltelor.mobile.profile.data.ProfileDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class AnalyticsDependentFactory(
  private val module: NotificationsModule,
  private val param0: Provider<ProfileDataSource>
) : Factory<RefreshMobileProfileUseCase> {
  /**
   * Nothing is cached here, so each call rereads the provider and reruns the module method.
   */
  override fun get(): RefreshMobileProfileUseCase = provideMobileProfileMapper(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<ProfileDataSource>): AnalyticsDependentFactory =
        AnalyticsDependentFactory(module, param0)

    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive null.
    public fun provideMobileProfileMapper(module: NotificationsModule,
        param0: ProfileDataSource): RefreshMobileProfileUseCase =
        Preconditions.checkNotNull(module.provideMobileProfileMapper(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
