/*
 * Shows a single-choice question as a spinner row in a RecyclerView and reports each pick to the
 * callback as a FormsAnswer. bindViewHolder first clears the spinner's listener. It then fills the
 * title, description and error, and rebuilds the spinner's ArrayAdapter only when the option list
 * differs from the model kept in itemView.tag. Last, it stores the new model in the tag and
 * attaches a fresh listener. onViewRecycled clears both the listener and the tag, so the next bind
 * of that holder rebuilds the adapter.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiQuestionTextSelect
import com.zaltelor.mobile.resources.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.forms_question_list.*

internal class ChoiceQuestionAdapter(
    private val callback: ((FormsAnswer) -> Unit)?
) : BaseFormAdapter<UiQuestionTextSelect, ChoiceQuestionAdapter.ChoiceViewHolder>() {

    override fun createViewHolder(
        parent: ViewGroup
    ) = ChoiceViewHolder(
        containerView = parent.inflateView(
            layoutId = R.layout.forms_question_list,
            attachToRoot = false
        )
    )

    override fun isSuitable(
        data: Any,
        position: Int
    ) = data is UiQuestionTextSelect


    override fun bindViewHolder(
        holder: ChoiceViewHolder,
        model: UiQuestionTextSelect,
        position: Int
    ) {
        // Model from this holder's previous bind; it is null for a new or recycled holder, and
        // that null forces the adapter rebuild below.
        val cachedModel = holder.itemView.tag as? UiQuestionTextSelect
        // Cleared before anything touches the spinner, because the old listener captured the
        // previous model and would send answers under that model's question id.
        holder.formsSpinner.onItemSelectedListener =
            null
        bindText(
            model.title,
            holder.formsListTitle
        )
        bindOptionalText(
            model.description,
            holder.formsListDescription
        )
        bindValidationError(
            model.state,
            holder.formsListError
        )
        // Compares the option lists by equality, so rebinding the same question after only its
        // validation state changed keeps the existing adapter and the user's visible selection.
        if (cachedModel?.values != model.values) {
            // Labels are listed in the order of model.values, so a spinner position is also an
            // index into values.
            ArrayAdapter(
                holder.itemView.context,
                R.layout.forms_spinner_item,
                model.values.map { it.label }
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                holder.formsSpinner.adapter =
                    adapter
            }
            selectCurrentValue(
                model = model,
                itemView = holder.formsSpinner
            )
        }
        // Written after the comparison so the next bind compares against this model.
        holder.itemView.tag = model
        bindSpinner(
            model = model,
            itemView = holder.formsSpinner
        )
    }

    override fun onViewRecycled(holder: ChoiceViewHolder) {
        holder.formsSpinner.onItemSelectedListener = null
        holder.itemView.tag = null
    }

    // Each bind replaces the listener, and the new one captures the model it was built with.
    private fun bindSpinner(
        model: UiQuestionTextSelect,
        itemView: Spinner
    ) {
        itemView.findViewById<Spinner>(R.id.formsSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The first entry sends no answer; it restores the current selection
                    if (position == 0) {
                        selectCurrentValue(
                            model = model,
                            itemView = itemView.findViewById<Spinner>(R.id.formsSpinner)
                        )
                    } else {
                        // For example, position 2 sends values[2].id together with the question's
                        // id.
                        FormsAnswer(
                            questionId = model.id,
                            value = model.values[position].id
                        ).also { answer ->
                            callback?.invoke(answer)
                        }
                    }
                }
            }
    }

    // Finds the option whose id equals model.input; for example, input matching values[3].id
    // selects position 3, and no match selects position 0.
    private fun selectCurrentValue(
        model: UiQuestionTextSelect,
        itemView: Spinner
    ) {
        model.values.indexOfFirst { value -> value.id == model.input }
            .also { index ->
                if (index != -1) {
                    itemView.findViewById<Spinner>(R.id.formsSpinner)
                        .setSelection(index)
                } else {
                    itemView.findViewById<Spinner>(R.id.formsSpinner)
                        .setSelection(0)
                }
            }
    }

    // LayoutContainer lets the synthetic accessors such as formsSpinner look up views inside
    // containerView.
    class ChoiceViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
