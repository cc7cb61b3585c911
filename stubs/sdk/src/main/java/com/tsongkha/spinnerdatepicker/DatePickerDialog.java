// Stand-in for the spinner date picker library (com.tsongkha.spinnerdatepicker), which no
// registry here serves. Only the members the app calls: a dialog around the platform picker that
// reports the chosen date on OK.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;

    /**
     * showDaySpinner and showTitle are ignored here, so the day always shows and the dialog has no
     * title; the library's dialog can hide its day spinner and show a title.
     */
    DatePickerDialog(Context context, OnDateSetListener callback, Calendar date, Calendar min, Calendar max,
                     boolean showDaySpinner, boolean showTitle) {
        super(context);
        picker = new DatePicker(context);
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        if (min != null) {
            picker.setMinDate(min.getTimeInMillis());
        }
        if (max != null) {
            picker.setMaxDate(max.getTimeInMillis());
        }
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface dialog, int which) -> {
            if (callback != null) {
                callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    /** The picker, for reading the date shown. */
    public DatePicker getDatePicker() {
        return picker;
    }
}
