package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.getChildren
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiQuestionCheckbox
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import kotlinx.android.extensions.LayoutContainer

/**
 * Delegate for checkbox group question type.
 * If the list of checkbox values has changed, clears and rebuilds it. Otherwise the existing
 * checkboxes are left as they are.
 */
internal class CheckboxGroupDelegate(
    private val checkListener: ((FormsAnswer) -> Unit)?
) : BaseFormAdapter<UiQuestionCheckbox, CheckboxGroupDelegate.CheckboxGroupViewHolder>() {

    /**
     * The view tag holds the last bound model and is compared on the next bind to decide whether
     * to rebuild the checkboxes.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is UiQuestionCheckbox

    override fun createViewHolder(parent: ViewGroup): CheckboxGroupViewHolder {
        return CheckboxGroupViewHolder(parent.inflateView(FormLayouts.forms_checkbox))
    }

    override fun bindViewHolder(holder: CheckboxGroupViewHolder, model: UiQuestionCheckbox, position: Int) {
        val oldData: UiQuestionCheckbox? = holder.itemView.tag as? UiQuestionCheckbox
        val context = holder.itemView.context

        // Text and error state are rebound every time, even when the checkboxes are kept.
        bindText(model.title, holder.containerView.findViewById<TextView>(EulaViewIds.formsCheckboxTitle))
        bindOptionalText(model.description, holder.containerView.findViewById<TextView>(EulaViewIds.formsCheckboxDescription))
        bindValidationError(model.state, holder.containerView.findViewById<TextView>(EulaViewIds.formsCheckboxError))

        // If the checkbox values have changed (or the view holds no previous model),
        // clear and rebuild the list of checkboxes.
        if (oldData?.values != model.values) {
            // Clear the check listeners before removing the checkboxes from the group.
            holder.containerView.findViewById<LinearLayout>(EulaViewIds.formsCheckboxGroup).clearCheckListeners()
            // Listeners were cleared first so the removed checkboxes cannot report answers after
            // they are gone.
            holder.containerView.findViewById<LinearLayout>(EulaViewIds.formsCheckboxGroup).removeAllViews()
            // Checked state comes from model.input on rebuild; when the values are unchanged, it is
            // synced below.
            model.values.forEach { value ->
                val checkbox = CheckBox(context).apply {
                    text = value.label
                    // The value id is stored as the tag so checkedValues can report ids rather
                    // than labels.
                    tag = value.id
                    // Setting isChecked before the listener is attached means the initial state
                    // fires no answer.
                    isChecked = model.input?.contains(value.id) ?: false
                    typeface = FontWeight.REGULAR.getTypeface(context)
                    // Each change reports the full set of checked ids for the group, not just the
                    // toggled one. The lambda captures the model, so the answer uses that model's
                    // id until the next rebuild.
                    setOnCheckedChangeListener { _, _ ->
                        checkListener?.invoke(FormsAnswer(model.id, holder.checkedValues))
                    }
                }

                holder.containerView.findViewById<LinearLayout>(EulaViewIds.formsCheckboxGroup).addView(checkbox)
            }
        } else {
            // The checkboxes are kept, so only their checked state is synced to the saved answer,
            // without reporting it, and the listeners are set again for this model.
            holder.containerView.findViewById<LinearLayout>(EulaViewIds.formsCheckboxGroup).getChildren<CheckBox>().forEach { checkbox ->
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = model.input?.contains(checkbox.tag.toString()) ?: false
                checkbox.setOnCheckedChangeListener { _, _ ->
                    checkListener?.invoke(FormsAnswer(model.id, holder.checkedValues))
                }
            }
        }
        // Saved after rebuilding so an unchanged values list skips the rebuild on the next bind.
        holder.itemView.tag = model
    }

    /**
     * Listeners are removed but the tag is kept; rebinding with equal values sets them again.
     */
    override fun onViewRecycled(holder: CheckboxGroupViewHolder) {
        holder.containerView.findViewById<LinearLayout>(EulaViewIds.formsCheckboxGroup).clearCheckListeners()
    }

    /**
     * Clears the check listeners of the checkboxes in this group.
     */
    private fun LinearLayout.clearCheckListeners() {
        getChildren<CheckBox>().forEach { it.setOnCheckedChangeListener(null) }
    }

    /**
     * Gets list of checked value ids in this checkbox group
     */
    private val CheckboxGroupViewHolder.checkedValues: List<String>
        get() = containerView.findViewById<LinearLayout>(EulaViewIds.formsCheckboxGroup)!!.getChildren<CheckBox>()
            .filter { checkbox -> checkbox.isChecked }
            .map { checkbox -> checkbox.tag.toString() }
            .toList()

    internal class CheckboxGroupViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
