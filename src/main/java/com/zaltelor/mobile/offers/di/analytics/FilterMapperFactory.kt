/*
 * Lets Dagger obtain a FilterViewMapper by resolving the ExperimentFlags provider on each get()
 * call and passing it to FilterModule.provideFilterViewDataMapper, which builds a
 * FilterViewMapperImpl. create only stores the provider. The null check in
 * provideFilterViewDataMapper turns a null module result into a NullPointerException.
 */
package com.zaltelor.mobile.offers.di.analytics

import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FilterMapperFactory(
    private val module: FilterModule,
    private val offersExperimentServiceProvider: Provider<ExperimentFlags>
) : Factory<FilterViewMapper> {
    /**
     * Every call resolves the flags again and yields a fresh mapper, since the module constructs a
     * new FilterViewMapperImpl each time.
     */
    override fun get(): FilterViewMapper {
        return provideFilterViewDataMapper(
            module,
            offersExperimentServiceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: FilterModule,
            offersExperimentServiceProvider: Provider<ExperimentFlags>
        ): FilterMapperFactory {
            return FilterMapperFactory(
                module,
                offersExperimentServiceProvider
            )
        }

        fun provideFilterViewDataMapper(
            module: FilterModule,
            offersExperimentService: ExperimentFlags
        ): FilterViewMapper {
            return Preconditions.checkNotNull(
                module.provideFilterViewDataMapper(
                    offersExperimentService
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
