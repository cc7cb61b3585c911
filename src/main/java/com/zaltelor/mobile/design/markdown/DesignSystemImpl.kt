package com.zaltelor.mobile.design.markdown

import android.content.Context
import j.a.a.d

internal class DesignSystemImpl(context: Context, config: DesignConfig) : MarkdownParser {

    private val markwon: d = d.a(context)
        .apply {
            // Runs once at construction; a null plugin from the config adds nothing.
            config.createPlugin()
                ?.let(::a)
        }
        .build()

    override fun renderMarkdown(input: String): CharSequence =
        markwon.c(input)
}
