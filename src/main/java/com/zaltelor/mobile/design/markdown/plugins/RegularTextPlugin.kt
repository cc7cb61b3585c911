package com.zaltelor.mobile.design.markdown.plugins

import android.content.Context
import com.zaltelor.mobile.design.utils.FontWeight
import j.a.a.a

internal class RegularTextPlugin(
    private val context: Context
) : a() {

    override fun g(builder: j.a.a.t.c.a) {
        builder.apply {

            // h1 - h6
            C(0)
            // One value per heading level, h1 first through h6; h4's value is 1.
            D(
                floatArrayOf(
                    2F,
                    1.5F,
                    1.25F,
                    1F,
                    0.875F,
                    0.75F
                )
            )
            // Headings get the regular font weight here, unlike BoldHeadingPlugin.
            E(FontWeight.REGULAR.getTypeface(context))
            y()
        }
    }
}
