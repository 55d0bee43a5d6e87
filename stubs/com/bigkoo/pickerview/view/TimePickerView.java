// Stand-in for Android-PickerView (com.bigkoo.pickerview).
// Not served: no version of that library is in the registry (see registry.md).
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picker: one wheel for each of year, month, day, hours, minutes and seconds that the type flags
 * turn on. The chosen time always stays within the range date; fields without a wheel keep the start value.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final NumberPicker[] mWheels = new NumberPicker[6];
    /** Field value shown at wheel index 0, per field. */
    private final int[] mWheelBase = new int[6];
    /**
     * The chosen time; this stub has no setDate, so it changes only at construction and from the
     * wheels, unlike the library's TimePickerView, which can set it later with setDate(Calendar).
     */
    private Calendar mSelected;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mSelected = Calendar.getInstance();
        if (pickerOptions.date != null) {
            mSelected.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clampToRange(mSelected);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (!isShown(i)) {
                continue;
            }
            NumberPicker wheel = newWheel();
            wheel.setOnValueChangedListener(onChange);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = label(i);
            if (pickerOptions.isCenterLabel && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(pickerOptions.textColorCenter);
                wheels.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mWheels[i] = wheel;
        }
        refreshWheels();
        initContent(wheels, "timepicker");
    }

    private boolean isShown(int index) {
        boolean[] type = mPickerOptions.type;
        return type != null && index < type.length && type[index];
    }

    private String label(int index) {
        String[] labels = mPickerOptions.labels;
        return labels != null && index < labels.length && labels[index] != null ? labels[index] : "";
    }

    /** Hands the chosen time to the OnTimeSelectListener. */
    public void returnData() {
        onConfirm(getContentView());
    }

    @Override
    protected void onConfirm(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), v);
        }
    }

    private void onWheelChanged() {
        Calendar changed = (Calendar) mSelected.clone();
        int day = mWheels[2] != null ? mWheelBase[2] + mWheels[2].getValue() : changed.get(Calendar.DAY_OF_MONTH);
        // year and month first on day 1, so a day past the new month's end is cut to its last day
        changed.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i != 2 && mWheels[i] != null) {
                changed.set(FIELDS[i], mWheelBase[i] + mWheels[i].getValue());
            }
        }
        changed.set(Calendar.DAY_OF_MONTH, Math.min(day, changed.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange(changed);
        mSelected = changed;
        refreshWheels();
    }

    private void clampToRange(Calendar calendar) {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            // The wheels here show only Gregorian field values; the library's TimePickerView can
            // switch to lunar dates with setLunarCalendar, which this stub lacks.
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
                    max = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                default:
                    min = mSelected.getActualMinimum(FIELDS[i]);
                    max = mSelected.getActualMaximum(FIELDS[i]);
                    break;
            }
            String suffix = mPickerOptions.isCenterLabel ? "" : label(i);
            String[] values = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                values[v - min] = (i >= 3 ? String.format(Locale.US, "%02d", shown) : String.valueOf(shown)) + suffix;
            }
            mWheelBase[i] = min;
            setWheelValues(wheel, values, mSelected.get(FIELDS[i]) - min);
        }
    }
}
