/*
 * Markwon plugin that sets the theme's list bullet width to the fixed value given at construction.
 */
package com.zaltelor.mobile.design.markdown.plugins

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

internal class BulletWidthPlugin(
    private val width: Int
) : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.bulletWidth(width)
    }
}
