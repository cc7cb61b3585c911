package com.zaltelor.mobile.design.markdown.plugins

import j.a.a.a

internal class BulletWidthPlugin(
    private val width: Int
) : a() {

    override fun g(builder: j.a.a.t.c.a) {
        // The configured width is passed on unchanged, so callers choose its value.
        builder.A(width)
    }
}
