/*
 * Supplies a SearchDetailMapper on each get() by calling
 * ReportSearchesModule.provideViewDataMapper and rejecting a null result with the fixed message.
 */
package com.zaltelor.mobile.report.personal.di

import com.zaltelor.mobile.report.searches.presentation.mapper.SearchDetailMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ViewDataMapperFactory(private val module: ReportSearchesModule) :
    Factory<SearchDetailMapper> {

    override fun get(): SearchDetailMapper {
        return provideViewDataMapper(module)
    }

    companion object {

        @JvmStatic
        fun create(module: ReportSearchesModule) =
            ViewDataMapperFactory(
                module
            )

        /**
         * This is static, so it can be called without a factory instance; get() simply forwards
         * the stored module here.
         */
        fun provideViewDataMapper(module: ReportSearchesModule): SearchDetailMapper =
            Preconditions.checkNotNull(
                module.provideViewDataMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
