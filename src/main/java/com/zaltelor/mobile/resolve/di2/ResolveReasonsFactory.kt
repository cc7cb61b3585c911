/*
 * Creates a ResolveReasonsSource for injection. get() reads a DiagnosisRepository from its
 * provider and passes it to ResolveModule.provideResolveReasonsSource. It returns the result after
 * a null check that throws NullPointerException with the message below.
 */
package com.zaltelor.mobile.resolve.di2

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveReasonsFactory(
    private val module: ResolveModule,
    private val repositoryProvider: Provider<DiagnosisRepository>
) : Factory<ResolveReasonsSource> {

    /**
     * create() and the helper are static, so the helper also serves callers that already hold a
     * repository instead of a provider.
     */
    companion object {
        @JvmStatic
        fun create(module: ResolveModule,
                   repositoryProvider: Provider<DiagnosisRepository>
        ): ResolveReasonsFactory = ResolveReasonsFactory(module, repositoryProvider)

        fun provideResolveReasonsSource(
            module: ResolveModule,
            repository: DiagnosisRepository
        ): ResolveReasonsSource = Preconditions.checkNotNull(
            module.provideResolveReasonsSource(repository),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    override fun get(): ResolveReasonsSource {
        return provideResolveReasonsSource(module, repositoryProvider.get())
    }
}
