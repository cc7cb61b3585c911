/*
 * Supplies a DismissedCrossSellWriter to the graph by resolving a CrossSellManager and passing it
 * to CrossSellModule.provideSetDismissedCrossSellUseCase.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.crosssell.storage.CrossSellManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SetDismissedCrossSellUseCaseFactory(
    private val module: CrossSellModule,
    private val param0: Provider<CrossSellManager>
) : Factory<DismissedCrossSellWriter> {

    /**
     * Resolves the manager on each call, so a new writer is built for every request.
     */
    override fun get(): DismissedCrossSellWriter = provideInstance(module, param0.get())

    companion object {
        // @JvmStatic lets Java callers use create as a static method.
        @JvmStatic
        fun create(module: CrossSellModule, param0: Provider<CrossSellManager>): SetDismissedCrossSellUseCaseFactory =
                SetDismissedCrossSellUseCaseFactory(module, param0)

        // Throws with this message if the module returns null.
        fun provideInstance(module: CrossSellModule, param0: CrossSellManager): DismissedCrossSellWriter =
                Preconditions.checkNotNull(
                    module.provideSetDismissedCrossSellUseCase(param0),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
