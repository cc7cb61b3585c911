package com.zaltelor.mobile.game.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.game.snake.GameLauncher
import dagger.internal.Preconditions

class GameModule_ProvideRendererFactory : dagger.internal.Factory<GameLauncher> {

    companion object {

        @JvmStatic
        fun proxyProvideRenderer(module: GameModule, param0: SegmentWrapper): GameLauncher {
            // A null from provideRenderer fails here at injection time with this message, not
            // later at the point of use.
            return Preconditions.checkNotNull(
                module.provideRenderer(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
