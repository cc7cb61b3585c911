package com.zaltelor.mobile.design.markdown.plugins

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import java.util.regex.Pattern

internal class MarkdownLinkPlugin(private val onMarkdownLinkClick: (String, String?) -> Unit) : AbstractMarkwonPlugin() {
    /**
     * Maps link target to link name; entries accumulate across calls and are never cleared.
     */
    var markdownLinks: MutableMap<String, String> = mutableMapOf()
        private set

    /**
     * Finds all matches of [regex] in [input] and returns them without their
     * first [linkPrefix] characters and their last character
     * (e.g. an offset of 2 in "](LINK)", an offset of 1 in "[LINK NAME]")
     */
    private fun findLinks(regex: String, input: String, linkPrefix: Int) = Pattern.compile(regex)
        .matcher(input)
        .let {
            mutableListOf<String>().apply {
                while (it.find()) {
                    add(it.group().subSequence(linkPrefix, it.group().length - 1).toString())
                }
            }
        }

    // Pairs each link with its link name, in order of appearance
    private fun parseLinks(markdown: String) = findLinks(
        "\\]\\(.*?\\)",
        markdown,
        2
    ).zip(
        findLinks(
            "\\[[^\\[\\]]*\\](?=\\()",
            markdown,
            1
        )
    ).toMap()

    override fun processMarkdown(markdown: String): String {
        try {
            // Links and names are paired by position; zip drops unpaired extras, and a repeated
            // link keeps its last name.
            val links = parseLinks(markdown)
            markdownLinks.putAll(links)
        } catch (ignore: IndexOutOfBoundsException) {
            //no op
        }
        return super.processMarkdown(markdown)
    }

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        with(builder) {
            linkResolver { _, link ->
                val name = markdownLinks[link]
                onMarkdownLinkClick.invoke(link, name)
            }
        }
    }
}
