package com.zaltelor.mobile.di

import com.zaltelor.mobile.ClearScoreApplication

/**
 * Startup hook that receives the application instance to run its setup.
 */
interface AppInitializer {
    fun initialize(clearScoreApplication: ClearScoreApplication)
}
