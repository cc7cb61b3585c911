/*
 * Holds experiment key-value flags that are set from outside, and reports whether the optimised
 * refine experiment is on; when no flags are set, every check is false.
 */
package com.zaltelor.mobile.offers.results.flags

class ExperimentFlags {

    private var experiments: Map<String, String>? = null

    private fun hasExperimentsValue(key: String, value: String): Boolean {
        return experiments?.get(key) == value
    }

    fun setFlags(flags: Map<String, String>?) {
        this.experiments = flags
    }

    fun isOptimisedRefine(): Boolean {
        return hasExperimentsValue("optimisedRefineVersion", "test1")
    }
}
