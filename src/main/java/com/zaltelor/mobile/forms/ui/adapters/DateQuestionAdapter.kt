/*
 * Binds a date question row: the title, optional description, validation error, placeholder and
 * current answer go into the views, and tapping the date field opens a picker that starts from the
 * field's text. The question's format string is normalized once per bind into a SimpleDateFormat.
 * That format parses the existing text and the min and max bounds, and it also formats the picked
 * date. A picked date is written back into the field and reported as a FormsAnswer through the
 * optional callback. Each bind installs a fresh click listener holding that model's id and format,
 * and recycling removes it.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.asCalendar
import com.zaltelor.mobile.core.utils.AppLocales
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiQuestionDatePicker
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import com.zaltelor.mobile.resources9.StyleResources
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import kotlinx.android.extensions.LayoutContainer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DateQuestionAdapter(
    private val onDateSelected: ((FormsAnswer) -> Unit)?
) : BaseFormAdapter<UiQuestionDatePicker, DateQuestionAdapter.DateViewHolder>() {

    /**
     * Only a pattern containing this, ignoring case, opens the platform calendar dialog; any other
     * pattern opens the spinner picker.
     */
    private val datePattern = "dd"

    /**
     * Day-of-month values the spinner picker gets for its lower and upper bounds, which keep only
     * the year and month parsed from the question's min and max.
     */
    private val minDay = 1
    private val maxDay = 2

    override fun isSuitable(data: Any, position: Int): Boolean = data is UiQuestionDatePicker

    override fun bindViewHolder(holder: DateViewHolder, model: UiQuestionDatePicker, position: Int) {
        bindText(model.title, holder.containerView.findViewById(EulaViewIds.formsDateTitle))
        bindOptionalText(
            model.description,
            holder.containerView.findViewById(EulaViewIds.formsDateDescription)
        )
        bindValidationError(model.state, holder.containerView.findViewById(EulaViewIds.formsDateError))
        holder.containerView.findViewById<EditText>(EulaViewIds.dateEditText).hint =
            model.placeholder

        model.input?.let {
            holder.containerView.findViewById<EditText>(EulaViewIds.dateEditText)
                .setText(it, TextView.BufferType.EDITABLE)
        }

        holder.containerView.findViewById<EditText>(EulaViewIds.dateEditText)
            .setText(model.input, TextView.BufferType.EDITABLE)

        bindDateField(
            id = model.id,
            dateFormat = model.dateFormat,
            dateMin = model.min,
            dateMax = model.max,
            view = holder.containerView.findViewById(EulaViewIds.dateEditText)
        )
    }

    override fun createViewHolder(parent: ViewGroup): DateViewHolder = DateViewHolder(
        parent.inflateView(FormLayouts.forms_question_date_picker)
    )

    override fun onViewRecycled(holder: DateViewHolder) {
        holder.containerView.findViewById<EditText>(EulaViewIds.dateEditText)
            .setOnClickListener(null)
    }

    /**
     * Corrects pattern letters for SimpleDateFormat, where Y is week year and m is minutes, so
     * "dd/mm/YYYY" becomes "dd/MM/yyyy"; every m is rewritten, so a pattern cannot express
     * minutes.
     */
    private fun String.normalizePattern() = replace("Y", "y").replace("m", "M")

    /**
     * Returns null both for a null string and for text the format cannot parse, so callers fall
     * back to today or skip a bound instead of failing.
     */
    private fun SimpleDateFormat.parseCalendar(date: String?): Calendar? {
        return try {
            date?.run { parse(this).asCalendar() }
        } catch (exception: ParseException) {
            null
        }
    }

    private fun bindDateField(id: String, dateFormat: String, dateMin: String?, dateMax: String?, view: View) {
        val pattern = dateFormat.normalizePattern()
        val dateFormatInput = SimpleDateFormat(pattern, AppLocales.locale)

        view.setOnClickListener {
            // The view here is the EditText itself, so findViewById on it returns that same view.
            val dateValue = view.findViewById<EditText>(EulaViewIds.dateEditText).text.toString()
            // Empty or unparseable text starts the picker on today's date.
            val calendar = if (dateValue.isEmpty())
                Calendar.getInstance()
            else dateFormatInput.parseCalendar(dateValue) ?: Calendar.getInstance()

            val listener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
                val today = Calendar.getInstance().apply { set(y, m, d) }
                val selectedDateFormatted = dateFormatInput.format(today.time)
                view.findViewById<EditText>(EulaViewIds.dateEditText).setText(selectedDateFormatted, TextView.BufferType.EDITABLE)
                onDateSelected?.invoke(FormsAnswer(id, selectedDateFormatted))
            }

            // Example: "DD-MM" contains "dd" ignoring case and gets the calendar dialog, while
            // "MM/yyyy" has none and gets the month-year spinner.
            if (pattern.contains(datePattern, true))
                showDatePickerDialog(
                    view,
                    listener,
                    calendar,
                    dateFormatInput,
                    dateMin,
                    dateMax
                )
            else showSpinnerDatePicker(view, dateFormatInput, id, calendar, dateMin, dateMax)
        }
    }

    private fun showDatePickerDialog(
        view: View,
        listener: DatePickerDialog.OnDateSetListener,
        calendar: Calendar,
        format: SimpleDateFormat,
        dateMin: String?,
        dateMax: String?
    ) {
        val dpd = DatePickerDialog(
            view.context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // A bound that is absent or fails to parse leaves that side of the picker open.
        format.parseCalendar(dateMin)?.run { dpd.datePicker.minDate = timeInMillis }
        format.parseCalendar(dateMax)?.run { dpd.datePicker.maxDate = timeInMillis }
        dpd.show()
    }

    private fun showSpinnerDatePicker(
        view: View,
        format: SimpleDateFormat,
        id: String,
        calendar: Calendar,
        dateMin: String?,
        dateMax: String?
    ) {
        val builder = SpinnerDatePickerDialogBuilder()
        builder.context(view.context)
        // Same handling as the calendar dialog's listener: format the date, write it into the
        // field, report the answer.
        builder.callback(com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener { _, y, m, d ->
            val date = Calendar.getInstance().apply { set(y, m, d) }
            val selectedDateFormatted = format.format(date.time)
            view.findViewById<EditText>(EulaViewIds.dateEditText)
                .setText(selectedDateFormatted, TextView.BufferType.EDITABLE)
            onDateSelected?.invoke(FormsAnswer(id, selectedDateFormatted))
        })
        builder.spinnerTheme(StyleResources.NumberPickerStyle)
        // The day spinner is hidden because this picker is used only for patterns without a day.
        builder.showDaySpinner(false)
        builder.defaultDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        builder.showTitle(false)
        // Only the year and month come from the parsed bounds; the day is replaced by minDay or
        // maxDay.
        format.parseCalendar(dateMin)?.let { builder.minDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), minDay) }
        format.parseCalendar(dateMax)?.let { builder.maxDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), maxDay) }

        val dialog = builder.build()
        dialog.show()
    }

    class DateViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
