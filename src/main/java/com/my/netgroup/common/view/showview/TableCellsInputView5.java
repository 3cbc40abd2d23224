/*
 * Builds a vertical stack of horizontal lines from a list of TableCell rows, with one child view
 * per cell. setData rebuilds everything on each call. Editable cells get an EditText whose watcher
 * writes every change back into the same cell object, so the caller reads edits from its own list
 * and not from the views.
 */
package com.my.netgroup.common.view.showview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

import app.ui.widget.common.view.table.TableCell;
import app.ui.widget.common.view.table.TableCellItem;

import java.util.List;

/**
 * Five-column table, one line per TableCell. A disabled cell is grey and read only (the header
 * line), an editable one is an input field that writes what is typed back into its cell, the
 * others show their text.
 */
public class TableCellsInputView5 extends LinearLayout {
    public List<TableCell> rows;

    public TableCellsInputView5(Context context) {
        this(context, null);
    }

    public TableCellsInputView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The list is kept by reference; edits in the cells write straight back into its cells.
     */
    public void setData(List<TableCell> rows) {
        this.rows = rows;
        // Earlier lines are cleared so a second call replaces the table instead of adding to it; a
        // null list throws when the loop starts.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (TableCell row : rows) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (final TableCellItem.Cell cell : row.cells) {
                View cellView;
                // disabled wins over editable: a cell that is both becomes grey, read-only text.
                if (!cell.disabled && cell.editable) {
                    cellView = inflater.inflate(R.layout.edittext_table, line, false);
                    EditText editText = (EditText) cellView.findViewById(R.id.et_edittext_table);
                    // The text is set before the watcher is added, so filling the field does not
                    // write back into the cell.
                    editText.setText(cell.value);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each change overwrites the cell's value with the whole field text.
                            cell.setValue(s.toString());
                        }
                    });
                } else {
                    TextView textView = (TextView) inflater.inflate(R.layout.textview_table, line, false);
                    if (cell.disabled) {
                        textView.setBackgroundResource(R.drawable.table_kuang_hui);
                    }
                    textView.setText(cell.value);
                    cellView = textView;
                }
                // Zero width with weight 1 splits each line equally among its cells, whatever
                // their count: a line of three cells gives each a third.
                line.addView(cellView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
