/*
 * Ranks components for sorting so that every ApplyComponentViewData comes first, then
 * IneligibleProductComponentViewData, then everything else. Each operand gets a weight of 2, 1 or
 * 0, and the weights are compared in reverse.
 */
package com.zaltelor.mobile.offers.details.mapping

import com.zaltelor.mobile.offers.details.presentation.data.ApplyComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.ComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.IneligibleProductComponentViewData

/**
 * @suppress
 *
 * Custom [Comparator] to sort [ComponentViewData].
 */
class ComponentOrderComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val first = if (o1 is ApplyComponentViewData) {
            2
        } else if (o1 is IneligibleProductComponentViewData) {
            1
        } else {
            0
        }

        val second = if (o2 is ApplyComponentViewData) {
            2
        } else if (o2 is IneligibleProductComponentViewData) {
            1
        } else {
            0
        }

        // The arguments are swapped so that higher weights sort earlier. Equal weights return 0,
        // which keeps input order under a stable sort.
        return compareValues(second, first)
    }
}
