/*
 * Builds an AdviceSource on demand by taking a DiagnosisRepository from its provider and handing
 * it to ResolveModule, which wraps it in an AdviceSourceImpl.
 */
package com.zaltelor.mobile.resolve.di2

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.domain.AdviceSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AdviceSourceFactory(
    private val module: ResolveModule,
    private val repositoryProvider: Provider<DiagnosisRepository>
) : Factory<AdviceSource> {

    companion object {
        @JvmStatic
        fun create(module: ResolveModule,
                   repositoryProvider: Provider<DiagnosisRepository>
        ): AdviceSourceFactory = AdviceSourceFactory(module, repositoryProvider)

        /**
         * The null check returns the module's result unchanged, or throws NullPointerException
         * with the message below if it is null.
         */
        fun provideAdviceSource(module: ResolveModule, repository: DiagnosisRepository): AdviceSource =
             Preconditions.checkNotNull(
                 module.provideAdviceSource(repository),
                 "Cannot return null from a non-@Nullable @Provides method"
             )
    }

    /**
     * The provider is read on each call, and the module constructs a new object each time, so
     * nothing is cached here.
     */
    override fun get(): AdviceSource {
        return provideAdviceSource(module, repositoryProvider.get())
    }

}
