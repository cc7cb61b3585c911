package com.zaltelor.mobile.design.markdown

import io.noties.markwon.MarkwonPlugin

/**
 * Default configuration that supplies no plugin
 */
internal object DesignDefaults : DesignConfig() {
    /**
     * Null means DesignSystemImpl adds no plugin for this config.
     */
    override fun createPlugin(): MarkwonPlugin? = null
}
