/*
 * Supplies a ProfileScoreSource from the module's provideProfileSettingsUseCase, fed by a
 * ProfileUseCase read from the provider on every get(). It depends on the same ProfileUseCase
 * provider type as ProfileDependentFactoryA.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.ProfileScoreSource
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProfileDependentFactoryB(
  private val module: NotificationsModule,
  private val param0: Provider<ProfileUseCase>
) : Factory<ProfileScoreSource> {
  /**
   * Delegates straight to the companion helper, so both paths share one null check.
   */
  override fun get(): ProfileScoreSource = provideProfileSettingsUseCase(module, param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: NotificationsModule,
        param0: Provider<ProfileUseCase>): ProfileDependentFactoryB =
        ProfileDependentFactoryB(module, param0)

    // Throws NullPointerException if the module yields null.
    public fun provideProfileSettingsUseCase(module: NotificationsModule,
        param0: ProfileUseCase): ProfileScoreSource =
        Preconditions.checkNotNull(module.provideProfileSettingsUseCase(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
