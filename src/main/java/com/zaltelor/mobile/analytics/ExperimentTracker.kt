package com.zaltelor.mobile.analytics

interface ExperimentTracker {
    /**
     * Any of the three may be null; null ones are left out of the report.
     */
    fun trackExperiment(
        experimentName: String?,
        variantIndex: Int?,
        variantName: String?,
    )
}
