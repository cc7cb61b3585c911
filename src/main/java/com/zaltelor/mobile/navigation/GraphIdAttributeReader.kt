/*
 * Reads a parser element's android:id resource reference, returning -1 when it is absent.
 */
package com.zaltelor.mobile.navigation

import android.content.res.XmlResourceParser

internal object GraphIdAttributeReader {
    fun readIdAttribute(parser: XmlResourceParser): Int {
        return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1)
    }
}
