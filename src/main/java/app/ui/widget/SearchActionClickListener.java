/*
 * Forwards a click to the onSearchListener of the given SearchEditext, ignoring the clicked view
 * itself and doing nothing while no listener is set.
 */
package app.ui.widget;

import android.view.View;

import com.my.netgroup.common.view.SearchEditext;

public class SearchActionClickListener implements View.OnClickListener {

    public final SearchEditext searchEditText;

    public SearchActionClickListener(SearchEditext searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public void onClick(View view) {
        SearchEditext.OnSearchListener listener = searchEditText.onSearchListener;
        if (listener != null) {
            listener.onSearch();
        }
    }

}
