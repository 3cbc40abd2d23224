// Stand-in written for this app (not the library's code): Android-PickerView is not served by the
// registry. Chooses a day as year, month and day columns, starting at today.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.ListView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final ListView year;
    private final ListView month;
    private final ListView day;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        ViewGroup container = (ViewGroup) findViewById(R.id.timepicker);
        year = addWheel(container, this::showDays);
        month = addWheel(container, this::showDays);
        day = addWheel(container, null);
        Calendar today = Calendar.getInstance();
        setItems(year, numbers(START_YEAR, END_YEAR, "年"), today.get(Calendar.YEAR) - START_YEAR);
        setItems(month, numbers(1, 12, "月"), today.get(Calendar.MONTH));
        setItems(day, numbers(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), "日"), today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** Lists the days of the chosen month, keeping the chosen day where the month has it. */
    private void showDays() {
        Calendar first = new GregorianCalendar(START_YEAR + selected(year), selected(month), 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setItems(day, numbers(1, days, "日"), Math.min(selected(day), days - 1));
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            numbers.add(i + label);
        }
        return numbers;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = new GregorianCalendar(START_YEAR + selected(year), selected(month), selected(day) + 1);
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
        }
    }
}
