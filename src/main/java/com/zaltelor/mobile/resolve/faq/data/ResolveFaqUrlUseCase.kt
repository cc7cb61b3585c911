/*
 * Contract that yields the section and article help URLs as non-null strings.
 */
package com.zaltelor.mobile.resolve.faq.data

interface ResolveFaqUrlUseCase {
    fun getSectionUrl(): String
    fun getArticleUrl(): String
}
