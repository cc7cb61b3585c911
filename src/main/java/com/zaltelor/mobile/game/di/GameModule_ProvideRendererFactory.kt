/*
 * Supplies GameLauncher instances to Dagger. Each get() takes a SegmentWrapper from its provider
 * and passes it to GameModule.provideRenderer through proxyProvideRenderer, which rejects a null
 * result. create only wraps the two arguments, so no lookup happens until get() is called.
 */
package com.zaltelor.mobile.game.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.game.snake.GameLauncher
import dagger.internal.Preconditions
import javax.inject.Provider

class GameModule_ProvideRendererFactory(
    private val module: GameModule,
    private val segmentWrapperProvider: Provider<SegmentWrapper>
) : dagger.internal.Factory<GameLauncher> {

    override fun get(): GameLauncher = proxyProvideRenderer(module, segmentWrapperProvider.get())

    companion object {

        @JvmStatic
        fun create(module: GameModule, segmentWrapperProvider: Provider<SegmentWrapper>): GameModule_ProvideRendererFactory =
            GameModule_ProvideRendererFactory(module, segmentWrapperProvider)

        @JvmStatic
        fun proxyProvideRenderer(module: GameModule, param0: SegmentWrapper): GameLauncher {
            // Throws NullPointerException with this message if the module returns null, which
            // keeps the binding's non-null contract.
            return Preconditions.checkNotNull(
                module.provideRenderer(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
