/*
 * Supplies two fixed help-centre URLs from compile-time constants, so every call returns the same
 * non-null string and callers need no caching or null checks.
 */
package com.zaltelor.mobile.resolve.faq.data

class DefaultResolveFaqUrlUseCase : ResolveFaqUrlUseCase {
    override fun getSectionUrl(): String = SECTION_URL
    override fun getArticleUrl(): String = ARTICLE_URL

    companion object {
        private const val SECTION_URL = "https://help.example/hc/en-us/sections/360000227209-Missed-Payments-and-Upcoming-Changes"
        private const val ARTICLE_URL = "https://help.example/hc/en-us/articles/360010671639"
    }
}
