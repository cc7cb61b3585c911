package com.zaltelor.mobile.biometrics

import java.util.TreeMap

class DefaultModelBlocklist : ModelBlocklist {

    /**
     * Manufacturer lookup is case-insensitive through the comparator; unlisted manufacturers are
     * allowed.
     */
    private val blocklist = TreeMap<String, Set<String>>(String.CASE_INSENSITIVE_ORDER).apply {
        this["samsung"] = setOf("SM-A105")
    }

    // True unless the model is listed for its manufacturer (case-insensitive).
    override fun isAllowed(manufacturer: String, model: String) = blocklist[manufacturer]
        ?.none { model.equals(it, true) } ?: true
}
