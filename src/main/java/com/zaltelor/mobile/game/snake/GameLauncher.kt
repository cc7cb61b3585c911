/*
 * Declares one launch entry point for game starters to implement.
 */
package com.zaltelor.mobile.game.snake

interface GameLauncher {
    fun launch()
}
