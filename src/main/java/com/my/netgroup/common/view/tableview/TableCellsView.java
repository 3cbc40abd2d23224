/*
 * Builds a read-only three-column table (type, price, remark) where row i of each column shows the
 * item at index i. The attribute constructor inflates the layout and finds the column containers;
 * setData then rebuilds every cell from the list.
 */
package com.my.netgroup.common.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

import app.ui.widget.common.view.table.TableCellItem;

import java.util.List;

/**
 * @类功能描述:自定义组合控件
 */
public class TableCellsView extends RelativeLayout{
	public LinearLayout paymentTypeLayout;//类型容器(单列)
	public LinearLayout paymentPriceLayout;//费用容器(单列)
	public LinearLayout paymentCoodLayout;//备注容器(单列)
	public LayoutInflater inflater;//布局资源对象
	
	/**
	 * Clearing first makes repeated calls replace rather than append, and an empty list leaves all
	 * three columns empty. Each item adds exactly one TextView to every column, which keeps the
	 * rows aligned.
	 */
	public void setData(List<TableCellItem> items){
		paymentTypeLayout.removeAllViews();
		paymentPriceLayout.removeAllViews();
		paymentCoodLayout.removeAllViews();
		for(TableCellItem item:items){
			TextView paymentTypeTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			TextView paymentPriceTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			TextView paymentCoodTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			paymentTypeLayout.addView(paymentTypeTV);
			paymentPriceLayout.addView(paymentPriceTV);
			paymentCoodLayout.addView(paymentCoodTV);
			paymentTypeTV.setText(item.getPaymentType());
			paymentPriceTV.setText(item.getPaymentPrice());
			paymentCoodTV.setText(item.getPaymentCood());
		}
	}
	
	public TableCellsView(Context context, AttributeSet attrs) {
		super(context,attrs);
		inflater = LayoutInflater.from(context);
		LayoutInflater mInflater=LayoutInflater.from(context);
		View layout = mInflater.inflate(R.layout.view_table_cells, this);
		paymentTypeLayout = (LinearLayout) layout.findViewById(R.id.ll_paymenttype_layout);
		paymentPriceLayout = (LinearLayout) layout.findViewById(R.id.ll_payment_layout);
		paymentCoodLayout = (LinearLayout) layout.findViewById(R.id.ll_paymentcood_layout);
	}
	
	/**
	 * @function 表格单元格调用的构造方法;
	 * @param context
	 */
	public TableCellsView(Context context) {
		// Delegates with null attrs, so the layout is still inflated and the columns are found.
		this(context, null);
	}
}
