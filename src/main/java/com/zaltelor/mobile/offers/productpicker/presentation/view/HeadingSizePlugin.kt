package com.zaltelor.mobile.offers.productpicker.presentation.view

import android.text.style.AbsoluteSizeSpan
import j.a.a.k_2
import n.a.b.i_2

class HeadingSizePlugin(
    val headingSize: Int,
) : j.a.a.a() {
  /**
   * The superclass configuration runs first, and the heading handler is registered afterwards.
   */
  override fun j(builder: k_2.a) {
    // Give the line break after each heading the configured size
    super.j(builder)
    builder.b(i_2::class.java, object : k_2.b<i_2> {
      override fun a(visitor: k_2, heading: i_2) {
        // The start length is taken before the heading's children are visited, so the span covers
        // exactly the heading text.
        visitor.r(); val length: Int = visitor.length()
        visitor.e(heading)
        j.a.a.t.b.d.d(visitor.v(), heading.m())
        visitor.x(heading, length)
        // The trailing break is added only when this condition holds. The size span starts at the
        // length before that break.
        if (visitor.j(heading)) {
          val len = visitor.length()
          visitor.r()
          visitor.l()
          visitor.c(len, AbsoluteSizeSpan(headingSize))
        }
      }
    })
  }
}
