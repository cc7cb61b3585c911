/*
 * Supplies a RemindersFetcher for injection by asking ReminderModule.provideReminderActions for
 * one, fed with a RemindersRepository and a ReminderDtoToModelMapper taken from their providers.
 * The injector builds the factory through create, then calls get, which resolves both providers
 * and hands the values to provideAccount.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.usecase.RemindersFetcher
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountServiceFactory(
  private val module: ReminderModule,
  private val param0: Provider<RemindersRepository>,
private val param1: Provider<ReminderDtoToModelMapper>) : Factory<RemindersFetcher> {
  /**
   * Keeps no result, so each call resolves both providers again and asks the module anew.
   */
  override fun get(): RemindersFetcher {
    return provideAccount(module, param0.get(), param1.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: ReminderModule,
      param0: Provider<RemindersRepository>,
param1: Provider<ReminderDtoToModelMapper>): AccountServiceFactory =
        AccountServiceFactory(module, param0, param1)

    /**
     * If the module returns null, checkNotNull throws NullPointerException with the fixed message,
     * so null never reaches the caller.
     */
    fun provideAccount(
      module: ReminderModule,
      param0: RemindersRepository,
param1: ReminderDtoToModelMapper): RemindersFetcher =
        Preconditions.checkNotNull(module.provideReminderActions(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
