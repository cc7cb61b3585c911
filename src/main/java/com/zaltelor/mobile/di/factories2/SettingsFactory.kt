/*
 * Supplies a ReminderDueDateMapper from ReminderModule.provideDtoMapper, which takes no arguments.
 * This is the same mapper type that the repository factory needs.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.mapper.ReminderDueDateMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class SettingsFactory(
  private val module: ReminderModule) : Factory<ReminderDueDateMapper> {
  override fun get(): ReminderDueDateMapper {
    return provideSettings(module)
  }

  companion object {
    @JvmStatic
    fun create(module: ReminderModule): SettingsFactory = SettingsFactory(module)

    /**
     * A null from the module throws NullPointerException.
     */
    fun provideSettings(module: ReminderModule): ReminderDueDateMapper =
        Preconditions.checkNotNull(module.provideDtoMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
