/*
 * Supplies GetFormUseCase to Dagger by calling FormsModule.provideGetFormUseCase with a
 * FormsRepository and a FormsMapper. create stores the module and both Providers. get resolves the
 * repository first, then the mapper, and passes them to the static provide, which null-checks the
 * module's return value.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.api.FormsRepository
import com.zaltelor.mobile.forms.domain.FormsMapper
import com.zaltelor.mobile.forms.domain.GetFormUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetFormUseCaseFactory(
    private val module: FormsModule,
    private val formsRepositoryProvider: Provider<FormsRepository>,
    private val mapperProvider: Provider<FormsMapper>
) : Factory<GetFormUseCase> {

    /**
     * Nothing is cached here: each call asks both Providers again and calls the module again.
     */
    override fun get(): GetFormUseCase = provide(
        module,
        formsRepositoryProvider.get(),
        mapperProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: FormsModule,
            formsRepositoryProvider: Provider<FormsRepository>,
            mapperProvider: Provider<FormsMapper>
        ): GetFormUseCaseFactory = GetFormUseCaseFactory(
            module,
            formsRepositoryProvider,
            mapperProvider
        )

        // Throws NullPointerException with the message below if the module returns null.
        fun provide(
            module: FormsModule,
            formsRepository: FormsRepository,
            formsMapper: FormsMapper
        ): GetFormUseCase = Preconditions.checkNotNull(
            module.provideGetFormUseCase(formsRepository, formsMapper),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
