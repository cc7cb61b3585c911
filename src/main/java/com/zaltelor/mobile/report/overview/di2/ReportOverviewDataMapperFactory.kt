/*
 * Supplies the ReportOverviewDataMapper binding. It needs nothing but the module, so get() simply
 * calls the static helper, which asks the module for a new mapper and rejects null.
 */
package com.zaltelor.mobile.report.overview.di2

import com.zaltelor.mobile.report.api.overview.domain.mapper.ReportOverviewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ReportOverviewDataMapperFactory(
    private val module: ReportOverviewModule
) : Factory<ReportOverviewDataMapper> {
    /**
     * No provider is consulted and no instance is kept, so two get() calls yield two separate
     * mappers from the module.
     */
    override fun get(): ReportOverviewDataMapper {
        return provideReportOverviewDataMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: ReportOverviewModule): ReportOverviewDataMapperFactory {
            return ReportOverviewDataMapperFactory(module)
        }

        fun provideReportOverviewDataMapper(instance: ReportOverviewModule): ReportOverviewDataMapper {
            return Preconditions.checkNotNull(
                instance.provideReportOverviewDataMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
