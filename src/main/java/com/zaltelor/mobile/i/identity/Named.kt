package com.zaltelor.mobile.i.identity

/**
 * Represents a provider of an identifier
 */
interface Named {
    /**
     * @return the identifier of this object, or null when it has none
     */
    val label: String?
}
