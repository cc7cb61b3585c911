/*
 * Accepts a selection only when it holds at least one id and every id matches an answer; with
 * answers a and b, selecting a and c fails.
 */
package com.zaltelor.mobile.l0.k.b.validation

import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.selection.SelectedData

class MultiSelectionValidator() {
    fun isValid(data: List<DiagnosisAnswerData>, userSelectionData: SelectedData): Boolean {
        return userSelectionData.selectedData.isNotEmpty() &&
                userSelectionData.selectedData.all { id -> data.any { it.id == id } }
    }
}
