package com.zaltelor.mobile.navigation

import android.content.res.XmlResourceParser

internal class GraphResAttributeReader(private val parser: XmlResourceParser) {
    // Reads from the parser given at construction; the argument is not used.
    fun readGraphAttribute(node: XmlResourceParser): Int {
        // This reads the app-namespace graph attribute of the current element. It returns -1 when
        // the attribute is absent.
        return parser.getAttributeResourceValue(
            "http://schemas.android.com/apk/res-auto",
            "graph",
            -1
        )
    }
}
