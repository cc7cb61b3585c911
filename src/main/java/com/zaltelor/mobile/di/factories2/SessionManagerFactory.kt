/*
 * Supplies a RemindersRepository built by ReminderModule.provideRemindersRepository from a
 * RemindersApi, a SchedulerProvider and a ReminderDueDateMapper. The RemindersApi and
 * ReminderDueDateMapper are the same types that ApiServiceFactory and SettingsFactory supply, and
 * the repository type it yields is the one the fetcher and updater factories take.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.reminders.api.RemindersApi
import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.api.mapper.ReminderDueDateMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SessionManagerFactory(
  private val module: ReminderModule,
  private val param0: Provider<RemindersApi>,
  private val param1: Provider<SchedulerProvider>,
private val param2: Provider<ReminderDueDateMapper>) : Factory<RemindersRepository> {
  /**
   * Resolves all three providers on every call, in parameter order, and keeps no result.
   */
  override fun get(): RemindersRepository {
    return provideSessionManager(module, param0.get(), param1.get(),
        param2.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: ReminderModule,
      param0: Provider<RemindersApi>,
      param1: Provider<SchedulerProvider>,
      param2: Provider<ReminderDueDateMapper>
    ): SessionManagerFactory = SessionManagerFactory(module, param0, param1,
        param2)

    /**
     * A null from the module throws NullPointerException with the message below.
     */
    fun provideSessionManager(
      module: ReminderModule,
      param0: RemindersApi,
      param1: SchedulerProvider,
      param2: ReminderDueDateMapper
    ): RemindersRepository =
        Preconditions.checkNotNull(module.provideRemindersRepository(param0, param1, param2),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
