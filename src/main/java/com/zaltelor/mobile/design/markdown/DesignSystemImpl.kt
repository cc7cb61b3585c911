/*
 * Builds one Markwon instance from a DesignConfig, adding the plugin createPlugin returns when it
 * is not null, and renders markdown strings through it.
 */
package com.zaltelor.mobile.design.markdown

import android.content.Context
import io.noties.markwon.Markwon

internal class DesignSystemImpl(context: Context, config: DesignConfig) : MarkdownParser {

    private val markwon: Markwon = Markwon.builder(context)
        .apply {
            config.createPlugin()
                ?.let(::usePlugin)
        }
        .build()

    override fun renderMarkdown(input: String): CharSequence =
        markwon.toMarkdown(input)
}
