package com.zaltelor.mobile.design.markdown

import android.content.Context
import com.zaltelor.mobile.design.markdown.plugins.BoldHeadingPlugin
import io.noties.markwon.MarkwonPlugin

/**
* This customizes how headings are displayed in report content markdown,
* using the given [color] and a bold font
    */
    data class CustomHeadingReportContentConfig(val color: Int, private val context: Context) : DesignConfig() {
    /**
     * This config holds the context and hands it to every plugin it creates.
     */
    override fun createPlugin(): MarkwonPlugin = BoldHeadingPlugin(color, context)
    }
