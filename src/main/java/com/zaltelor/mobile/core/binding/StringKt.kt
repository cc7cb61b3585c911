/*
 * String helpers for display and links: they pull a version number out of text, render HTML per
 * API level, parse hex colours, fill delimited placeholders from a map, and rewrite a link's
 * scheme and host.
 */
package com.zaltelor.mobile.core.binding

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Matches one to three dot-separated numeric parts, and the last may be '*'. On "App v2.10.3 beta"
 * find returns "2.10.3".
 */
val semanticVersionRegex: Regex by lazy { Regex("(\\d+\\.)?(\\d+\\.)?(\\*|\\d+)") }

fun String.extractSemanticVersion(): String {
    // With no digits or '*' in the input, the whole input comes back unchanged.
    return semanticVersionRegex.find(this)?.value ?: this
}

fun String.parseHtml(): Spanned {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        return Html.fromHtml(this)
    }
}

fun String.isPdfPath() = endsWith(".pdf")

fun String.parseColor(): Int {
    // Adds '#' when it is missing, so "ff0000" becomes "#ff0000". Color.parseColor throws
    // IllegalArgumentException on strings it cannot parse.
    val colorString = takeIf { it.startsWith("#") } ?: "#$this"
    return Color.parseColor(colorString)
}

fun String.replacePlaceholders(
    replaceWith: Map<String, String>,
    fallback: String? = null,
    keepTags: Boolean = false,
    openingTag: String,
    closingTag: String
): String = buildString {
    // Each delimiter character gets a backslash, so "{{" and "}}" give the lazy pattern
    // \{\{(.*?)\}\}, which stops at the nearest closing tag.
    openingTag.forEach { append("\\" + it) }
    append("(.*?)")
    closingTag.forEach { append("\\" + it) }
}.let { pattern ->
    Pattern.compile(pattern)
        .matcher(this)
        .let { matcher ->
            val output = StringBuffer()
            while (matcher.find()) {
                val key = matcher.group(1)
                // An unknown key gets fallback if one is given, else the original tag when
                // keepTags is set, else an empty string. So "Hi {{name}}" becomes "Hi {{name}}" or
                // "Hi ".
                val fallbackKey = fallback ?: if (keepTags) "$openingTag$key$closingTag" else ""
                val replacement = replaceWith[key] ?: fallbackKey
                // The replacement is quoted, so a "$" or backslash in it is inserted literally.
                matcher.appendReplacement(output, Matcher.quoteReplacement(replacement))
            }
            matcher.appendTail(output).toString()
        }
}

/**
 * Method used to update scheme and authority.
 */
fun String.toSafeDeepLink(): String {
    // Keeps the path, query and fragment, and replaces only the scheme and authority.
    val uri = Uri.parse(this)
    return uri.buildUpon()
        .authority("app.portal.example")
        .scheme("https")
        .toString()
}

/**
 * Lowercases with the device locale and changes spaces to underscores; tabs and other whitespace
 * stay as they are.
 */
fun String.toSnakeCase() = this.lowercase(Locale.getDefault()).replace(' ', '_')
