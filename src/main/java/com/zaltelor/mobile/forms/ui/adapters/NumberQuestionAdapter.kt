/*
 * Shows a numeric question as an EditText row and sends every edit to the callback as a
 * FormsAnswer. Binding first removes the holder's watcher. It rebuilds the watcher only when the
 * holder has none or the question id or currency changed: a CurrencyInputWatcher when a currency
 * is set, otherwise a CallbackTextWatcher. It then sets the input type from the model subtype and
 * adds the watcher back last, so text written during binding is never reported. itemView.tag keeps
 * the last bound model, and the initial text is written only when that tag is empty. buildAnswer
 * reads the EditText's input type to choose between parsing as a Long and as a Double.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.i.currencyinput.CurrencyInputWatcher
import com.zaltelor.mobile.i.currencyinput.EditTextInputView
import com.zaltelor.mobile.i.currencyinput.createPriceFormatter
import com.zaltelor.mobile.core.utils.AppLocales
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.text.CallbackTextWatcher
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiFormDoubleNumberQuestion
import com.zaltelor.mobile.forms.ui.UiFormLongNumberQuestion
import com.zaltelor.mobile.forms.ui.UiNumberQuestion
import com.zaltelor.mobile.resources.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.forms_question_number.*
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

internal class NumberQuestionAdapter(
    private val callback: ((FormsAnswer) -> Unit)?
) : BaseFormAdapter<UiNumberQuestion, NumberQuestionAdapter.NumberViewHolder>() {

    /**
     * buildAnswer compares the EditText's inputType with exactly these two values; any other type
     * yields an answer with no value.
     */
    private val integerInputType =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    private val decimalInputType =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    /**
     * The watcher is kept per holder so the next bind or recycle can detach the exact instance
     * that was added.
     */
    class NumberViewHolder(
        override val containerView: View,
        var textWatcher: TextWatcher?
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    override fun isSuitable(
        data: Any,
        position: Int
    ) = data is UiNumberQuestion

    override fun createViewHolder(parent: ViewGroup) = NumberViewHolder(
        containerView = parent.inflateView(
            layoutId = R.layout.forms_question_number,
            attachToRoot = false
        ),
        textWatcher = null
    )

    override fun bindViewHolder(
        holder: NumberViewHolder,
        model: UiNumberQuestion,
        position: Int
    ) {
        // Model from this holder's previous bind, or null for a new or recycled holder.
        val cachedModel = holder.itemView.tag as? UiNumberQuestion
        val currency = model.currency
        // Detached before the watcher is rebuilt and before setText, so neither step reaches the
        // old watcher.
        holder.formsNumberInput
            .removeTextChangedListener(holder.textWatcher)
        // The watcher is rebuilt when the question or currency changes, because a price watcher
        // and a plain number watcher parse input differently.
        if (holder.textWatcher == null ||
            cachedModel?.currency != model.currency ||
            cachedModel?.id != model.id
        ) {
            holder.textWatcher = if (!currency.isNullOrBlank()) {
                holder.formsNumberInput
                    .let { createPriceWatcher(model, it) }
            } else {
                holder.formsNumberInput
                    .let { createNumberWatcher(model.id, it) }
            }
        }
        // The type set here is what buildAnswer later reads to decide how to parse typed text.
        when (model) {
            is UiFormLongNumberQuestion -> {
                holder.formsNumberInput.inputType =
                    integerInputType
            }
            is UiFormDoubleNumberQuestion -> {
                holder.formsNumberInput.inputType =
                    decimalInputType
            }
        }
        bindText(
            model.title,
            holder.formsNumberTitle
        )
        bindOptionalText(
            model.description,
            holder.formsNumberDescription
        )
        bindValidationError(
            model.state,
            holder.formsNumberError
        )
        holder.formsNumberInputLabel
            .apply {
                // The right label is shown beside the input when present and hidden with GONE
                // otherwise.
                if (model.rightLabel != null) {
                    text = model.rightLabel
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        if (model.placeholder != null)
            holder.formsNumberInput.hint = model.placeholder
        // Only the first bind of a holder writes the text, so a rebind, for example one that only
        // shows a validation error, does not overwrite what the user is typing.
        if (cachedModel == null) {
            bindCurrencyText(model, holder)
        }
        holder.itemView.tag = model
        // Added after setText so the text written while binding sends no answer.
        holder.formsNumberInput
            .addTextChangedListener(holder.textWatcher)
    }

    /**
     * Clearing the tag makes the next bind of this holder write its initial text again.
     */
    override fun onViewRecycled(holder: NumberViewHolder) {
        holder.formsNumberInput
            .removeTextChangedListener(holder.textWatcher)
        holder.itemView.tag = null
    }

    private fun bindCurrencyText(
        model: UiNumberQuestion,
        holder: NumberViewHolder
    ) {
        val currency = model.currency
        if (!currency.isNullOrEmpty()) {
            // The locale comes from AppLocales.locale whatever the currency; the code must
            // be a valid ISO 4217 code or Currency.getInstance throws.
            getLocale(currency).let<Locale, Unit> { locale ->

                val currency = Currency.getInstance(currency)
                // The same formatter type is built in createPriceWatcher, so the first text and
                // typed text are formatted alike.
                val priceFormatter = createPriceFormatter(locale, currency)

                priceFormatter.format(model.input as? Number).also { text ->
                    holder.formsNumberInput
                        .setText(text, TextView.BufferType.EDITABLE)
                }
            }
        } else {
            // A question with no answer gets empty text, so a reused row shows no earlier number.
            (model.input ?: "").also { text ->
                holder.formsNumberInput
                    .setText(text.toString(), TextView.BufferType.EDITABLE)
            }
        }
    }

    private fun getLocale(
        currency: String?
    ): Locale = AppLocales.locale

    /**
     * Wraps the EditText in EditTextInputView so CurrencyInputWatcher can reformat it as the user
     * types, reporting each change through createFormatCallback.
     */
    private fun createPriceWatcher(
        model: UiNumberQuestion,
        itemView: EditText
    ) = getLocale(model.currency).let { locale ->

        val currency = Currency.getInstance(model.currency)
        val inputView = EditTextInputView(itemView)
        val currencyFormatter = createPriceFormatter(locale, currency)

        CurrencyInputWatcher(
            inputView = inputView,
            priceFormatter = currencyFormatter,
            listener = createFormatCallback(model, itemView)
        )

    }

    private fun createFormatCallback(
        question: UiNumberQuestion,
        itemView: View
    ) = object : CurrencyInputWatcher.ValueListener {
        // Only digits are kept; for example "1 234,50" becomes "123450", which buildAnswer parses
        // as 123450 for an integer field or 123450.0 for a decimal one.
        override fun onValueChanged(formattedPrice: String) {
            buildString {
                for (element in formattedPrice) {
                    if (element.isDigit()) {
                        append(element)
                    }
                }
            }.also { text -> callback?.invoke(buildAnswer(question.id, text, itemView)) }
        }
    }

    /**
     * For example, "-42" is sent as "42", while "3.5" passes through unchanged.
     */
    private fun createNumberWatcher(
        questionId: String,
        itemView: View
    ) = CallbackTextWatcher { text ->
        // Text containing a minus sign is reduced to its digits
        text.let<Editable, Any> { editable ->
            if (editable.contains("-")) {
                buildString {
                    for (element in editable) {
                        if (element.isDigit()) {
                            append(element)
                        }
                    }
                }
            } else {
                editable
            }
        }
        .also { finalText -> callback?.invoke(buildAnswer(questionId, finalText.toString(), itemView)) }
    }

    /**
     * Empty or null text sends an answer with no value, and an integer field turns "42" into 42.
     */
    private fun buildAnswer(
        questionId: String,
        formattedPrice: String?,
        itemView: View
    ) = if (!formattedPrice.isNullOrEmpty()) {
        // itemView is the EditText itself, so this lookup returns that same view.
        if (itemView.findViewById<EditText>(R.id.formsNumberInput)!!.inputType ==
            integerInputType) {
            // Text that is not a whole number or exceeds Long's range sends an answer with no value.
            formattedPrice.toLongOrNull()?.let { FormsAnswer(questionId, it) }
                ?: FormsAnswer(questionId)
        } else if (itemView.findViewById<EditText>(R.id.formsNumberInput)!!.inputType ==
            decimalInputType) {
            val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
            // A lone separator, such as a user who has typed only ".", counts as 0.0 rather than
            // being parsed.
            val value = if (formattedPrice == decimalSeparator || formattedPrice == ".") {
                0.0
            } else {
                formattedPrice.toDouble()
            }
            FormsAnswer(questionId, value)
        } else {
            FormsAnswer(questionId)
        }
    } else {
        FormsAnswer(questionId)
    }
}
