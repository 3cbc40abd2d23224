// Stand-in written for this app (not the library's code): Android-PickerView is not served by the
// registry. The picker is a panel at the bottom of a plain dialog: a bar with cancel, title and
// submit, over columns of items (lists rather than drawn wheels).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public abstract class BasePickerView {
    /** Dim shown around the panel unless the options give another colour (-1 means none given). */
    private static final int DEFAULT_OUTSIDE = 0x60000000;
    private static final int WHEEL_HEIGHT_DP = 200;

    /** The view the picker is shown for; the listener gets it back with the choice. */
    public View clickView;
    protected final PickerOptions mPickerOptions;
    protected final ViewGroup contentContainer;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        contentContainer = (ViewGroup) LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        TextView cancel = contentContainer.findViewById(R.id.btnCancel);
        if (options.textContentCancel != null) {
            cancel.setText(options.textContentCancel);
        }
        cancel.setOnClickListener(v -> dismiss());
        contentContainer.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            returnData();
            dismiss();
        });
    }

    /** Reports the current choice to the listener. */
    protected abstract void returnData();

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (dialog == null) {
            Context context = mPickerOptions.context;
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(mPickerOptions.outSideColor == -1 ? DEFAULT_OUTSIDE : mPickerOptions.outSideColor);
            root.setOnClickListener(v -> dismiss());
            // Taps on the panel itself must not reach the root and close it.
            contentContainer.setClickable(true);
            root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(root);
        }
        dialog.show();
    }

    /**
     * Private here, so only cancel, submit and taps outside the panel close the picker; in
     * Android-PickerView, dismiss is public.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Adds a column to container; onPick runs after an item of it is chosen. */
    protected ListView addWheel(ViewGroup container, Runnable onPick) {
        Context context = container.getContext();
        final ListView wheel = new ListView(context);
        wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        wheel.setDivider(new ColorDrawable(mPickerOptions.dividerColor));
        wheel.setDividerHeight(1);
        wheel.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(mPickerOptions.textSizeContent);
                item.setTextColor(wheel.isItemChecked(position) ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
                return item;
            }
        });
        wheel.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            adapterOf(wheel).notifyDataSetChanged();
            if (onPick != null) {
                onPick.run();
            }
        });
        float density = context.getResources().getDisplayMetrics().density;
        container.addView(wheel, new LinearLayout.LayoutParams(0, (int) (WHEEL_HEIGHT_DP * density), 1));
        return wheel;
    }

    @SuppressWarnings("unchecked")
    private static ArrayAdapter<String> adapterOf(ListView wheel) {
        return (ArrayAdapter<String>) wheel.getAdapter();
    }

    /** Shows items in the column and chooses the one at selected. */
    protected static void setItems(ListView wheel, List<String> items, int selected) {
        ArrayAdapter<String> adapter = adapterOf(wheel);
        adapter.clear();
        adapter.addAll(items);
        wheel.clearChoices();
        if (selected >= 0 && selected < items.size()) {
            wheel.setItemChecked(selected, true);
            wheel.setSelection(selected);
        }
        adapter.notifyDataSetChanged();
    }

    /** Index of the chosen item of the column, 0 when none. */
    protected static int selected(ListView wheel) {
        return Math.max(wheel.getCheckedItemPosition(), 0);
    }
}
