/*
 * Supplies the RemindersApi that ReminderModule.provideRemindersApi builds from a Retrofit
 * instance, which get takes from its provider on each call and passes to provideApiService.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceFactory(
  private val module: ReminderModule,
  private val param0: Provider<Retrofit>) : Factory<RemindersApi> {
  override fun get(): RemindersApi {
    return provideApiService(module, param0.get())
  }

  companion object {
    @JvmStatic
    fun create(module: ReminderModule, param0: Provider<Retrofit>): ApiServiceFactory =
        ApiServiceFactory(module, param0)

    /**
     * A null from the module ends in NullPointerException carrying the given message.
     */
    fun provideApiService(module: ReminderModule, param0: Retrofit): RemindersApi =
        Preconditions.checkNotNull(module.provideRemindersApi(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
