/*
 * Supplies a CrossSellMapper to the dependency graph by delegating each get() to the module's
 * createCrossSellViewDataMapper, which constructs a new mapper on every call.
 * provideCrossSellViewDataMapper throws NullPointerException with its message if the module
 * returns null.
 */
package com.zaltelor.mobile.module.factory

class CrossSellViewDataMapperFactory(private val module: ResultsModule) :
    dagger.internal.Factory<com.zaltelor.mobile.offers.results.mapper.CrossSellMapper> {

    override fun get(): com.zaltelor.mobile.offers.results.mapper.CrossSellMapper = provideCrossSellViewDataMapper(module)

    companion object {

        @JvmStatic
        fun create(module: ResultsModule): CrossSellViewDataMapperFactory = CrossSellViewDataMapperFactory(module)

        fun provideCrossSellViewDataMapper(module: ResultsModule): com.zaltelor.mobile.offers.results.mapper.CrossSellMapper = dagger.internal.Preconditions.checkNotNull(module.createCrossSellViewDataMapper(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
