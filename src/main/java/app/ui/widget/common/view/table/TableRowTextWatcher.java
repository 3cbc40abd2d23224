package app.ui.widget.common.view.table;

import android.text.Editable;
import android.text.TextWatcher;

import com.my.netgroup.common.view.tableview.TableRowView;

/**
 * Passes each change of a TableRowView's value on to the row's text listener, with whether the
 * value is now non-empty.
 */
public class TableRowTextWatcher implements TextWatcher {
    public final TableRowView row;

    public TableRowTextWatcher(TableRowView row) {
        this.row = row;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no listener set, changes are ignored.
        if (row.textChangedListener != null) {
            // The flag is true for any non-empty text, including text of spaces only. It is
            // reported after every change.
            row.textChangedListener.onTextChanged(row, s, s.length() > 0);
        }
    }
}
