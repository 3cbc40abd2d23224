/*
 * A labeled table row whose value is a MyEditText acting either as editable input or as fixed
 * display text. The attribute constructor reads title, value and isInput from the TableRowView
 * styleable. In input mode the value attribute becomes the hint; otherwise it becomes the text and
 * the field cannot take focus. A TableRowTextWatcher built on this view is attached to the field,
 * and callers may register an OnTextChangedListener in a public field.
 */
package com.my.netgroup.common.view.tableview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.view.MyEditText;

import app.ui.widget.common.view.table.TableRowTextWatcher;

public class TableRowView extends RelativeLayout{
	public OnTextChangedListener textChangedListener;
	public TextView titleView;
	public MyEditText valueView;
	
	public MyEditText getValueView() {
		return valueView;
		}
	/**
	 * Despite its name, this sets the title text, not the field's hint.
	 */
	public void setHint(String str) {
		titleView.setText(str);
		}
	/**
	 * Keeps MyEditText's own input flag and its focusability in step, the same pairing the
	 * constructor applies from the isInput attribute.
	 */
	public void setIsInput(boolean isInput) {
		valueView.setMyInput(isInput);
		if(isInput){
			valueView.setFocusable(true);
			valueView.setFocusableInTouchMode(true);
		}else{
			valueView.setFocusable(false);
			valueView.setFocusableInTouchMode(false);
			}	
		}
	
	public void setTextChangedListener(OnTextChangedListener l) {
		this.textChangedListener = l;
		}
	
	public interface OnTextChangedListener {
		public void onTextChanged(View view, Editable s,boolean isvalu);
		}
	public void setValue(String str) {
		valueView.setText(str);
		}
	
	/**
	 * @function 表格单元格调用的构造方法;
	 * @param context
	 */
	public TableRowView(Context context) {
		super(context);
		}
	
	public TableRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater=LayoutInflater.from(context);
		View layout = mInflater.inflate(R.layout.view_table_row, this);
		titleView = (TextView)layout.findViewById(R.id.tv_title_table);
		valueView = (MyEditText)layout.findViewById(R.id.tv_value_table);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TableRowView);  
        String title = attributes.getString(R.styleable.TableRowView_table_title);  
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
        }
        if (context instanceof Activity) {
            WindowManager wm = ((Activity) context).getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // A quarter of the screen width, e.g. 270 px on a 1080 px screen; for non-Activity
            // contexts this is skipped and the layout's width stays.
            titleView.setWidth(width/4);
        }
        String value = attributes.getString(R.styleable.TableRowView_table_value);  
        // Defaults to display mode when the attribute is absent.
        boolean isInput = attributes.getBoolean(R.styleable.TableRowView_isInput, false);
        valueView.setMyInput(isInput);
        if(isInput){
        	valueView.setFocusable(true);
			valueView.setFocusableInTouchMode(true);
			if(!TextUtils.isEmpty(value)){
				valueView.setHint(value);
			}
		}else{
			valueView.setFocusable(false);
			valueView.setFocusableInTouchMode(false);
			if(!TextUtils.isEmpty(value)){
				valueView.setText(value);
	        }
		}
        
        
        // Attached after the initial text or hint is applied, so that setup does not reach the
        // watcher.
        valueView.addTextChangedListener(new TableRowTextWatcher(this));
        attributes.recycle();
	}
	
}
