/*
 * Phone-number input that regroups its text after every change: it strips the spaces and puts one
 * before the fourth and the eighth digit. The length filter of 13 allows 11 digits plus the two
 * spaces, and getPhoneText removes the spaces again.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Mobile number input shown in 3-4-4 groups ("138 1234 5678"); getPhoneText() gives the number
 * without the spaces.
 */
public class EditTextPhone extends AppCompatEditText implements TextWatcher {

    public EditTextPhone(Context context) {
        this(context, null);
    }

    public EditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(this);
    }

    public String getPhoneText() {
        // When getText is null, an empty string is returned.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing the spaces first makes the grouping the same whether text was typed, pasted or
        // deleted; "13812345678" becomes "138 1234 5678".
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Replacing the text calls this watcher again, which then finds nothing to change.
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
        }
    }
}
