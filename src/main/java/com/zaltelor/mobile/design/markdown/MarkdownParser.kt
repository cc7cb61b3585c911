/*
 * Contract for turning a markdown string into styled, displayable text.
 */
package com.zaltelor.mobile.design.markdown

interface MarkdownParser {
    fun renderMarkdown(input: String): CharSequence
}
