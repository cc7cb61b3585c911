/*
 * Produces a QuestionsSource by resolving a DiagnosisRepository and a ResolveDataMapper from their
 * providers and passing both to ResolveModule. Calling create() only runs the constructor, so the
 * providers are not touched until get() is called. The static helper checks the module's result
 * for null and throws NullPointerException with the given message if it is null.
 */
package com.zaltelor.mobile.resolve.di2

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.domain.QuestionsSource
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class QuestionsSourceFactory(
    private val module: ResolveModule,
    private val repositoryProvider: Provider<DiagnosisRepository>,
    private val mapperProvider: Provider<ResolveDataMapper>
) : Factory<QuestionsSource> {

    companion object {
        @JvmStatic
        fun create(
            module: ResolveModule,
            repositoryProvider: Provider<DiagnosisRepository>,
            mapperProvider: Provider<ResolveDataMapper>
        ): QuestionsSourceFactory = QuestionsSourceFactory(module, repositoryProvider, mapperProvider)

        fun provideQuestionsSource(
            module: ResolveModule,
            repository: DiagnosisRepository,
            mapper: ResolveDataMapper
        ): QuestionsSource = Preconditions.checkNotNull(
            module.provideQuestionsSource(repository, mapper),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Each call yields a new QuestionsSourceImpl, because the module constructs one per call.
     */
    override fun get(): QuestionsSource {
        return provideQuestionsSource(module, repositoryProvider.get(), mapperProvider.get())
    }

}
