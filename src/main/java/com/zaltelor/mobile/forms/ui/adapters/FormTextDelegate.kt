/*
 * Binds text-answer questions into a RecyclerView row and reports each edit back through
 * onAnswerChanged as a FormsAnswer. isSuitable sends UiQuestionText items here, and
 * createViewHolder inflates the row. bindViewHolder fills the title, description, hint and error,
 * then attaches a fresh watcher. The row's tag holds the question last bound to it, and
 * onViewRecycled clears it so the next bind restores the stored input.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.text.CallbackTextWatcher
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiQuestionText
import kotlinx.android.extensions.LayoutContainer

class FormTextDelegate(
    private val onAnswerChanged: ((FormsAnswer) -> Unit)?
) : BaseFormAdapter<UiQuestionText, FormTextDelegate.TextViewHolder>() {

    override fun isSuitable(
        data: Any,
        position: Int
    ): Boolean = data is UiQuestionText

    override fun bindViewHolder(
        holder: TextViewHolder,
        model: UiQuestionText,
        position: Int
    ) {
        // This is read before the tag is overwritten at the end of the bind. Null means the holder
        // is new or was recycled; non-null means it is being rebound while still showing a
        // question.
        val rootTag = holder.itemView.tag as? UiQuestionText

        // The previous watcher is detached and a new one is created for each bind, so it
        // captures the question currently bound to this holder.
        holder.itemView.findViewById<EditText>(R.id.formsTextInput).removeTextChangedListener(holder.textWatcher)
        holder.textWatcher = createTextWatcher(
            question = model,
            onAnswer = onAnswerChanged,
            editText = holder.itemView.findViewById<EditText>(R.id.formsTextInput)
        )
        holder.itemView.findViewById<EditText>(R.id.formsTextInput).removeTextChangedListener(holder.textWatcher)

        model.title.let {
            bindText(
                title = it,
                view = holder.itemView.findViewById(R.id.formsTextTitle)
            )
        }

        model.description.let {
            bindOptionalText(
                text = it,
                view = holder.itemView.findViewById(R.id.formsTextDescription)
            )
        }

        model.placeholder?.let {
            holder.itemView.findViewById<EditText>(R.id.formsTextInput).apply {
                hint = it
            }
        }

        model.state.let {
            bindValidationError(
                state = it,
                view = holder.itemView.findViewById(R.id.formsTextError)
            )
        }

        // Only fill in the stored input when the view is not already showing a question
        if (rootTag == null) {
            holder.itemView.findViewById<EditText>(R.id.formsTextInput).apply {
                // setText runs before the watcher is attached at the end of the bind, so restoring
                // the stored input does not report an answer.
                setText(model.input, TextView.BufferType.EDITABLE)
            }
        }

        holder.itemView.findViewById<EditText>(R.id.formsTextInput)
            .addTextChangedListener(holder.textWatcher)
        // The question is stored after binding so that a later bind into this holder sees it and
        // does not overwrite what the user typed.
        holder.itemView.tag = model
    }

    override fun createViewHolder(parent: ViewGroup) =
        TextViewHolder(parent.inflateView(R.layout.forms_question_text))

    override fun onViewRecycled(holder: TextViewHolder) {
        holder.itemView.findViewById<EditText>(R.id.formsTextInput)
            .removeTextChangedListener(holder.textWatcher)
        holder.itemView.tag = null
    }

    private fun createTextWatcher(
        question: UiQuestionText,
        onAnswer: ((FormsAnswer) -> Unit)?,
        editText: TextView
    ): TextWatcher {
        // The listener ignores the callback arguments and reads the whole current text of
        // editText, keyed by the captured question's id. Without onAnswer, edits are dropped.
        return CallbackTextWatcher(onTextChangedListener = { _, _, _, _ ->
            onAnswer?.invoke(FormsAnswer(question.id, editText.text.toString()))
        })
    }

    /**
     * textWatcher is kept on the holder so that the same instance can be removed on rebind or
     * recycle.
     */
    class TextViewHolder(
        override val containerView: View,
        var textWatcher: TextWatcher? = null
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
