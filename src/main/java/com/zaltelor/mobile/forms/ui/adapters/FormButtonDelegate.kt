/*
 * Shows a form button element in a list row. It builds a button of the class that matches the
 * element's type, then sets the button's loading, disabled or enabled state and its click handler.
 * bindViewHolder rebuilds the child of the root FrameLayout only when the holder has no button yet
 * or the itemView tag records another type. The state helpers then cast the found view to the
 * class that type maps to, so building and casting must stay in agreement. A null type gets a
 * primary button. onViewRecycled drops the click listener, and the next bind sets it again.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.forms.domain.FormButtonType
import com.zaltelor.mobile.forms.ui.UiButtonElement
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import kotlinx.android.extensions.LayoutContainer

/**
 * When clickListener is null, the button still gets a click handler, but clicks do nothing.
 */
internal class FormButtonDelegate(
    private val clickListener: ((action: String, ignoreValidation: Boolean, element: UiButtonElement) -> Unit)?
) : BaseFormAdapter<UiButtonElement, FormButtonDelegate.ButtonViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is UiButtonElement

    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder {
        return ButtonViewHolder(parent.inflateView(FormLayouts.forms_button))
    }

    override fun bindViewHolder(holder: ButtonViewHolder, model: UiButtonElement, position: Int) {
        // The button is created on a holder's first bind and again when a recycled holder is bound
        // to a model of another button type; the tag holds the type the button was made for.
        if (holder.itemView.findViewById<View>(EulaViewIds.formsButton) == null || holder.itemView.tag != model.buttonType) {
            holder.itemView.findViewById<FrameLayout>(EulaViewIds.formsButtonRoot).removeAllViews()
            holder.itemView.tag = model.buttonType
            when (model.buttonType) {
                FormButtonType.PRIMARY_CTA, null -> addPrimaryButton(holder)
                FormButtonType.SECONDARY_CTA -> addSecondaryButton(holder)
                FormButtonType.FORM_LINK -> addTertiaryButton(holder)
            }
        }
        // This lookup runs after any rebuild, so it returns the button added for the current type.
        // All three add helpers give their button this same id.
        val button = holder.itemView.findViewById<View>(EulaViewIds.formsButton)
        // Loading takes priority over disabled. A model with both flags set only gets
        // setLoading(true), so its text and enabled state stay as the previous bind left them. A
        // null isDisabled counts as enabled.
        when {
            model.shouldShowLoading -> setButtonLoading(button, model.buttonType)
            model.isDisabled == true -> disableButton(button, model.message, model.buttonType)
            else -> enableButton(button, model.message, model.buttonType)
        }
        // The listener is set on every bind so that it captures the current model. The url goes
        // out as the action argument, and a null shouldIgnoreValidation is sent as false.
        button.setOnClickListener {
            clickListener?.invoke(
                model.url,
                model.shouldIgnoreValidation ?: false,
                model
            )
        }
    }

    /**
     * Each branch casts to the class added for that type, which bindViewHolder has made this
     * holder's button. A null type matches no branch and leaves the button unchanged.
     */
    private fun disableButton(button: View, message: String?, buttonType: FormButtonType?) {
        when (buttonType) {
            FormButtonType.PRIMARY_CTA -> {
                (button as CSPrimaryButton).apply {
                    setLoading(false)
                    isEnabled = false
                    setText(message.orEmpty())
                }
            }
            FormButtonType.SECONDARY_CTA -> {
                (button as CSSecondaryButton).apply {
                    setLoading(false)
                    isEnabled = false
                    setText(message.orEmpty())
                }
            }
            FormButtonType.FORM_LINK -> {
                (button as CSTertiaryButton).apply {
                    setLoading(false)
                    isEnabled = false
                    setText(message.orEmpty())
                }
            }
            null -> Unit
        }
    }

    /**
     * This only switches loading on; the text and enabled state keep whatever an earlier bind set.
     */
    private fun setButtonLoading(button: View, buttonType: FormButtonType?) {
        when (buttonType) {
            FormButtonType.PRIMARY_CTA -> {
                (button as CSPrimaryButton).setLoading(true)
            }
            FormButtonType.SECONDARY_CTA -> {
                (button as CSSecondaryButton).setLoading(true)
            }
            FormButtonType.FORM_LINK -> {
                (button as CSTertiaryButton).setLoading(true)
            }
            null -> Unit
        }
    }

    /**
     * Unlike disableButton, this treats a null type as primary, which matches the class
     * bindViewHolder adds for null. Every branch clears loading, so a button reused after a
     * loading bind returns to normal. A null message shows empty text.
     */
    private fun enableButton(button: View, message: String?, buttonType: FormButtonType?) {
        when (buttonType) {
            FormButtonType.PRIMARY_CTA, null -> {
                (button as CSPrimaryButton).apply {
                    setLoading(false)
                    isEnabled = true
                    setText(message.orEmpty())
                }
            }
            FormButtonType.SECONDARY_CTA -> {
                (button as CSSecondaryButton).apply {
                    setLoading(false)
                    isEnabled = true
                    setText(message.orEmpty())
                }
            }
            FormButtonType.FORM_LINK -> {
                (button as CSTertiaryButton).apply {
                    setLoading(false)
                    isEnabled = true
                    setText(message.orEmpty())
                }
            }
        }
    }

    /**
     * Only the listener is cleared. The button and the type tag stay, so a later bind with the
     * same type reuses this button instead of building a new one.
     */
    override fun onViewRecycled(holder: ButtonViewHolder) {
        holder.itemView.findViewById<View>(EulaViewIds.formsButton)
            .setOnClickListener(null)
    }

    private fun addPrimaryButton(holder: ButtonViewHolder) {
        val button = CSPrimaryButton(holder.context)
        // The shared id is what lets bindViewHolder and onViewRecycled find the button without
        // knowing its class.
        button.id = EulaViewIds.formsButton
        holder.itemView.findViewById<FrameLayout>(EulaViewIds.formsButtonRoot)
            .addView(button)
    }

    private fun addSecondaryButton(holder: ButtonViewHolder) {
        val button = CSSecondaryButton(holder.context)
        button.id = EulaViewIds.formsButton
        holder.itemView.findViewById<FrameLayout>(EulaViewIds.formsButtonRoot)
            .addView(button)
    }

    private fun addTertiaryButton(holder: ButtonViewHolder) {
        val button = CSTertiaryButton(holder.context)
        button.id = EulaViewIds.formsButton
        holder.itemView.findViewById<FrameLayout>(EulaViewIds.formsButtonRoot)
            .addView(button)
    }

    internal class ButtonViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
