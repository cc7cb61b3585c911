/*
 * Turns a list of diagnosis answers and the user's current selection into view data for one of two
 * screens: the single-choice advice step or the multi-choice reasons step. Both methods build the
 * same option buttons and the same set of selected ids. Each then asks a validator whether the
 * call-to-action button may be enabled, using the single-selection validator for the advice step
 * and the multi-selection one for the reasons step.
 */
package com.zaltelor.mobile.l0.k.b.validation

import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.selection.SelectedData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisAdviceStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisReasonsStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionItemViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.selectiongroup.data.SelectionViewData

class DefaultDiagnosisMapper(
    private val reasonsValidator: MultiSelectionValidator,
    private val adviceValidator: SingleSelectionValidator
): DiagnosisMapper {
    override fun mapStepData(
        data: List<DiagnosisAnswerData>,
        userSelectionData: SelectedData,
        isLastStep: Boolean
    ): ResolveDiagnosisAdviceStepViewData {
        // Every answer must have a non-null text and id, or the !! throws and the mapping fails.
        val buttonsViewData = data.map {
            SelectionItemViewData(
                text = it.text!!,
                id = it.id!!
            )
        }
        // toSet copies the selection, so later changes to the shared SelectedData do not alter
        // this view data, and duplicate ids collapse into one.
        val diagnosisReasonsViewData = SelectionViewData(buttonsViewData, userSelectionData.selectedData.toSet())
        val isValid =  adviceValidator.isValid(data, userSelectionData)
        // The loading states follow isLastStep, so the final step is drawn as loading while its
        // submission is pending.
        return ResolveDiagnosisAdviceStepViewData(
                adviceOptions = diagnosisReasonsViewData,
                ctaEnabled = isValid,
                ctaLoading = isLastStep,
                loadingOverlayEnabled = isLastStep
        )
    }

    override fun mapFullData(
        data: List<DiagnosisAnswerData>,
        userSelectionData: SelectedData,
        isLastStep: Boolean
    ): ResolveDiagnosisReasonsStepViewData {
        val buttonsViewData = data.map {
            SelectionItemViewData(
                text = it.text!!,
                id = it.id!!
            )
        }

        val diagnosisReasonsViewData = SelectionViewData(buttonsViewData, userSelectionData.selectedData.toSet())
        // With answers a and b, selecting both a and b enables the button here but not on the
        // advice step, which needs exactly one pick.
        val isValid = reasonsValidator.isValid(data, userSelectionData)
        return ResolveDiagnosisReasonsStepViewData(
            reasons = diagnosisReasonsViewData,
            ctaEnabled = isValid,
            ctaLoading = isLastStep,
            loadingOverlayEnabled = isLastStep
        )
    }

}
