package com.my.netgroup.common.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.my.netgroup.common.R;
import com.my.netgroup.common.util.EdittextSoftKeyboardEnter;

import app.ui.widget.SearchActionClickListener;
import app.ui.widget.SearchClearClickListener;
import app.ui.widget.SearchEnterListener;
import app.ui.widget.SearchTextWatcher;

/**
 * Search box with a clear button and a search button. The search button and the soft keyboard's
 * search key both run the search listener; the clear button shows only while there is text.
 */
public class SearchEditext extends LinearLayout {
    public EditText editText;
    public View clearView;
    public OnSearchListener onSearchListener;
    public OnTextChangeListener onTextChangeListener;

    public SearchEditext(Context context) {
        this(context, null);
    }

    public SearchEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_edittext, this);
        // The layout must hold these three ids, or the calls below fail on null.
        editText = (EditText) findViewById(R.id.et_search_input);
        clearView = findViewById(R.id.tv_search_clear);
        editText.addTextChangedListener(new SearchTextWatcher(this));
        clearView.setOnClickListener(new SearchClearClickListener(this, context));
        findViewById(R.id.tv_search_action).setOnClickListener(new SearchActionClickListener(this));
        EdittextSoftKeyboardEnter.setOnEnterListener(editText, new SearchEnterListener(this));
    }

    public EditText getEtSearch() {
        return editText;
    }

    /**
     * The keyboard click is the search itself: the listener runs from the search button and from
     * the soft keyboard's search key.
     */
    public void setOnKeyBoardClickListener(OnKeyBoardClickListener listener) {
        // This replaces any earlier search listener. A null listener throws here, because the
        // method reference needs its target.
        onSearchListener = listener::onKeyBoardClick;
    }

    public interface OnKeyBoardClickListener {
        void onKeyBoardClick();
    }

    public interface OnSearchListener {
        void onSearch();
    }

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
