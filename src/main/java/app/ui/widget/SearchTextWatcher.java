/*
 * Watches a SearchEditext's text and relays all three TextWatcher callbacks unchanged to its
 * optional onTextChangeListener. After relaying afterTextChanged, it also shows the clear view
 * when the trimmed text is non-empty and hides it otherwise.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.my.netgroup.common.view.SearchEditext;

public class SearchTextWatcher implements TextWatcher {

    public final SearchEditext searchEditText;

    public SearchTextWatcher(SearchEditext searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The listener is read again on every callback, so one set or replaced after this watcher
        // is attached still gets events.
        SearchEditext.OnTextChangeListener listener = searchEditText.onTextChangeListener;
        if (listener != null) {
            listener.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SearchEditext.OnTextChangeListener listener = searchEditText.onTextChangeListener;
        if (listener != null) {
            listener.onTextChanged(charSequence, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SearchEditext.OnTextChangeListener listener = searchEditText.onTextChangeListener;
        if (listener != null) {
            listener.afterTextChanged(editable);
        }
        // Because of the trim, text of only spaces, such as "  ", still hides the clear view.
        int textLength = editable.toString().trim().length();
        if (textLength > 0) {
            searchEditText.clearView.setVisibility(View.VISIBLE);
        } else {
            searchEditText.clearView.setVisibility(View.GONE);
        }
    }

}
