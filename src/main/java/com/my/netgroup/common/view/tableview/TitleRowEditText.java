/*
 * A row pairing an AlignedTextView title with a MyEditText value, configured from the
 * TitleRowEditText styleable. The constructor sets the title, its aligned length and the initial
 * text. edit_isInput then gives either a focusable field with the given hint or a non-focusable
 * one hinted with the no-data string. setValueChecked validates and shows a value, marking an
 * empty required one with a red background, an error and a "reminder" tag that resetBackground
 * clears.
 */
package com.my.netgroup.common.view.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.my.netgroup.common.R;
import com.my.netgroup.common.view.AlignedTextView;
import com.my.netgroup.common.view.MyEditText;

import app.ui.widget.common.view.table.TitleRowTextWatcher;

public class TitleRowEditText extends RelativeLayout{
	public AlignedTextView titleView;
	public MyEditText valueView;
	
	public MyEditText getValueView() {
		return valueView;
		}
	/**
	 * Sets the title text, not the field's hint.
	 */
	public void setHint(String str) {
		titleView.setText(str);
		}
	/**
	 * Unlike TableRowView.setIsInput, only focusability changes here; the hint set in the
	 * constructor stays as it was.
	 */
	public void setIsInput(boolean isInput) {
		if(isInput){
			valueView.setFocusable(true);
			valueView.setFocusableInTouchMode(true);
		}else{
			valueView.setFocusable(false);
			valueView.setFocusableInTouchMode(false);
			}	
		}
	
	/**
	 * @function 表格单元格调用的构造方法;
	 * @param context
	 */
	public TitleRowEditText(Context context) {
		super(context);
		}
	
	public TitleRowEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater=LayoutInflater.from(context);
		View layout = mInflater.inflate(R.layout.edittext_title_row, this);
		titleView = (AlignedTextView)layout.findViewById(R.id.tv_title_table);
		valueView = (MyEditText)layout.findViewById(R.id.tv_value_table);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleRowEditText);  
        //设置titleview
        String title = attributes.getString(R.styleable.TitleRowEditText_edit_title);  
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
        }
	    //设置titleview的对齐长度
        int length=attributes.getInteger(R.styleable.TitleRowEditText_edit_aligned_size,4);
        if(length!=0) {
	        titleView.setAlignedlenth(length);
        }
        //设置valueview中自带数据的显示
        String value = attributes.getString(R.styleable.TitleRowEditText_edit_value);  
		if(!TextUtils.isEmpty(value)){
			valueView.setText(value);
        }
        //处理valueview的事件
        String hint = attributes.getString(R.styleable.TitleRowEditText_edit_Hint);//提示信息
        boolean isInput = attributes.getBoolean(R.styleable.TitleRowEditText_edit_isInput, false);
        if(isInput){
        	valueView.setFocusable(true);
			valueView.setFocusableInTouchMode(true);
			valueView.setHint(hint);
		}else{
			valueView.setFocusable(false);
			valueView.setFocusableInTouchMode(false);
			// A read-only field shows the no-data string as its hint whenever it is empty.
			valueView.setHint(getResources().getString(R.string.tv_no_data));
		}
        valueView.addTextChangedListener(new TitleRowTextWatcher(this));
        attributes.recycle();
	}
	/**把判断是否为空和正常刷新数据的功能合并成一个方法*/
	public boolean setValueChecked(String str, boolean b) {
		// With b true, null or "" turns the field red, sets the error and keeps the old text; with
		// b false, "" is simply written. "abc" clears any red mark and is written. The result
		// ignores b: false for null or empty, true otherwise.
		if(b && (str==null || str.isEmpty())) {
			//将编辑框周围变成红色提示
				valueView.setTag("reminder");
				valueView.setBackgroundResource(R.drawable.corner_red_bg);
				valueView.setError("不能为空",getResources().getDrawable(R.mipmap.edit_delect));
		}else {
			//将编辑框周围变成原来样子
			if(valueView.getTag()!=null){ 
				resetBackground();
				}
			valueView.setText(str);
			}
		return !(str==null || str.isEmpty());
		}
	/**重置背景*/
	public final void resetBackground() {
		valueView.setTag(null);
		// Resets to a transparent colour, not to any background the layout originally gave the
		// field.
		valueView.setBackgroundColor(getResources().getColor(R.color.transparent));
		}
	/**
	 * 设置内容，返回内容是否非空*/
	public boolean setValue(String str) {
		valueView.setText(str);
		return !(str==null || str.isEmpty());
		}
	
	}
