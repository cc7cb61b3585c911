// Stand-in for the spinner date picker library (com.tsongkha.spinnerdatepicker), which no
// registry here serves. Only the members the app calls: the platform picker in spinner mode.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
    }
}
