/*
 * Implements Dagger's Factory contract for MissedPaymentsRepository by delegating to
 * MissedPaymentsModule. It holds a Provider for each dependency and resolves them only when get()
 * is called. The static companion functions let Java callers create the factory, or run the
 * provision directly, without holding an instance.
 */
package com.zaltelor.mobile.resolve.missedpayments.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MissedPaymentsRepositoryFactory(
  private val module: MissedPaymentsModule,
  private val apiProvider: Provider<MissedPaymentsApi>,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val loggerProvider: Provider<Logger>
) : Factory<MissedPaymentsRepository> {
  /**
   * Every call pulls fresh values from all three providers and builds a new repository; nothing is
   * cached here.
   */
  override fun get(): MissedPaymentsRepository = provideMissedPaymentsRepository(module,
      apiProvider.get(), schedulerProvider.get(), loggerProvider.get())

  companion object {
    // Only stores the providers; no dependency is resolved until get() runs.
    @JvmStatic
    fun newInstance(
      module: MissedPaymentsModule,
      apiProvider: Provider<MissedPaymentsApi>,
      schedulerProvider: Provider<SchedulerProvider>,
      loggerProvider: Provider<Logger>
    ): MissedPaymentsRepositoryFactory = MissedPaymentsRepositoryFactory(module, apiProvider,
        schedulerProvider, loggerProvider)

    // checkNotNull throws NullPointerException with the given message if the module method returns
    // null, so callers never receive null.
    @JvmStatic
    fun provideMissedPaymentsRepository(
      module: MissedPaymentsModule,
      api: MissedPaymentsApi,
      schedulerProvider: SchedulerProvider,
      logger: Logger
    ): MissedPaymentsRepository = Preconditions.checkNotNull(module.provideMissedPaymentsRepository(api,
        schedulerProvider, logger), "Cannot return null from a non-@Nullable @Provides method")
  }
}
