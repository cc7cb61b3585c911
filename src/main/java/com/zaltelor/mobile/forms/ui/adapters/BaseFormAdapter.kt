/*
 * Gives form adapter delegates shared TextView binding helpers. Optional text and validation
 * errors each set the view's visibility on every bind, while plain text is only assigned.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.forms.domain.ValidationResult
import com.zaltelor.mobile.forms.ui.UiElement
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate

abstract class BaseFormAdapter<Model : UiElement, VH : RecyclerView.ViewHolder> :
    AdapterDelegate<Model, VH>() {


    fun bindOptionalText(text: String?, view: TextView) {

        // Whitespace-only text also collapses the view, and GONE frees its layout space.
        if (text.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    fun bindValidationError(state: ValidationResult, view: TextView) {
        // Any non-Invalid result hides the view, so a recycled row doesn't keep an earlier error.
        if (state is ValidationResult.Invalid) {
            view.visibility = View.VISIBLE
            view.text = state.errorMessage
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Unlike the helpers above, visibility is left as it was.
     */
    fun bindText(title: String, view: TextView) {
        view.text = title
    }
}
