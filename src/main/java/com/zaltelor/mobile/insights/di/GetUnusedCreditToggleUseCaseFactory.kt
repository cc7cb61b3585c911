/*
 * Produces SafetyBufferPreferences for injection. get() resolves a PreferencesHolder and passes it
 * to InsightsModule.provideGetUnusedCreditToggleUseCase, which wraps the holder's userPreferences,
 * and the result is null-checked.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetUnusedCreditToggleUseCaseFactory(
    private val module: InsightsModule,
    private val param0: Provider<PreferencesHolder>,
) : Factory<SafetyBufferPreferences> {
    /**
     * A new SafetyBufferPreferences is built on each call, each one reading through the
     * userPreferences that the resolved holder exposes.
     */
    override fun get() = provideGetUnusedCreditToggleUseCase(module, param0.get())

    companion object {
        @JvmStatic
        @Suppress("ktlint:standard:function-naming")
        fun create(module: InsightsModule, param0: Provider<PreferencesHolder>) =
            GetUnusedCreditToggleUseCaseFactory(module, param0)

        // Returns the module's result unchanged, or throws a NullPointerException with the message
        // below when it is null.
        @Suppress("ktlint:standard:function-naming")
        fun provideGetUnusedCreditToggleUseCase(module: InsightsModule, param0: PreferencesHolder): SafetyBufferPreferences =
            Preconditions.checkNotNull(
                module.provideGetUnusedCreditToggleUseCase(param0),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
