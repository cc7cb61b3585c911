/*
 * Replaces Markwon's heading rendering so that each heading keeps its usual heading spans while
 * the blank line after it is sized by `headingSize`, which sets the gap between a heading and the
 * next block.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.view

import android.text.style.AbsoluteSizeSpan
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Heading

class HeadingSizePlugin(
    val headingSize: Int,
) : io.noties.markwon.AbstractMarkwonPlugin() {
  override fun configureVisitor(builder: MarkwonVisitor.Builder) {
    // Give the line break after each heading the configured size
    super.configureVisitor(builder)
    builder.on(Heading::class.java, object : MarkwonVisitor.NodeVisitor<Heading> {
      override fun visit(visitor: MarkwonVisitor, heading: Heading) {
        // The start offset is taken after `ensureNewLine`, so the heading spans cover only the
        // heading text and not a preceding line break.
        visitor.ensureNewLine(); val length: Int = visitor.length()
        visitor.visitChildren(heading)
        // The level must be stored before `setSpansForNodeOptional`, because Markwon's heading
        // span factory reads it from the render props.
        io.noties.markwon.core.CoreProps.HEADING_LEVEL.set(visitor.renderProps(), heading.level)
        visitor.setSpansForNodeOptional(heading, length)
        // A heading that ends the document gets no trailing break or size span.
        if (visitor.hasNext(heading)) {
          val len = visitor.length()
          visitor.ensureNewLine()
          visitor.forceNewLine()
          // `AbsoluteSizeSpan` with one argument treats the size as pixels.
          visitor.setSpans(len, AbsoluteSizeSpan(headingSize))
        }
      }
    })
  }
}
