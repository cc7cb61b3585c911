/*
 * Supplies the ReviewLauncher binding. Each get resolves a Context, a ReminderStore and a
 * ReviewFlowCallback, in that order, and passes them to AppReviewModule.provideAppReviewManager.
 * That method builds a PlayReviewLauncher around a freshly created Play Core review manager.
 */
package com.zaltelor.mobile.apprate.di

import android.content.Context
import com.zaltelor.mobile.apprate.ReviewFlowCallback
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.i.reminder.ReminderStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideInAppReviewManagerFactory(
    private val module: AppReviewModule,
    private val param0: Provider<Context>,
    private val param1: Provider<ReminderStore>,
    private val param2: Provider<ReviewFlowCallback>
) : Factory<ReviewLauncher> {
  override fun get(): ReviewLauncher {
    return proxyProvideInAppReviewManager(module, param0.get(),
        param1.get(), param2.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AppReviewModule,
      param0: Provider<Context>,
      param1: Provider<ReminderStore>,
      param2: Provider<ReviewFlowCallback>
    ): ProvideInAppReviewManagerFactory = ProvideInAppReviewManagerFactory(module, param0,
        param1, param2)

    /**
     * Forwards to provideAppReviewManager with the arguments in that method's order. A null result
     * raises a NullPointerException with the message below.
     */
    fun proxyProvideInAppReviewManager(
      module: AppReviewModule,
      param0: Context,
      param1: ReminderStore,
      param2: ReviewFlowCallback
    ): ReviewLauncher = Preconditions.checkNotNull(module.provideAppReviewManager(param0,
        param1, param2),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
