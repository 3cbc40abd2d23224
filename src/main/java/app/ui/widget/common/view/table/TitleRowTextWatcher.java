package app.ui.widget.common.view.table;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.my.netgroup.common.view.tableview.TitleRowEditText;
import com.my.netgroup.common.view.tableview.TitleRowEditView;

/**
 * Watches the value of a title row. On a TitleRowEditText, typing clears the red "must not be
 * empty" mark that setValueChecked set; on a TitleRowEditView, each change goes to the row's text
 * listener.
 */
public class TitleRowTextWatcher implements TextWatcher {
    public final View row;

    public TitleRowTextWatcher(View row) {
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
        if (row instanceof TitleRowEditText) {
            TitleRowEditText editText = (TitleRowEditText) row;
            // A non-null tag on valueView is taken as the red mark. The background is reset only
            // when there is text, so deleting all text leaves the mark as it is.
            if (s.length() > 0 && editText.valueView.getTag() != null) {
                editText.resetBackground();
            }
        } else if (row instanceof TitleRowEditView) {
            TitleRowEditView editView = (TitleRowEditView) row;
            if (editView.textChangeListener != null) {
                editView.textChangeListener.onTextChanged(editView, s);
            }
        }
    }
}
