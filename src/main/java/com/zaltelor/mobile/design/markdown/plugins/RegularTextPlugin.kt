/*
 * Markwon plugin that renders headings in the regular typeface, with a zero heading break height
 * and sizes that scale from 2x for h1 down to 0.75x for h6.
 */
package com.zaltelor.mobile.design.markdown.plugins

import android.content.Context
import com.zaltelor.mobile.design.utils.FontWeight
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

internal class RegularTextPlugin(
    private val context: Context
) : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.apply {

            // h1 - h6
            headingBreakHeight(0)
            // There are six entries, one per heading level, and h4 stays at the base text size.
            headingTextSizeMultipliers(
                floatArrayOf(
                    2F,
                    1.5F,
                    1.25F,
                    1F,
                    0.875F,
                    0.75F
                )
            )
            headingTypeface(FontWeight.REGULAR.getTypeface(context))
            build()
        }
    }
}
