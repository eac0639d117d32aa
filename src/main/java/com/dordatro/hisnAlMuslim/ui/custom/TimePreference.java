/*
 * Builds a 24-hour TimePicker for each dialog and sets it from the stored or shown time. On OK it
 * formats the choice as "HH:mm", asks the change listener and stores the value only if the
 * listener accepts it.
 */
package com.dordatro.hisnAlMuslim.ui.custom;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * A time of day picked in a dialog, kept as an "HH:mm" string.
 */
@SuppressWarnings("deprecation")
public class TimePreference extends DialogPreference {
    private TimePicker picker;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        // A fresh picker is made for each dialog, and the field points at the one showing.
        picker = new TimePicker(getContext());
        picker.setIs24HourView(true);
        return picker;
    }

    /**
     * Starts from the stored time, or from the summary, which holds the fallback time when none is
     * stored.
     */
    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // Both the stored value and the summary text must be "HH:mm", or parsing throws; with
        // summary "07:00" the picker opens at 7:00.
        String[] time = getPersistedString(String.valueOf(getSummary())).split(":");
        picker.setCurrentHour(Integer.parseInt(time[0]));
        picker.setCurrentMinute(Integer.parseInt(time[1]));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // Locale.US keeps ASCII digits and zero padding, so 6 and 30 give "06:30".
            String time = String.format(Locale.US, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
            // A listener returning false leaves the stored time as it was, and Cancel changes
            // nothing.
            if (callChangeListener(time)) {
                persistString(time);
            }
        }
    }
}
