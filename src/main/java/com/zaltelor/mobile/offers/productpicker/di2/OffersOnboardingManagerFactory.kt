/*
 * Dagger factory for OffersOnboardingManager. It does no caching, so each get() builds a new
 * manager through the module.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import com.zaltelor.mobile.offers.onboarding.OffersOnboardingManager
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class OffersOnboardingManagerFactory(
    private val module: ProductPickerModule
) : Factory<OffersOnboardingManager> {
    override fun get() = provideOffersOnboardingManager(module)

    companion object {
        @JvmStatic
        fun create(module: ProductPickerModule): OffersOnboardingManagerFactory = OffersOnboardingManagerFactory(module)

        // Preconditions.checkNotNull throws a NullPointerException with the given message when the
        // module returns null, which enforces the non-nullable @Provides contract.
        fun provideOffersOnboardingManager(module: ProductPickerModule): OffersOnboardingManager =
            Preconditions.checkNotNull(
                module.provideOffersOnboardingManager(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
