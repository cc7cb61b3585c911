/*
 * Renders a radio-button question in the form list and reports each choice the user makes as a
 * FormsAnswer. The bind step compares the new model with the one stored in the item view's tag. It
 * rebuilds the buttons only when the option list changed, and otherwise just syncs which button is
 * checked. The checked-change listener is detached during every programmatic change and reattached
 * last, so only user taps reach answerListener.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiQuestionRadioSelection
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts

import kotlinx.android.extensions.LayoutContainer

internal class RadioQuestionDelegate(
    private val answerListener: ((FormsAnswer) -> Unit)?
) : BaseFormAdapter<UiQuestionRadioSelection, RadioQuestionDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = parent.inflateView(FormLayouts.forms_question_radio)

        return ViewHolder(view)
    }

    /**
     * Detaches the listener so a recycled holder cannot report answers under the question id of
     * the model it was last bound to.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder
            .radioGroup
            .setOnCheckedChangeListener(null)

    }

    override fun bindViewHolder(holder: ViewHolder, model: UiQuestionRadioSelection, position: Int) {

        // The tag holds the model from the previous bind of this view, or null on first use.
        val itemViewTag = holder.itemView.tag as? UiQuestionRadioSelection

        bindText(model.title, holder.title)

        bindOptionalText(model.description, holder.description)

        bindValidationError(model.state, holder.error)

        // Rebuild the buttons only when the options differ from the previously bound model
        if (itemViewTag?.values != model.values) {

            // Cleared before the removal and clearCheck below, because those can fire
            // checked-change callbacks that would otherwise be sent as answers.
            holder.radioGroup
                .setOnCheckedChangeListener(null)

            holder.radioGroup.removeAllViews()
            holder.radioGroup.clearCheck()

            model.values.forEachIndexed { index, pairValue ->
                holder
                    .radioGroup
                    .addView(
                        RadioButton(holder.itemView.context)
                            .apply {
                                text = pairValue.label
                                // The button id equals the option's position, so check(index) and
                                // findViewById(selectionId) address the same button; the third
                                // option gets id 2.
                                id = index
                                // The option id rides on the button and becomes the answer value
                                // through toString in the listener.
                                tag = pairValue.id
                                setFont(FontWeight.REGULAR)
                            })
                if (pairValue.id == model.input) holder.radioGroup.check(index)
            }
        } else {
            // The buttons are kept, so only the checked state is synced to the saved answer,
            // without reporting it.
            holder.radioGroup
                .setOnCheckedChangeListener(null)

            // indexOfFirst gives -1 when no option id matches the saved input, and that case
            // clears any stale check.
            val savedIndex = model.values.indexOfFirst { it.id == model.input }
            if (savedIndex >= 0) holder.radioGroup.check(savedIndex) else holder.radioGroup.clearCheck()
        }

        // Attached only after the checked state is synced, and it captures the model bound in this
        // call.
        holder
            .radioGroup
            .setOnCheckedChangeListener { radioGroup: RadioGroup, selectionId: Int ->

                val radioSelection = radioGroup.findViewById<RadioButton>(selectionId)
                val answer = FormsAnswer(
                    questionId = model.id,
                    value = radioSelection.tag.toString()
                )
                answerListener?.invoke(answer)
            }

        // Stored so the next bind can tell whether the options changed.
        holder.itemView.tag = model
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is UiQuestionRadioSelection
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View = view

        val title = containerView
            .findViewById<TextView>(EulaViewIds.formsRadioTitle)

        val description = containerView
            .findViewById<TextView>(EulaViewIds.formsRadioDescription)

        val error = containerView
            .findViewById<TextView>(EulaViewIds.formsRadioError)

        val radioGroup = containerView
            .findViewById<RadioGroup>(EulaViewIds.formsRadioGroup)
    }
}
