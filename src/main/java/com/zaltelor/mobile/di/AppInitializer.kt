/*
 * Contract for a setup step that runs against the App instance.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.App

interface AppInitializer {
    fun initialize(app: App)
}
