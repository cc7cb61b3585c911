/*
 * A Dagger Factory that gets a SetSoftUpdateAvailableUseCase from VersionSupportModule, using a
 * PreferencesHolder taken from its Provider. create only stores the module and provider. Each
 * get() call asks that provider again and calls the module method again, so this class caches
 * nothing.
 */
package com.zaltelor.mobile.versionsupport.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.versionsupport.usecase.SetSoftUpdateAvailableUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SetSoftUpdateAvailableUseCaseFactory(
  private val module: VersionSupportModule,
  private val param0: Provider<PreferencesHolder>
) : Factory<SetSoftUpdateAvailableUseCase> {
  override fun get(): SetSoftUpdateAvailableUseCase =
      provideSetSoftUpdateAvailableUseCase(module, param0.get())

  companion object {
    @JvmStatic
    fun create(module: VersionSupportModule,
        param0: Provider<PreferencesHolder>):
        SetSoftUpdateAvailableUseCaseFactory = SetSoftUpdateAvailableUseCaseFactory(module,
        param0)

    // The module method is not marked @Nullable, so a null result fails here with a
    // NullPointerException carrying this message and never reaches the caller.
    @JvmStatic
    fun provideSetSoftUpdateAvailableUseCase(module: VersionSupportModule,
        param0: PreferencesHolder): SetSoftUpdateAvailableUseCase =
        Preconditions.checkNotNull(module.setSoftUpdateAvailableUseCase(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
