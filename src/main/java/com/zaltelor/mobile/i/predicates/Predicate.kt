package com.zaltelor.mobile.i.predicates

import com.zaltelor.mobile.featureflags.SegmenterFlagType

/**
 * General predicate / filter. Filters flags
 */
fun interface Predicate {
    /**
     * Check a flag
     * @return Whether or not the flag is included based on the predicate
     */
    fun matches(flag: SegmenterFlagType): Boolean
}
