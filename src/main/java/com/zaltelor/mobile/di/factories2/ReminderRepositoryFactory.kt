/*
 * Creates ReminderCreator instances through ReminderModule.provideReminderRepository, using a
 * repository and a ReminderDtoToModelMapper read from providers. Each get resolves the repository
 * and then the mapper and calls the module anew, so two calls give two objects unless the module
 * or providers share one. create builds the factory from the module and both providers.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.api.RemindersRepository
import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import com.zaltelor.mobile.reminders.usecase.ReminderCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

class ReminderRepositoryFactory(
    private val module: ReminderModule,
    private val repositoryProvider: javax.inject.Provider<RemindersRepository>,
    private val mapperProvider: javax.inject.Provider<ReminderDtoToModelMapper>
) : Factory<ReminderCreator> {

    override fun get(): ReminderCreator {
        return proxyProvideReminderRepository(module, repositoryProvider.get(), mapperProvider.get())
    }

    companion object ReminderRepositoryFactoryHelper {
        @JvmStatic
        fun create(
            module: ReminderModule,
            repositoryProvider: javax.inject.Provider<RemindersRepository>,
            mapperProvider: javax.inject.Provider<ReminderDtoToModelMapper>
        ): ReminderRepositoryFactory {
            return ReminderRepositoryFactory(module, repositoryProvider, mapperProvider)
        }

        fun proxyProvideReminderRepository(
            module: ReminderModule,
            repository: RemindersRepository,
            mapper: ReminderDtoToModelMapper
        ): ReminderCreator {
            // Keeps the non-null contract, since a null from the module raises a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(module.provideReminderRepository(repository, mapper), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
