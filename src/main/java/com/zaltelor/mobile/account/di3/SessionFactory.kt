/*
 * Supplies a SoftUpdateChecker from AccountModule.provideInAppUpdateViewModel, which takes an
 * UpdateChecker and a PreferencesHolder. get() resolves sessionSource and coreProvider and
 * forwards them to provideSession, where the module result is checked for null.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.main.presentation.viewmodel.SoftUpdateChecker
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.update.UpdateChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SessionFactory(
  private val module: AccountModule,
  private val sessionSource: Provider<UpdateChecker>,
  private val coreProvider: Provider<PreferencesHolder>,
) : Factory<SoftUpdateChecker> {
  override fun get(): SoftUpdateChecker {
    return provideSession(module, sessionSource.get(), coreProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AccountModule,
      sessionSource: Provider<UpdateChecker>,
      coreProvider: Provider<PreferencesHolder>,
    ): SessionFactory = SessionFactory(module, sessionSource, coreProvider)

    /**
     * Can be called with resolved instances when no Providers are at hand; throws
     * NullPointerException with this message if the module returns null.
     */
    fun provideSession(
      module: AccountModule,
      sessionSource: UpdateChecker,
      coreProvider: PreferencesHolder,
    ): SoftUpdateChecker =
      Preconditions.checkNotNull(module.provideInAppUpdateViewModel(sessionSource, coreProvider),
      "Cannot return null from a non-@Nullable @Provides method")
  }
}
