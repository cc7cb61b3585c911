package com.zaltelor.mobile.design.markdown

import j.a.a.h_2

/**
 * Default configuration that supplies no plugin
 */
internal object DesignDefaults : DesignConfig() {
    /**
     * Null means DesignSystemImpl adds no plugin for this config.
     */
    override fun createPlugin(): h_2? = null
}
