/*
 * Declares the two mappings from diagnosis answers and the user's selection to screen view data,
 * one for the advice step and one for the reasons step; in the default implementation, isLastStep
 * drives the loading state.
 */
package com.zaltelor.mobile.l0.k.b.validation

import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.selection.SelectedData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisAdviceStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisReasonsStepViewData

interface DiagnosisMapper {
    fun mapStepData(data: List<DiagnosisAnswerData>, userSelectionData: SelectedData, isLastStep: Boolean): ResolveDiagnosisAdviceStepViewData
    fun mapFullData(data: List<DiagnosisAnswerData>, userSelectionData: SelectedData, isLastStep: Boolean): ResolveDiagnosisReasonsStepViewData
}
