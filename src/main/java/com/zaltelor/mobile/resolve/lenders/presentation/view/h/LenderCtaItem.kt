/*
 * Resolve list call-to-action row whose icon and color are held as Int values.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class LenderCtaItem(val id: Int, val iconId: Int, val text: String, val color: Int): ResolveItem()
