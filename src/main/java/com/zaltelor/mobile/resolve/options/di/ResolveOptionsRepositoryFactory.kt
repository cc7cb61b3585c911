/*
 * Dagger Factory for ResolveOptionsRepository that forwards to ResolveOptionsModule. The API,
 * scheduler and logger are obtained from their Providers at the moment get() runs, not when the
 * factory is built. The @JvmStatic companion members expose construction and direct provision as
 * static calls for Java code.
 */
package com.zaltelor.mobile.resolve.options.di

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveOptionsRepositoryFactory(
  private val module: ResolveOptionsModule,
  private val apiProvider: Provider<MissedPaymentsApi>,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val loggerProvider: Provider<Logger>
) : Factory<ResolveOptionsRepository> {
  /**
   * Each call reads all three providers again and returns a newly built repository.
   */
  override fun get(): ResolveOptionsRepository =
      provideResolveOptionsRepository(module, apiProvider.get(), schedulerProvider.get(),
      loggerProvider.get())

  companion object {
    // Wraps the providers without touching them; resolution is deferred to get().
    @JvmStatic
    fun newInstance(
      module: ResolveOptionsModule,
      apiProvider: Provider<MissedPaymentsApi>,
      schedulerProvider: Provider<SchedulerProvider>,
      loggerProvider: Provider<Logger>
    ): ResolveOptionsRepositoryFactory = ResolveOptionsRepositoryFactory(module, apiProvider,
        schedulerProvider, loggerProvider)

    // If the module returns null, Preconditions throws NullPointerException carrying the message,
    // instead of handing null onward.
    @JvmStatic
    fun provideResolveOptionsRepository(
      module: ResolveOptionsModule,
      api: MissedPaymentsApi,
      schedulerProvider: SchedulerProvider,
      logger: Logger
    ): ResolveOptionsRepository = Preconditions.checkNotNull(
        module.provideResolveOptionsRepository(api, schedulerProvider, logger),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
