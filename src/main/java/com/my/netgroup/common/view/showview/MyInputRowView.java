/*
 * Compound row that inflates a title and a value field into itself and reads the title, hint,
 * input type and editability from XML attributes. The row is its own text watcher and focus
 * listener. It forwards both kinds of event to one OnTextChangedListener and passes itself as the
 * view, so a screen can tell several rows apart with one listener.
 */
package com.my.netgroup.common.view.showview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

/**
 * Row with a title (attribute row_title) and a value that is typed in, or only shown when
 * row_isInput is false. The listener hears every change of the value, and once more with
 * isEndInput true when the user leaves the field.
 */
public class MyInputRowView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {
    public TextView titleView;
    public EditText valueView;
    public OnTextChangedListener textChangedListener;

    public MyInputRowView(Context context) {
        this(context, null);
    }

    public MyInputRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_input_row, this);
        titleView = (TextView) findViewById(R.id.tv_input_row_title);
        valueView = (EditText) findViewById(R.id.et_input_row_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyInputRowView);
        titleView.setText(a.getString(R.styleable.MyInputRowView_row_title));
        valueView.setHint(a.getString(R.styleable.MyInputRowView_android_hint));
        // Input type is set only when the attribute is present; otherwise the type from the
        // inflated layout stays.
        if (a.hasValue(R.styleable.MyInputRowView_android_inputType)) {
            valueView.setInputType(a.getInt(R.styleable.MyInputRowView_android_inputType, 0));
        }
        // A missing row_isInput attribute means the row is editable.
        setIsInput(a.getBoolean(R.styleable.MyInputRowView_row_isInput, true));
        a.recycle();
        // Listeners are attached only after setup, so nothing set in the constructor reaches the
        // listener; later setValue calls do, as a change with isEndInput false.
        valueView.addTextChangedListener(this);
        valueView.setOnFocusChangeListener(this);
    }

    public EditText getValueView() {
        return valueView;
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * With focus turned off the field cannot be typed into, and the end-of-input call that comes
     * when the field is left cannot be produced by the user.
     */
    public void setIsInput(boolean isInput) {
        valueView.setFocusable(isInput);
        valueView.setFocusableInTouchMode(isInput);
    }

    public void setTextChangedListener(OnTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(View view, Editable text, boolean isEndInput);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change of the text, including text set from code through setValue.
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(this, s, false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Fires only when focus is lost and passes the full current text.
        if (!hasFocus && textChangedListener != null) {
            textChangedListener.onTextChanged(this, valueView.getText(), true);
        }
    }
}
