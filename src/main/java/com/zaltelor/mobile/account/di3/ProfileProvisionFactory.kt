/*
 * Supplies a DeleteAccountViewModel from AccountModule.provideDeleteAccountViewModel, which takes
 * a ProfileClearer and a LogoutUseCase. get() resolves the profile and settings Providers and
 * passes them to provideProfile, which makes the module call and runs the null check.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.DeleteAccountViewModel
import com.zaltelor.mobile.profile.domain.ProfileClearer
import com.zaltelor.mobile.session2.LogoutUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProfileProvisionFactory(
  private val module: AccountModule,
  private val profile: Provider<ProfileClearer>,
  private val settings: Provider<LogoutUseCase>,
) : Factory<DeleteAccountViewModel> {
  override fun get(): DeleteAccountViewModel {
    return provideProfile(module, profile.get(), settings.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      profile: Provider<ProfileClearer>,
      settings: Provider<LogoutUseCase>,
    ): ProfileProvisionFactory = ProfileProvisionFactory(module, profile, settings)

    fun provideProfile(
      module: AccountModule,
      profile: ProfileClearer,
      settings: LogoutUseCase,
    ): DeleteAccountViewModel =
      Preconditions.checkNotNull(module.provideDeleteAccountViewModel(profile, settings),
      "Cannot return null from a non-@Nullable @Provides method")
  }
}
