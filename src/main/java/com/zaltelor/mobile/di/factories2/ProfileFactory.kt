/*
 * Supplies a ReminderUpdater from ReminderModule.providePresenter, given a RemindersRepository and
 * a ReminderDtoToModelMapper. The factory comes from create, and get resolves both providers in
 * parameter order before handing the values to provideProfile.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.usecase.ReminderUpdater
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProfileFactory(
  private val module: ReminderModule,
  private val param0: Provider<RemindersRepository>,
private val param1: Provider<ReminderDtoToModelMapper>) : Factory<ReminderUpdater> {
  /**
   * Nothing is cached here, so each call asks the module again.
   */
  override fun get(): ReminderUpdater {
    return provideProfile(module, param0.get(), param1.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: ReminderModule,
      param0: Provider<RemindersRepository>,
param1: Provider<ReminderDtoToModelMapper>): ProfileFactory =
        ProfileFactory(module, param0, param1)

    /**
     * If providePresenter returns null, checkNotNull throws NullPointerException with the fixed
     * message.
     */
    fun provideProfile(
      module: ReminderModule,
      param0: RemindersRepository,
param1: ReminderDtoToModelMapper): ReminderUpdater =
        Preconditions.checkNotNull(module.providePresenter(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
