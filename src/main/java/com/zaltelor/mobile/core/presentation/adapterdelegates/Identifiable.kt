/*
 * Marks list items that carry a Long identity, which the adapter and the diff callback read.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

/**
 * A list item with an identity that stays the same while its content changes; used for stable
 * ids and by [ItemDiffCallback] to match items.
 */
interface Identifiable {
    val identifier: Long
}
