/*
 * Launching only records a screen view for the snake game path through the analytics wrapper.
 */
package com.zaltelor.mobile.game.snake

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper

class SnakeGameLauncher(private val segment: SegmentWrapper) : GameLauncher {

    override fun launch() {
        segment.screen("/game/snake")
    }
}
