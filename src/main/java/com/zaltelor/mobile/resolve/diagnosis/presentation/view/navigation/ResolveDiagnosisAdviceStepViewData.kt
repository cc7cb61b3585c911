/*
 * Pairs the advice options as SelectionViewData with the Boolean flags ctaEnabled, ctaLoading and
 * loadingOverlayEnabled, and is compared by value.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation

import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionViewData

data class ResolveDiagnosisAdviceStepViewData(
    val adviceOptions: SelectionViewData,
    val ctaEnabled: Boolean,
    val ctaLoading: Boolean,
    val loadingOverlayEnabled: Boolean
)
