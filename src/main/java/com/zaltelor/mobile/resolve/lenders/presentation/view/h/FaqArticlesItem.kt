/*
 * Resolve list row that holds a section title with its FAQ articles.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class FaqArticlesItem(val sectionTitle: String, val articles: List<LenderFaqItem>) : ResolveItem()
