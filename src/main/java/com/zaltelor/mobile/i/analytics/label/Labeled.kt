package com.zaltelor.mobile.i.analytics.label

/**
 * Represents a provider of an identifier
 */
interface Labeled {
    /**
     * @return the identifier of this object
     */
    val label: String
}
