/*
 * Pairs response metadata with the error returned instead of results.
 */
package com.zaltelor.mobile.filter.model

data class ResultsErrorData(
    val metadata: MetaDataData,
    val error: ErrorData
)
