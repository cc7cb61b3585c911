/*
 * TextView helpers that detect truncation on the last laid-out line and set text colour or size
 * from resource ids.
 */
package com.zaltelor.mobile.core.binding

import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun TextView.isEllipsized(): Boolean {
    // layout stays null until the first layout pass, so this returns false before the view has
    // been laid out.
    if (layout != null) {
        val lines = layout.lineCount
        if (lines > 0) {
            if (layout.getEllipsisCount(lines - 1) > 0) {
                return true
            }
        }
    }

    return false
}

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextSizeDimen(@DimenRes dimenRes: Int) {
    // getDimension already returns pixels, so px units are used; sp units would scale the value
    // again.
    setTextSize(COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
}
