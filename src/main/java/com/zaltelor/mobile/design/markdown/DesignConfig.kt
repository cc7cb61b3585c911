package com.zaltelor.mobile.design.markdown

import j.a.a.h_2

/**
 * Configuration that optionally supplies a plugin for markdown rendering
 */
sealed class DesignConfig {
    /**
     * Returning null means DesignSystemImpl adds no plugin for this config.
     */
    abstract fun createPlugin(): h_2?
}
