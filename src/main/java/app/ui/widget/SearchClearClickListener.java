/*
 * Clears the SearchEditext's text on a tap when there is any; when the field is already empty, it
 * shows the field's hint as a toast instead.
 */
package app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.view.SearchEditext;

public class SearchClearClickListener implements View.OnClickListener {

    public final SearchEditext searchEditText;
    public final Context context;

    public SearchClearClickListener(SearchEditext searchEditText, Context context) {
        this.searchEditText = searchEditText;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (searchEditText.editText.getText().length() > 0) {
            searchEditText.editText.getText().clear();
            // Returning here keeps a clearing tap from also showing a toast.
            return;
        }
        // A blank or all-space hint trims to empty and falls back to the fixed message.
        String hintString = searchEditText.editText.getHint().toString().trim();
        if (!TextUtils.isEmpty(hintString)) {
            ToastUtils.showToast(context, hintString);
        } else {
            ToastUtils.showToast(context, "请输入");
        }
    }

}
