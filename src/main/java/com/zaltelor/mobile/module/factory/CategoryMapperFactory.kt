/*
 * Supplies a CategoryMapper to the dependency graph. Each get() calls the module's
 * createCategoryMapper, which constructs a new mapper every time, so nothing is cached here.
 */
package com.zaltelor.mobile.module.factory

class CategoryMapperFactory(private val module: ResultsModule) : dagger.internal.Factory<com.zaltelor.mobile.offers.results.mapper.CategoryMapper> {

    override fun get(): com.zaltelor.mobile.offers.results.mapper.CategoryMapper = provideCategoryMapper(module)

    companion object {

        @JvmStatic
        fun create(module: ResultsModule): CategoryMapperFactory = CategoryMapperFactory(module)

        // Throws NullPointerException with this message if the module returns null.
        fun provideCategoryMapper(module: ResultsModule): com.zaltelor.mobile.offers.results.mapper.CategoryMapper = dagger.internal.Preconditions.checkNotNull(module.createCategoryMapper(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
