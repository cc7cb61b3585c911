/*
 * Exposes ReportContentModule.createMapper to Dagger as a CorrectionsMapper provider, with the
 * same null guard used by the interactor factory.
 */
package com.zaltelor.mobile.reportcontent.di

import com.zaltelor.mobile.report.corrections.presentation.mapper.CorrectionsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ReportContentMapperFactory(private val module: ReportContentModule) : Factory<CorrectionsMapper> {

    /**
     * No scoping or caching is done here, so every get() goes back to the module for a mapper.
     */
    override fun get(): CorrectionsMapper {
        return provideMapper(module)
    }

    companion object {
        @JvmStatic
        fun createFactory(module: ReportContentModule): ReportContentMapperFactory {
            return ReportContentMapperFactory(module)
        }

        fun provideMapper(module: ReportContentModule): CorrectionsMapper {
            return Preconditions.checkNotNull(module.createMapper(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
