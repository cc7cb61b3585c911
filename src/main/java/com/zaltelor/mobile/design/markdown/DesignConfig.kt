package com.zaltelor.mobile.design.markdown

import io.noties.markwon.MarkwonPlugin

/**
 * Configuration that optionally supplies a plugin for markdown rendering
 */
sealed class DesignConfig {
    /**
     * Returning null means DesignSystemImpl adds no plugin for this config.
     */
    abstract fun createPlugin(): MarkwonPlugin?
}
