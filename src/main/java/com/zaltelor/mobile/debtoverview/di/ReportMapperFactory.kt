/*
 * Supplies DebtOverviewMapper through DebtOverviewModule.provideMapper. It resolves the
 * DensityProvider provider on each get call, so every call builds a new mapper.
 */
package com.zaltelor.mobile.debtoverview.di

import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.debtoverview.mapper.DebtOverviewMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReportMapperFactory(
    private val module: DebtOverviewModule,
    private val param0: Provider<DensityProvider>,
) : Factory<DebtOverviewMapper> {

    override fun get(): DebtOverviewMapper {
        return provideMapper(module, param0.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: DebtOverviewModule,
            param0: Provider<DensityProvider>,
        ): ReportMapperFactory {
            return ReportMapperFactory(module, param0)
        }

        fun provideMapper(
            module: DebtOverviewModule,
            param0: DensityProvider,
        ): DebtOverviewMapper {
            // A null from the module is turned into a NullPointerException carrying this message
            // instead of being returned.
            return Preconditions.checkNotNull(
                module.provideMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
