/*
 * Supplies a ReminderFetcher from ReminderModule.provideReminderUpdates, fed with a
 * RemindersRepository and a ReminderDtoToModelMapper. The flow is the same as in the other
 * two-dependency factories: create wraps the module and providers, and get resolves them and calls
 * provideSession.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.usecase.ReminderFetcher
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SessionServiceFactory(
  private val module: ReminderModule,
  private val param0: Provider<RemindersRepository>,
private val param1: Provider<ReminderDtoToModelMapper>) : Factory<ReminderFetcher> {
  /**
   * Each call resolves both providers afresh, and no instance is held between calls.
   */
  override fun get(): ReminderFetcher {
    return provideSession(module, param0.get(), param1.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: ReminderModule,
      param0: Provider<RemindersRepository>,
param1: Provider<ReminderDtoToModelMapper>): SessionServiceFactory =
        SessionServiceFactory(module, param0, param1)

    /**
     * Throws NullPointerException with the fixed message when the module returns null.
     */
    fun provideSession(
      module: ReminderModule,
      param0: RemindersRepository,
param1: ReminderDtoToModelMapper): ReminderFetcher =
        Preconditions.checkNotNull(module.provideReminderUpdates(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
