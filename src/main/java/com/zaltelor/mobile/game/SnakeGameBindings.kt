/*
 * Static helpers that hand a logger, a resource provider and a GameLauncher to a SnakeGameActivity
 * through its matching setters. @JvmStatic exposes them to Java callers as plain static methods,
 * with no need to reach the companion object.
 */
package com.zaltelor.mobile.game

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.game.snake.GameLauncher
import com.zaltelor.mobile.logging.Logger

class SnakeGameBindings {
    companion object {
        @JvmStatic
        fun bindLogger(instance: SnakeGameActivity, logger: Logger) {
            instance.setLogger(logger)
        }

        @JvmStatic
        fun bindResourceProvider(instance: SnakeGameActivity, resourceProvider: ResourceProvider) {
            instance.setResourceProvider(resourceProvider)
        }

        @JvmStatic
        fun bindAnalytics(instance: SnakeGameActivity, snakeGameAnalytics: GameLauncher) {
            instance.setAnalytics(snakeGameAnalytics)
        }
    }
}
