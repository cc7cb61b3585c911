/*
 * Supplies a LegalPagesUrlProvider by calling OpenBankingModule.createLegalPagesUrlUseCase on
 * every get(), and throws NullPointerException if it returns null.
 */
package com.zaltelor.mobile.openbanking.di

import com.zaltelor.mobile.openbanking.consent.LegalPagesUrlProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

class LegalPagesUrlUseCaseFactory internal constructor(
    private val module: OpenBankingModule) : Factory<LegalPagesUrlProvider> {

    /**
     * No dependencies to resolve; the module alone builds the result.
     */
    override fun get(): LegalPagesUrlProvider = provideLegalPagesUrlUseCase(module)

    companion object LegalPagesUrlUseCaseFactoryCompanion {
        @JvmStatic
        fun create(module: OpenBankingModule): LegalPagesUrlUseCaseFactory = LegalPagesUrlUseCaseFactory(module)

        fun provideLegalPagesUrlUseCase(instance: OpenBankingModule): LegalPagesUrlProvider =
            Preconditions.checkNotNull(
                instance.createLegalPagesUrlUseCase(),
                "Cannot return null from a non-@Nullable @Provides method"
            )

    }
}
