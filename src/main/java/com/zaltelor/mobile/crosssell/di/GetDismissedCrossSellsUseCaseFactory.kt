/*
 * Supplies a DismissedCrossSellReader to the graph by resolving a CrossSellManager and passing it
 * to CrossSellModule.provideGetDismissedCrossSellsUseCase.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.storage.CrossSellManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetDismissedCrossSellsUseCaseFactory(
    private val module: CrossSellModule,
    private val param0: Provider<CrossSellManager>
) : Factory<DismissedCrossSellReader> {

    /**
     * param0.get() runs on every request, so whether readers share a manager depends on how that
     * provider is bound.
     */
    override fun get(): DismissedCrossSellReader = provideInstance(module, param0.get())

    companion object {
        // @JvmStatic lets Java code call create as a static method of the class.
        @JvmStatic
        fun create(module: CrossSellModule, param0: Provider<CrossSellManager>): GetDismissedCrossSellsUseCaseFactory =
                GetDismissedCrossSellsUseCaseFactory(module, param0)

        // Throws rather than returning null if the module method yields null.
        fun provideInstance(module: CrossSellModule, param0: CrossSellManager): DismissedCrossSellReader =
                Preconditions.checkNotNull(
                    module.provideGetDismissedCrossSellsUseCase(param0),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
