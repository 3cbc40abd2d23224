/*
 * Builds a table whose goods name, price type and car count columns get one cell per item, beside
 * a price column that holds a single cell spanning those rows. setData and setPrice fill the two
 * parts independently: setData never touches the price column, and setPrice touches only that
 * column.
 */
package com.my.netgroup.common.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

import app.ui.widget.common.view.table.TableMergeItem;

import java.util.List;

/**
 * @类功能描述:自定义组合控件（运费列为合并单元格）
 */
public class TableMergerCellsView extends RelativeLayout{
	public LinearLayout goodsNameLayout;//货物名称容器(单列)
	public LinearLayout priceTypeLayout;//单价类型容器
	public LinearLayout priceLayout;//运费容器（合并单格）
	public LinearLayout sendCarNumLayout;//发车数量容器
	public LayoutInflater inflater;//布局资源对象
	
	/**
	 * 设置非合并单元格的布局数据
	 * @param items
	 */
	public void setData(List<TableMergeItem> items){
		// priceLayout is left alone here; its content changes only through setPrice.
		goodsNameLayout.removeAllViews();
		priceTypeLayout.removeAllViews();
		sendCarNumLayout.removeAllViews();
		for(TableMergeItem item:items){
			TextView goodsNameTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			TextView priceTypeTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			TextView sendCarNumTV = (TextView)inflater.inflate(R.layout.textview_table, null);
			goodsNameLayout.addView(goodsNameTV);
			priceTypeLayout.addView(priceTypeTV);
			sendCarNumLayout.addView(sendCarNumTV);
			goodsNameTV.setText(item.getGoodsName());
			priceTypeTV.setText(item.getPriceType());
			sendCarNumTV.setText(item.getSendCarNum());
		}
	}
	
	/**
	 * 设置合并单元格的布局数据
	 * @param data
	 */
	public void setPrice(String data){
		// Removing the old views keeps the price column at exactly one cell, however often this is
		// called.
		priceLayout.removeAllViews();
		TextView priceTV = (TextView)inflater.inflate(R.layout.textview_table, null);
		// MATCH_PARENT on both axes lets the single cell stretch over the full price column, so it
		// reads as one merged cell beside all the rows.
		priceTV.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		priceLayout.addView(priceTV);
		priceTV.setText(data);
	}
	
	public TableMergerCellsView(Context context, AttributeSet attrs) {
		super(context,attrs);
		inflater = LayoutInflater.from(context);
		LayoutInflater mInflater=LayoutInflater.from(context);
		View layout = mInflater.inflate(R.layout.view_table_mergercells, this);
		goodsNameLayout = (LinearLayout) layout.findViewById(R.id.ll_goodsname_layout);
		priceTypeLayout = (LinearLayout) layout.findViewById(R.id.ll_pricetype_layout);
		priceLayout = (LinearLayout) layout.findViewById(R.id.ll_price_layout);
		sendCarNumLayout = (LinearLayout) layout.findViewById(R.id.ll_sendcarnum_layout);
	}
	
	/**
	 * @function 表格单元格调用的构造方法;
	 * @param context
	 */
	public TableMergerCellsView(Context context) {
		// Delegates with null attrs, so the layout is still inflated and the four containers are
		// found.
		this(context, null);
	}
}
