/*
 * Supplies a SearchMapper on each get() call by asking ReportSearchesModule.provideMapper.
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the fixed
 * message.
 */
package com.zaltelor.mobile.report.personal.di

import com.zaltelor.mobile.report.searches.presentation.mapper.SearchMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MapperFactory(private val module: ReportSearchesModule) :
    Factory<SearchMapper> {

    override fun get(): SearchMapper = provideMapper(module)

    companion object {

        @JvmStatic
        fun create(module: ReportSearchesModule) =
            MapperFactory(
                module
            )

        // This is static, so a caller holding only the module can get a mapper without a factory
        // instance; get() delegates here.
        fun provideMapper(module: ReportSearchesModule): SearchMapper =
            Preconditions.checkNotNull(
                module.provideMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
