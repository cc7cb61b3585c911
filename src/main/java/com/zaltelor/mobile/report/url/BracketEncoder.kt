/*
 * Percent-escapes square brackets and colons in URL strings but restores only brackets, so decoded
 * text keeps colons as %3A.
 */
package com.zaltelor.mobile.report.url

object BracketEncoder {

    fun encode(url: String) = url.escapeBrackets()

    fun decode(url: String) = url.unescapeBrackets()

    private fun String.unescapeBrackets() = replace("%5B", "[").replace("%5D", "]")

    // Colons are escaped along with the brackets
    private fun String.escapeBrackets() = replace("[", "%5B").replace("]", "%5D").replace(":", "%3A")
}
