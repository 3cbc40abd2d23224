/*
 * Routes the soft keyboard's enter key on a SearchEditext to its onSearchListener, so enter and
 * SearchActionClickListener both end in onSearch(); nothing happens while no listener is set.
 */
package app.ui.widget;

import com.my.netgroup.common.util.EdittextSoftKeyboardEnter;
import com.my.netgroup.common.view.SearchEditext;

public class SearchEnterListener implements EdittextSoftKeyboardEnter.OnClickListener {

    public final SearchEditext searchEditText;

    public SearchEnterListener(SearchEditext searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public void onClick() {
        SearchEditext.OnSearchListener listener = searchEditText.onSearchListener;
        if (listener != null) {
            listener.onSearch();
        }
    }

}
