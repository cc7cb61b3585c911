/*
 * Builds ReminderDeleter instances for injection by calling ReminderModule.provideReminderAlerts
 * with a repository taken from its provider. get pulls a repository and calls the module again on
 * every use, and create is the static entry point that wires the factory.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.usecase.ReminderDeleter

import dagger.internal.Factory
import dagger.internal.Preconditions

class ReminderAlertsFactory(
    private val module: ReminderModule,
    private val repositoryProvider: javax.inject.Provider<RemindersRepository>
) : Factory<ReminderDeleter> {

    override fun get(): ReminderDeleter {
        return proxyProvideReminderAlerts(module, repositoryProvider.get())
    }

    companion object ReminderAlertsFactoryHelper {
        @JvmStatic
        fun create(
            module: ReminderModule,
            repositoryProvider: javax.inject.Provider<RemindersRepository>
        ): ReminderAlertsFactory {
            return ReminderAlertsFactory(module, repositoryProvider)
        }

        fun proxyProvideReminderAlerts(module: ReminderModule, repository: RemindersRepository): ReminderDeleter {
            // Throws a NullPointerException with this message if the module ever returns null.
            return Preconditions.checkNotNull(module.provideReminderAlerts(repository), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
