package com.zaltelor.mobile.design.markdown.plugins

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.zaltelor.mobile.design.DesignDimens
import com.zaltelor.mobile.design.utils.FontWeight
import io.noties.markwon.core.spans.h_2
import j.a.a.a
import j.a.a.k_2
import n.a.b.i_2
import n.a.b.s

internal class BoldHeadingPlugin(
    val color: Int,
    private val context: Context
) : a() {

    override fun g(builder: j.a.a.t.c.a) {
        builder.apply {

            // h1 - h6
            E(FontWeight.BOLD.getTypeface(context))
            // Same per-level order as RegularTextPlugin, h1 first; h4 and h5 both use 1.
            D(
                floatArrayOf(
                    2.28F,
                    1.42F,
                    1.14F,
                    1f,
                    1f,
                    0.85F
                )
            )
            // Pixel size resolved from the 16dp dimen for the current screen density.
            C(
                context.resources.getDimensionPixelSize(DesignDimens.margin_16dp)
            )
            y()
        }
    }

    /**
     * Registers custom handlers for heading and paragraph nodes.
     */
    override fun j(builder: k_2.a) {
        builder.b(i_2::class.java,
            k_2.b<i_2> { visitor, heading ->
                // ensure that there is a new line before heading (if we already don't have one)
                visitor.r()

                // remember start of rendered text
                val length = visitor.length()

                // Runs after the start offset is taken, so spans added from length cover the
                // heading's text.
                visitor.e(heading)

                j.a.a.t.b.d.d(visitor.v(), heading.m())

                // apply color
                visitor.c(length, ForegroundColorSpan(color))

                // optionally append new line if has next
                if (visitor.j(heading)) {

                    //units: 8dp
                    visitor.c(
                        length,
                        h_2.a(
                            context.resources.getDimensionPixelSize(DesignDimens.margin_8dp)
                        )
                    )
                    // Only reached when a next node exists; the last heading gets no extra spacing
                    // or newline.
                    visitor.r()
                }
                visitor.x(heading, length)
            })

        builder.b(s::class.java,
            k_2.b<s> { visitor, paragraph ->
                visitor.r()

                // remember start of rendered text
                val length = visitor.length()

                visitor.e(paragraph)

                // Spacing is added only when the paragraph has a next node; the last paragraph
                // gets none, and no newline is forced after it.
                if (visitor.j(paragraph)) {
                    // Here x runs before the spacing span, the reverse of the heading handler's
                    // order.
                    visitor.x(paragraph, length)

                    //units: 34dp
                    visitor.c(
                        length,
                        h_2.a(
                            context.resources.getDimensionPixelSize(
                                DesignDimens.margin_34dp
                            )
                        )
                    )
                }
            })
    }
}
