/*
 * Dagger module that binds GameLauncher to a SnakeGameLauncher built around the injected
 * SegmentWrapper; since the binding is unscoped, each request gets a fresh instance.
 */
package com.zaltelor.mobile.game.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.game.snake.GameLauncher
import com.zaltelor.mobile.game.snake.SnakeGameLauncher
import dagger.Module
import dagger.Provides

@Module
class GameModule {

    @Provides
    fun provideRenderer(segmentWrapper: SegmentWrapper): GameLauncher {
        return SnakeGameLauncher(segmentWrapper)
    }
}
