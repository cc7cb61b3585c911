/*
 * Dagger factory that supplies a SafetyBufferMapper by calling the module's provider method and
 * rejecting null results.
 */
package com.zaltelor.mobile.openbanking.di4

import com.zaltelor.mobile.openbanking.data.mapper.SafetyBufferMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class DashboardFactory(
    private val module: OpenBankingModule
) : Factory<SafetyBufferMapper> {
    /**
     * Each call asks the module again, since this factory caches nothing.
     */
    override fun get(): SafetyBufferMapper = Companion.provideDashboard(module)

    companion object {
        @JvmStatic
        fun create(module: OpenBankingModule): DashboardFactory = DashboardFactory(module)

        // Throws a NullPointerException with this message if the module returns null.
        fun provideDashboard(module: OpenBankingModule): SafetyBufferMapper =
            Preconditions.checkNotNull(
                module.provideSafetyBufferSectionDataMapper(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
