package com.zaltelor.mobile.i.identity

/**
 * Implemented by objects that expose a Named rather than a label directly.
 */
interface NamedProvider {
    /**
     * @return the label provider of this object, or null when there is none
     */
    val labelProvider: Named?
}
