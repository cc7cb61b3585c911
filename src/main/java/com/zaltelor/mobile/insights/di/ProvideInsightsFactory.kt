/*
 * Dagger factory that supplies a SafetyBufferBracketsMapper from
 * InsightsModule.providesSafetyBufferBracketsMapper; get() and the static provideInstance take the
 * same path.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.insights.mapper.SafetyBufferBracketsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ProvideInsightsFactory(
    private val module: InsightsModule
) : Factory<SafetyBufferBracketsMapper> {
    public override fun `get`(): SafetyBufferBracketsMapper = provideInstance(module)

    public companion object {
        @JvmStatic
        public fun create(module: InsightsModule): ProvideInsightsFactory = ProvideInsightsFactory(module)

        // Throws with the fixed message if the module returns null, so no null mapper is handed
        // out.
        public fun provideInstance(module: InsightsModule): SafetyBufferBracketsMapper =
            Preconditions.checkNotNull(module.providesSafetyBufferBracketsMapper(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
