/*
 * Creates UpdateProfileUseCase by passing a NoFileUserChecker, obtained through a provider, to
 * ProfileDomainModule.provideFileCheckUseCase. Each get first resolves the NoFileUserChecker
 * binding and then builds the use case from it.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.NoFileUserChecker
import com.zaltelor.mobile.profile.domain.UpdateProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MapperFactory(
    private val module: ProfileDomainModule,
    private val profileProvider: Provider<NoFileUserChecker>,
) : Factory<UpdateProfileUseCase> {
    override fun get(): UpdateProfileUseCase = provideMapper(module, profileProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            profileProvider: Provider<NoFileUserChecker>,
        ): MapperFactory {
            return MapperFactory(module, profileProvider)
        }

        // Throws a NullPointerException with the message below if the module returns null.
        // Otherwise the module's result is returned unchanged.
        fun provideMapper(
            module: ProfileDomainModule,
            checker: NoFileUserChecker,
        ): UpdateProfileUseCase = Preconditions.checkNotNull(module.provideFileCheckUseCase(checker), "Cannot return null from a non-@Nullable @Provides method")
    }
}
