/*
 * Builds a GetBannerUseCase for Dagger. Each get() resolves a repository and then a mapper from
 * their providers and passes both to NotifierModule.provideInteractor. The result is null-checked
 * before it is returned, and the companion offers creation and direct provision without a factory
 * instance.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierRepository
import com.zaltelor.mobile.universalnotifier.usecase.GetBannerUseCase
import com.zaltelor.mobile.universalnotifier.mapper.UniversalNotifierMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotifierInteractorFactory(
    private val module: NotifierModule,
    private val repositoryProvider: Provider<UniversalNotifierRepository>,
    private val mapperProvider: Provider<UniversalNotifierMapper>
) : Factory<GetBannerUseCase> {

    override fun get(): GetBannerUseCase {
        // Both providers are read on every call, and the module constructs a new
        // GetBannerUseCaseImpl each time, so repeated get() calls return separate use cases.
        return provideInteractor(module, repositoryProvider.get(), mapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotifierModule,
            repositoryProvider: Provider<UniversalNotifierRepository>,
            mapperProvider: Provider<UniversalNotifierMapper>
        ): NotifierInteractorFactory {
            return NotifierInteractorFactory(module, repositoryProvider, mapperProvider)
        }

        fun provideInteractor(
            instance: NotifierModule,
            repository: UniversalNotifierRepository,
            mapper: UniversalNotifierMapper
        ): GetBannerUseCase {
            return Preconditions.checkNotNull(
                instance.provideInteractor(repository, mapper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
