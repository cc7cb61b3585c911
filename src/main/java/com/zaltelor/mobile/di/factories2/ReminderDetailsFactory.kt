/*
 * Supplies ReminderCanceller instances by passing a repository from its provider to
 * ReminderModule.provideReminderDetails. Each get call asks the provider and the module again, so
 * the factory keeps nothing between calls, and @JvmStatic exposes create to Java as a static
 * method.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.usecase.ReminderCanceller

import dagger.internal.Factory
import dagger.internal.Preconditions

class ReminderDetailsFactory(
    private val module: ReminderModule,
    private val repositoryProvider: javax.inject.Provider<RemindersRepository>
) : Factory<ReminderCanceller> {

    override fun get(): ReminderCanceller {
        return proxyProvideReminderDetails(module, repositoryProvider.get())
    }

    companion object ReminderDetailsFactoryHelper {
        @JvmStatic
        fun create(
            module: ReminderModule,
            repositoryProvider: javax.inject.Provider<RemindersRepository>
        ): ReminderDetailsFactory {
            return ReminderDetailsFactory(module, repositoryProvider)
        }

        fun proxyProvideReminderDetails(
            module: ReminderModule,
            repository: RemindersRepository
        ): ReminderCanceller {
            // A null result from the module fails here with a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(module.provideReminderDetails(repository), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
