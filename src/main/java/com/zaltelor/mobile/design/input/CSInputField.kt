/*
 * Extends the platform text field with a four-valued state that sets the background tint and,
 * through the error popup, shows a message. A single TextWatcher passes each change to one
 * optional listener. After each edit it runs the optional validation rule before calling the
 * second listener. applyState is the only writer of state. onDraw paints the optional suffix at
 * the right edge of the content area.
 */
package com.zaltelor.mobile.design.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zaltelor.mobile.R.color as DesignColors

/**
 * The design system's text input. Besides the text it holds a [State] that tints the underline and,
 * for warnings and errors, shows a message; an optional [setValidation] sets the state from a
 * pattern after every edit, and an optional suffix is drawn after the text.
 */
class CSInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    enum class State { DEFAULT, SUCCESS, WARNING, ERROR }

    /**
     * Written only by applyState, so it always matches the tint and message on screen.
     */
    var state: State = State.DEFAULT
        private set

    /**
     * One slot each: each holds at most one listener, unlike addTextChangedListener, which stacks
     * watchers.
     */
    private var textChangedListener: ((CharSequence?) -> Unit)? = null
    private var afterTextChangedListener: ((Editable?) -> Unit)? = null
    /**
     * Null until setValidation is called; while it is null, edits never change the state on their
     * own.
     */
    private var validation: Validation? = null
    private var suffix: String? = null
    /**
     * Reused for every draw. Its size and colour are copied from the field in onDraw, so they
     * follow later changes to the text size or hint colour.
     */
    private val suffixPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The watcher is added here, after the superclass constructor has run. Text set from layout
     * attributes during construction therefore triggers neither validation nor the listeners.
     */
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangedListener?.invoke(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // Validation runs first, so the listener already sees the new state.
                validate()
                afterTextChangedListener?.invoke(s)
            }
        })
        // Applies the DEFAULT tint at once, instead of leaving the theme's own tint in place until
        // the first state change.
        applyState(State.DEFAULT, null)
    }

    /** Sets the one listener told of each change of the text; a later call replaces it. */
    fun onTextChanged(listener: (CharSequence?) -> Unit) {
        textChangedListener = listener
    }

    /** Sets the one listener called after each edit, once validation has run; a later call replaces it. */
    fun afterTextChanged(listener: (Editable?) -> Unit) {
        afterTextChangedListener = listener
    }

    /**
     * Validates the text against [passwordRegex] after every edit, and at once when there is text:
     * a full match gives SUCCESS and [onSuccess], anything else gives ERROR with [errorMessage]
     * and [onFailure]. Empty text goes back to DEFAULT and counts as a failure. A later call
     * replaces the rule.
     */
    fun setValidation(
        passwordRegex: Regex,
        errorMessage: String,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        validation = Validation(passwordRegex, errorMessage, onSuccess, onFailure)
        // Validating empty text would reset to DEFAULT and call onFailure, so a fresh empty field
        // is left alone until its first edit.
        if (!text.isNullOrEmpty()) validate()
    }

    /** Shows [suffix] after the text; null removes it. */
    fun setSuffix(suffix: String?) {
        this.suffix = suffix
        invalidate()
    }

    /**
     * setDefaultState, setNormalState and clearState all apply DEFAULT with no message; they
     * differ only in name.
     */
    fun setDefaultState() = applyState(State.DEFAULT, null)

    fun setNormalState() = applyState(State.DEFAULT, null)

    fun setSuccessState() = applyState(State.SUCCESS, null)

    fun setWarningState(message: String) = applyState(State.WARNING, message)

    fun setErrorState(message: String) = applyState(State.ERROR, message)

    fun clearState() = applyState(State.DEFAULT, null)

    /** Goes back to DEFAULT only when an error is shown. */
    fun clearErrorState() {
        // A SUCCESS or WARNING is kept; only an ERROR is cleared.
        if (state == State.ERROR) applyState(State.DEFAULT, null)
    }

    /** Goes back to DEFAULT only when a warning is shown. */
    fun clearWarningState() {
        if (state == State.WARNING) applyState(State.DEFAULT, null)
    }

    /**
     * The order of cases matters: empty text is tested before the pattern, so even a pattern that
     * accepts empty text gives DEFAULT and a failure. Regex.matches needs the whole text to match.
     * With [0-9]{4}, the text 1234 gives SUCCESS, while 12 and 12345 give ERROR.
     */
    private fun validate() {
        val rule = validation ?: return
        // Null text counts as empty.
        val current = text?.toString().orEmpty()
        when {
            current.isEmpty() -> {
                applyState(State.DEFAULT, null)
                rule.onFailure()
            }
            rule.regex.matches(current) -> {
                applyState(State.SUCCESS, null)
                rule.onSuccess()
            }
            else -> {
                applyState(State.ERROR, rule.errorMessage)
                rule.onFailure()
            }
        }
    }

    private fun applyState(newState: State, message: String?) {
        state = newState
        // Each state picks one design colour resource, so the tint is the only visible difference
        // between DEFAULT and SUCCESS.
        val colorRes = when (newState) {
            State.DEFAULT -> DesignColors.midnight_tint_32
            State.SUCCESS -> DesignColors.moss
            State.WARNING -> DesignColors.dandelion
            State.ERROR -> DesignColors.rose
        }
        // The colour is resolved through the view's context, so themed resources apply. It is then
        // wrapped as a single-colour tint list, so every focus or press state gets the same
        // colour.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
        // TextView.setError shows its icon and popup for any non-null message and removes them for
        // null, so WARNING shows the same error icon as ERROR.
        error = message
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, so the suffix lies on top of the text.
        val suffixText = suffix ?: return
        // Uses the field's own text size and its hint colour, so the suffix reads as secondary to
        // the entered text.
        suffixPaint.textSize = textSize
        suffixPaint.color = currentHintTextColor
        // Places the suffix at the right edge of the content area, minus its own width. scrollX is
        // added because the canvas is already shifted by the scroll, which keeps the suffix fixed
        // while long text scrolls. Example: width 300, right compound padding 20, suffix 40 wide
        // and scrollX 0 give x = 240.
        val x = scrollX + width - compoundPaddingRight - suffixPaint.measureText(suffixText)
        // baseline belongs to the first line, so on a multi-line field the suffix sits beside the
        // first line.
        canvas.drawText(suffixText, x, baseline.toFloat(), suffixPaint)
    }

    /**
     * Holds everything setValidation was given. A new call replaces the whole object, so the old
     * callbacks are dropped.
     */
    private class Validation(
        val regex: Regex,
        val errorMessage: String,
        val onSuccess: () -> Unit,
        val onFailure: () -> Unit
    )
}
