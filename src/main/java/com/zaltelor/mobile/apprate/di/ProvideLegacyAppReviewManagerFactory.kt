/*
 * Supplies the ReminderStore binding. Each get resolves a PreferencesHolder and passes it to
 * AppReviewModule.provideLegacyAppReviewManager, which returns a new InAppReviewManagerImpl.
 */
package com.zaltelor.mobile.apprate.di

import com.zaltelor.mobile.i.reminder.ReminderStore
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideLegacyAppReviewManagerFactory(
    private val module: AppReviewModule,
    private val param0: Provider<PreferencesHolder>
) : Factory<ReminderStore> {
  override fun get(): ReminderStore = proxyProvideLegacyAppReviewManager(module,
      param0.get())

  companion object {
    @JvmStatic
    fun create(module: AppReviewModule,
        param0: Provider<PreferencesHolder>):
        ProvideLegacyAppReviewManagerFactory = ProvideLegacyAppReviewManagerFactory(module,
        param0)

    // A null result from the module method becomes a NullPointerException with the message below.
    fun proxyProvideLegacyAppReviewManager(module: AppReviewModule,
        param0: PreferencesHolder): ReminderStore =
        Preconditions.checkNotNull(module.provideLegacyAppReviewManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
