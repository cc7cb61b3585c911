package com.zaltelor.mobile.analytics

interface ExperimentTracker {
    /**
     * variantIndex may be null while variantName is always required.
     */
    fun trackExperiment(
        experimentName: String,
        variantIndex: Int?,
        variantName: String,
    )
}
