package com.my.netgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit anywhere inside it, also in nested rows (the platform
 * RadioGroup only links its direct children). One button is checked at a time.
 */
public class RadioGroup extends LinearLayout {
    /**
     * NO_ID until a button is checked.
     */
    public int checkedId = View.NO_ID;
    public OnCheckedChangeListener onCheckedChangeListener;

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are linked once, after inflation; buttons added later are not part of the group.
        linkButtons(this);
    }

    /** Links every radio button under the group; one checked in the layout becomes the checked one. */
    public final void linkButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // Only a button becoming checked reports; the unchecking done by setChecked is
                // ignored, so there is no loop.
                button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        check(buttonView.getId());
                    }
                });
                // If the layout checks several buttons, the last one found depth-first stays
                // checked.
                if (button.isChecked()) {
                    check(button.getId());
                }
            } else if (child instanceof ViewGroup) {
                linkButtons((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        // Repeated checks of the same id stop here, so the listener hears only real changes and
        // callbacks set off by setChecked end.
        if (id == checkedId) {
            return;
        }
        // Stored before setChecked runs, so the callbacks it sets off return at the guard above.
        checkedId = id;
        setChecked(this, id);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /** Checks the button with this id and unchecks the others. */
    public final void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
