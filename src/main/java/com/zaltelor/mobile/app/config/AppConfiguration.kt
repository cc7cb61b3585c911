package com.zaltelor.mobile.app.config

import androidx.annotation.DrawableRes

/**
 * Configuration for the Application
 */
interface AppConfiguration {

    /**
     * Key for configuration
     */
    fun getKey(): String?

    /**
     * Icon used for notifications
     */
    @DrawableRes
    fun getIconResId(): Int
}
