/*
 * Builds an editable three-column table (type, price, remark) where row i of each column shows the
 * item at index i. setData stores the list and refreshCells rebuilds every column from it. For
 * each cell, a disabled flag gives a grey read-only TextView and an editable flag gives an
 * EditText whose TextWatcher writes each change back into the matching item. Any other cell is a
 * plain TextView. The watchers read the items field itself, so edits land in whatever list the
 * field holds at that moment.
 */
package com.my.netgroup.common.view.tableview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

import app.ui.widget.common.view.table.TableCellItem;

import java.util.List;

/**
 * @类功能描述:自定义组合控件（包含可输入与不可输入数据）
 */
public class TableCellsInputView extends RelativeLayout{
	public LinearLayout paymentTypeLayout;//类型容器(单列)
	public LinearLayout paymentPriceLayout;//费用容器(单列)
	public LinearLayout paymentCoodLayout;//备注容器(单列)
	public LayoutInflater inflater;//布局资源对象
	public List<TableCellItem> items;//数据
	
	/**
	 * Replaces the list and redraws at once; items must be non-null because refreshCells iterates
	 * it.
	 */
	public void setData(List<TableCellItem> items){
		this.items = items;
		refreshCells();
	}
	
	/**
	 * Clearing all three columns first keeps their row counts aligned; without it each call would
	 * append another copy of every row.
	 */
	public void refreshCells(){
		paymentTypeLayout.removeAllViews();
		paymentPriceLayout.removeAllViews();
		paymentCoodLayout.removeAllViews();
		for(int i=0; i<items.size(); i++){
			TableCellItem item = items.get(i);
			TextView paymentTypeTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			// disabled is tested before editable, so a cell flagged both is shown grey and
			// read-only.
			if(item.getPaymentType1().disabled){
				paymentTypeTV.setBackgroundResource(R.drawable.table_kuang_hui);
				paymentTypeLayout.addView(paymentTypeTV);
				paymentTypeTV.setText(item.getPaymentType());
			}else{
				if(item.getPaymentType1().editable){
					View editLayout = inflater.inflate(R.layout.edittext_table, null);
					EditText editText = (EditText)editLayout.findViewById(R.id.et_edittext_table);
					editText.setText(item.getPaymentType());
					// The tag holds the row index so the watcher can find its item, e.g. an edit
					// in row 3 is written into items.get(3).
					editText.setTag(i);
					// Added after setText, so the initial text does not fire it and does not
					// change the pen icon.
					editText.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}
						@Override
						public void afterTextChanged(Editable s) {
							// The pen icon shows on the left only while the cell is empty and is
							// removed once any text is typed.
							if(s.toString().length()>0){
								editText.setCompoundDrawables(null,null,null,null);
				       		}else{
								editText.setCompoundDrawables(getDrawableWithBounds(getContext(), R.mipmap.pen_icon), null, null, null);
				       		}
							items.get((Integer)editText.getTag()).getPaymentType1().setValue(s.toString());
						}
					});
					paymentTypeLayout.addView(editLayout);
				}else{
					paymentTypeLayout.addView(paymentTypeTV);
					paymentTypeTV.setText(item.getPaymentType());
				}
			}
			// Same disabled, editable and plain rules as the type column, writing edits into
			// getPaymentPrice1().
			TextView paymentPriceTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			if(item.getPaymentPrice1().disabled){
				paymentPriceTV.setBackgroundResource(R.drawable.table_kuang_hui);
				paymentPriceLayout.addView(paymentPriceTV);
				paymentPriceTV.setText(item.getPaymentPrice());
			}else{
				if(item.getPaymentPrice1().editable){
					View editLayout = inflater.inflate(R.layout.edittext_table, null);
					EditText editText = (EditText)editLayout.findViewById(R.id.et_edittext_table);
					editText.setText(item.getPaymentPrice());
					editText.setTag(i);
					editText.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}
						@Override
						public void afterTextChanged(Editable s) {
							if(s.toString().length()>0){
								editText.setCompoundDrawables(null,null,null,null);
				       		}else{
								editText.setCompoundDrawables(getDrawableWithBounds(getContext(), R.mipmap.pen_icon), null, null, null);
				       		}
							items.get((Integer)editText.getTag()).getPaymentPrice1().setValue(s.toString());
						}
					});
					paymentPriceLayout.addView(editLayout);
				}else{
					paymentPriceLayout.addView(paymentPriceTV);
					paymentPriceTV.setText(item.getPaymentPrice());
				}
			}
			// Same rules again for the remark column, writing edits into getPaymentCood1().
			TextView paymentCoodTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			if(item.getPaymentCood1().disabled){
				paymentCoodTV.setBackgroundResource(R.drawable.table_kuang_hui);
				paymentCoodLayout.addView(paymentCoodTV);
				paymentCoodTV.setText(item.getPaymentCood());
			}else{
				if(item.getPaymentCood1().editable){
					View editLayout = inflater.inflate(R.layout.edittext_table, null);
					EditText editText = (EditText)editLayout.findViewById(R.id.et_edittext_table);
					editText.setText(item.getPaymentCood());
					editText.setTag(i);
					editText.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						}
						@Override
						public void afterTextChanged(Editable s) {
							if(s.toString().length()>0){
								editText.setCompoundDrawables(null,null,null,null);
				       		}else{
								editText.setCompoundDrawables(getDrawableWithBounds(getContext(), R.mipmap.pen_icon), null, null, null);
				       		}
							items.get((Integer)editText.getTag()).getPaymentCood1().setValue(s.toString());
						}
					});
					paymentCoodLayout.addView(editLayout);
				}else{
					paymentCoodLayout.addView(paymentCoodTV);
					paymentCoodTV.setText(item.getPaymentCood());
				}
			}
		}
	}
	
	public TableCellsInputView(Context context, AttributeSet attrs) {
		super(context,attrs);
		inflater = LayoutInflater.from(context);
		LayoutInflater mInflater=LayoutInflater.from(context);
		View layout = mInflater.inflate(R.layout.view_input_table_cells, this);
		paymentTypeLayout = (LinearLayout) layout.findViewById(R.id.ll_paymenttype_layout);
		paymentPriceLayout = (LinearLayout) layout.findViewById(R.id.ll_payment_layout);
		paymentCoodLayout = (LinearLayout) layout.findViewById(R.id.ll_paymentcood_layout);
	}
	
	/**
	 * @function 表格单元格调用的构造方法;
	 * @param context
	 */
	public TableCellsInputView(Context context) {
		// Delegates with null attrs, so this path also inflates the layout and finds the three
		// columns.
		this(context, null);
	}
	/**
	 * setCompoundDrawables uses the drawable's existing bounds, so they are set here to its
	 * minimum width and height before it is returned.
	 */
	public static Drawable getDrawableWithBounds(Context context,int resId) {
		Drawable d = context.getResources().getDrawable(resId);
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		return d;
	}
}
