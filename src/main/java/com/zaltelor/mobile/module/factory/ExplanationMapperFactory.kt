/*
 * Supplies an ExplanationMapper to the dependency graph. Every get() calls the module's
 * createExplanationMapper, which constructs a new mapper each time, and the result is checked so
 * that a null return throws NullPointerException.
 */
package com.zaltelor.mobile.module.factory

class ExplanationMapperFactory(private val module: ResultsModule) : dagger.internal.Factory<com.zaltelor.mobile.offers.results.mapper.ExplanationMapper> {

    override fun get(): com.zaltelor.mobile.offers.results.mapper.ExplanationMapper = provideExplanationMapper(module)

    companion object {

        @JvmStatic
        fun create(module: ResultsModule): ExplanationMapperFactory = ExplanationMapperFactory(module)

        fun provideExplanationMapper(module: ResultsModule): com.zaltelor.mobile.offers.results.mapper.ExplanationMapper = dagger.internal.Preconditions.checkNotNull(module.createExplanationMapper(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
