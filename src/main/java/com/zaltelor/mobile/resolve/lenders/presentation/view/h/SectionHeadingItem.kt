/*
 * Resolve row that holds only the heading text for a section.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class SectionHeadingItem(val text: String) : ResolveItem()
