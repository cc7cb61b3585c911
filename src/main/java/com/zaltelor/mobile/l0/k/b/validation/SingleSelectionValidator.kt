/*
 * Accepts a selection only when it holds exactly one id and that id matches an answer, so an empty
 * selection and a selection of two ids both fail.
 */
package com.zaltelor.mobile.l0.k.b.validation

import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.selection.SelectedData

class SingleSelectionValidator() {
    private val selectionCount = 1
    fun isValid(data: List<DiagnosisAnswerData>, userSelectionData: SelectedData): Boolean {
        return userSelectionData.selectedData.size == selectionCount &&
                userSelectionData.selectedData.all { id -> data.any { it.id == id } }
    }
}
