/*
 * Supplies a ReminderListener by pulling one value from each of five providers and passing them to
 * AppReviewModule.provideAppReviewLauncher. create only stores the providers, and nothing is
 * resolved until get is called. Every get resolves all five again and builds a new listener.
 */
package com.zaltelor.mobile.apprate.di

import android.content.Context
import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.i.reminder.ReminderListener
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.IntentFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideAppReviewLauncherFactory(
    private val module: AppReviewModule,
    private val param0: Provider<Context>,
    private val param1: Provider<ReminderStore>,
    private val param2: Provider<BuildInfoProvider>,
    private val param3: Provider<InAppReviewAnalytics>,
    private val param4: Provider<IntentFactory>
) : Factory<ReminderListener> {
  /**
   * Providers are read in parameter order, so Context is resolved first and IntentFactory last. A
   * provider that throws stops the build before the module method runs.
   */
  override fun get(): ReminderListener = proxyProvideAppReviewLauncher(module, param0.get(),
      param1.get(), param2.get(),
      param3.get(), param4.get())

  companion object {
    @JvmStatic
    fun create(
      module: AppReviewModule,
      param0: Provider<Context>,
      param1: Provider<ReminderStore>,
      param2: Provider<BuildInfoProvider>,
      param3: Provider<InAppReviewAnalytics>,
      param4: Provider<IntentFactory>
    ): ProvideAppReviewLauncherFactory = ProvideAppReviewLauncherFactory(module, param0,
        param1, param2, param3,
        param4)

    // The null check turns a null module result into a NullPointerException carrying the given
    // message instead of passing null on to the caller.
    @JvmStatic
    fun proxyProvideAppReviewLauncher(
      module: AppReviewModule,
      param0: Context,
      param1: ReminderStore,
      param2: BuildInfoProvider,
      param3: InAppReviewAnalytics,
      param4: IntentFactory
    ): ReminderListener = Preconditions.checkNotNull(module.provideAppReviewLauncher(param0,
        param1, param2, param3, param4),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
