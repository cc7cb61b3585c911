/*
 * Markwon plugin that styles headings with a bold typeface, fixed size multipliers and the given
 * color, and replaces the default heading and paragraph rendering. configureTheme sets the theme
 * values, while configureVisitor registers node visitors that record each node's start offset,
 * render its children, and then attach spans from that offset to the current end. Spacing spans
 * are added only when another node follows, so the last block gets no trailing gap.
 */
package com.zaltelor.mobile.design.markdown.plugins

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.design.utils.FontWeight
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import org.commonmark.node.Heading
import org.commonmark.node.Paragraph

internal class BoldHeadingPlugin(
    val color: Int,
    private val context: Context
) : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.apply {

            // h1 - h6
            headingTypeface(FontWeight.BOLD.getTypeface(context))
            // Index 0 is h1 through index 5 for h6, so an h1 renders at 2.28 times the base text
            // size and h4 and h5 stay at base size.
            headingTextSizeMultipliers(
                floatArrayOf(
                    2.28F,
                    1.42F,
                    1.14F,
                    1f,
                    1f,
                    0.85F
                )
            )
            // Heading break height in pixels, converted from a dp dimension resource;
            // RegularTextPlugin sets this to 0 instead.
            headingBreakHeight(
                context.resources.getDimensionPixelSize(DesignDimens.margin_16dp)
            )
            build()
        }
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(Heading::class.java,
            MarkwonVisitor.NodeVisitor<Heading> { visitor, heading ->
                // ensure that there is a new line before heading (if we already don't have one)
                visitor.ensureNewLine()

                // remember start of rendered text
                val length = visitor.length()

                // Children render first so that length marks where the heading text begins and the
                // later spans cover exactly that text.
                visitor.visitChildren(heading)

                // The level must be stored before setSpansForNodeOptional runs, because the span
                // factory registered for Heading reads it from the render props to pick the
                // per-level style.
                CoreProps.HEADING_LEVEL.set(visitor.renderProps(), heading.level)

                // apply color
                visitor.setSpans(length, ForegroundColorSpan(color))

                // optionally append new line if has next
                if (visitor.hasNext(heading)) {

                    //units: 8dp
                    visitor.setSpans(
                        length,
                        LastLineSpacingSpan.create(
                            context.resources.getDimensionPixelSize(DesignDimens.margin_8dp)
                        )
                    )
                    // The newline is appended after the 8dp spacing span, so the span's range ends
                    // at the heading's own last line.
                    visitor.ensureNewLine()
                }
                // Applies any span factory registered for Heading over the range starting at
                // length, on top of the color and spacing spans.
                visitor.setSpansForNodeOptional(heading, length)
            })

        builder.on(Paragraph::class.java,
            MarkwonVisitor.NodeVisitor<Paragraph> { visitor, paragraph ->
                visitor.ensureNewLine()

                // remember start of rendered text
                val length = visitor.length()

                visitor.visitChildren(paragraph)

                // Registered paragraph spans and the 34dp gap are both applied only when another
                // node follows, so the last paragraph gets neither.
                if (visitor.hasNext(paragraph)) {
                    // Here setSpansForNodeOptional runs before the spacing span, the reverse of
                    // the heading handler's order.
                    visitor.setSpansForNodeOptional(paragraph, length)

                    //units: 34dp
                    visitor.setSpans(
                        length,
                        LastLineSpacingSpan.create(
                            context.resources.getDimensionPixelSize(
                                DesignDimens.margin_34dp
                            )
                        )
                    )
                }
            })
    }
}
