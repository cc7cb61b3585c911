/*
 * Supplies ReportDetailMapper instances by calling ReportModule.provideReportMapper on each get,
 * which yields a new DetailItemMapper per call.
 */
package com.zaltelor.mobile.report.di2

import com.zaltelor.mobile.report.personal.presentation.detail.mapper.ReportDetailMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ReportMapperFactory(private val module: ReportModule) : Factory<ReportDetailMapper> {
    override fun get(): ReportDetailMapper {
        return provideReportMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: ReportModule): ReportMapperFactory = ReportMapperFactory(module)

        /**
         * Throws NullPointerException with the given message if the module returns null, so
         * callers never receive a null mapper.
         */
        fun provideReportMapper(module: ReportModule): ReportDetailMapper {
            return Preconditions.checkNotNull(module.provideReportMapper(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
