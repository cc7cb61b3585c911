/*
 * Supplies OverviewMapper instances to the dependency graph by passing each request to
 * ReportModule.providePersonalMapper, so every get call returns a new DefaultOverviewMapper;
 * create builds the factory and the static helper makes the call.
 */
package com.zaltelor.mobile.report.di2

import com.zaltelor.mobile.report.personal.presentation.overview.mapper.OverviewMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class PersonalReportMapperFactory(private val module: ReportModule) : Factory<OverviewMapper> {
    override fun get(): OverviewMapper {
        return providePersonalMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: ReportModule): PersonalReportMapperFactory = PersonalReportMapperFactory(module)

        /**
         * Throws NullPointerException with the given message if the module returns null.
         */
        fun providePersonalMapper(module: ReportModule): OverviewMapper {
            return Preconditions.checkNotNull(module.providePersonalMapper(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
