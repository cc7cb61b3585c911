/*
 * Bundles flow metadata in which only vertical is required; the flow id, refine, explanation, help
 * action, toggle and filter URL may each be null.
 */
package com.zaltelor.mobile.filter.model

import com.zaltelor.mobile.offers.action.model.CtaData

data class MetaDataData(
    val flowId: String?,
    val vertical: VerticalInfoData,
    val refine: RefineData?,
    val explanation: ExplanationData?,
    val help: CtaData?,
    val toggle: ToggleData?,
    val filterUrl: FilterUrlData?
)
