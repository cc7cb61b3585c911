/*
 * Renders a search-backed question as a text field with a delete button. It does not answer
 * directly. A tap on the field passes a SearchQuery to searchListener, and a tap on the delete
 * button sends an empty answer to answerListener. Each bind replaces both click listeners with
 * closures over the current model, so taps always act on the latest question.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.SearchQuery
import com.zaltelor.mobile.forms.ui.UiQuestionSearch
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts

import kotlinx.android.extensions.LayoutContainer

internal class SearchQuestionDelegate(
    private val answerListener: (FormsAnswer) -> Unit,
    private val searchListener: (SearchQuery) -> Unit
) : BaseFormAdapter<UiQuestionSearch, SearchQuestionDelegate.ViewHolder>() {

    /**
     * Nothing to release: every bind overwrites both click listeners.
     */
    override fun onViewRecycled(holder: ViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = parent.inflateView(FormLayouts.forms_question_search)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder, model: UiQuestionSearch, position: Int) {
        bindText(model.title, holder.title)

        bindOptionalText(model.description, holder.description)

        holder
            .input
            .hint = model.placeholder

        // The delete button is shown only while an answer is saved.
        holder
            .trash
            .setVisibleOrInvisible(model.input != null)

        // A null input gives a null label, which leaves the field empty.
        holder
            .input
            .setText(model.input?.label)

        bindValidationError(model.state, holder.error)

        holder
            .input
            .setOnClickListener {
                // A tap starts a search only when the model has a searchUrl; with no placeholder
                // the hint sent along is an empty string.
                model.searchUrl?.let {
                    searchListener(
                        SearchQuery(
                            questionId = model.id,
                            searchPath = it,
                            inputHint = model.placeholder ?: ""
                        )
                    )
                }
            }

        holder
            .trash
            .setOnClickListener {
                // A null value clears the saved answer. The field and delete button change only
                // after a model with a null input is bound again.
                answerListener(FormsAnswer(questionId = model.id, value = null))
            }
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is UiQuestionSearch
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View = view

        val title = containerView
            .findViewById<TextView>(EulaViewIds.formsSearchTitle)

        val description = containerView
            .findViewById<TextView>(EulaViewIds.formsSearchDescription)

        val error = containerView
            .findViewById<TextView>(EulaViewIds.formsSearchError)

        val input = containerView
            .findViewById<EditText>(EulaViewIds.formsSearchInput)

        val trash = containerView
            .findViewById<ImageButton>(EulaViewIds.formsSearchDelete)
    }
}
