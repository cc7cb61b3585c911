/*
 * Builds styled text: bold marks a whole string with a bold span, and concat appends the pieces
 * into one builder while keeping their spans.
 */
package com.zaltelor.mobile.core.utils.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

fun bold(string: String): CharSequence {
    return SpannableString(string).apply {
        // Because the start is inclusive, text later inserted at the span's start also turns bold.
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

fun concat(vararg styling: CharSequence): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        styling.forEach {
            append(it)
        }
    }
}
