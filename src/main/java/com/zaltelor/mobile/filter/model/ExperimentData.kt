/*
 * Pairs an experiment identifier with a variant string, both required.
 */
package com.zaltelor.mobile.filter.model

data class ExperimentData(
    val experimentId: String,
    val variant: String,
)
