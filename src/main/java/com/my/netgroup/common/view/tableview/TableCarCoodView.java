/*
 * A table row with a title on the left and a tappable value cell that opens a bottom list dialog
 * for picking one item. The attribute constructor inflates the row and reads the title and initial
 * value from the TableRowView styleable. For an Activity context it also builds the picker and
 * binds a CarCoodSelectListener to this view. setItems or setListBottomData load the picker list
 * and may show the first item. Tapping valueView runs onClick, which pre-checks an item and then
 * shows the dialog.
 */
package com.my.netgroup.common.view.tableview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

import app.ui.widget.common.view.table.CarCoodSelectListener;
import app.ui.widget.list.BottomListDialog;
import app.ui.widget.list.BottomListItem;

import java.util.List;

public class TableCarCoodView extends RelativeLayout implements View.OnClickListener{
	public TextView titleView;//标题
	public TextView valueView;//内容
	/**
	 * Never added to the layout; it only serves as the picker's selectedView, and when its tag is
	 * an Integer it is read as the index of the item to pre-check.
	 */
	public TextView anchorView;
	public OnItemClickListener itemClickListener;
	public interface OnItemClickListener{
		void onItemClick(TableCarCoodView tableCarCoodView,Object item);
		}
	/**
	 * Created only when the attribute constructor gets an Activity context; setItems, onClick and
	 * setListBottomData all use it.
	 */
	public BottomListDialog picker;

	/**
	 * @function 表格单元格调用的构造方法;
	 * @param context
	 */
	public TableCarCoodView(Context context) {
		super(context);
		}
	
	/**
	 * @param items 
	 * @param set true时选中第一项并显示；false时只设置列表数据
	 */
	public void setItems(List<BottomListItem> items,boolean set) {
		// An empty list or set=false skips the selection and only hands the list to the picker;
		// the other items keep whatever check state they already had.
		if(items.size()>0 &&set) {
			BottomListItem item = items.get(0);
			item.setCheck(true);
			valueView.setText(item.getName());
			valueView.setTag(item.getTag());
			// The listener receives the item's tag, the same value stored in valueView's tag, not
			// the item itself.
			if(itemClickListener != null) {
				itemClickListener.onItemClick(this,item.getTag());
				}
			}
		picker.setItems(items);
		}
	/**
	 * 获取ValueView用来做业务处理
	 * @return 内容控件
	 */
	public TextView getTitlevalueView() {
		return valueView;
		}
	/**
	 * 弹出选择框
	 */
	@Override
	public void onClick(View v) {
		picker.selectedView = anchorView;
		// With tag 2 and three items, all are unchecked and the third is checked; an out-of-range
		// index such as 5 throws inside the try and is swallowed, leaving every item unchecked.
		if(anchorView.getTag() != null && anchorView.getTag() instanceof Integer){
			for(BottomListItem item:picker.items){
				item.setCheck(false);
			}
			try {
				picker.items.get((Integer)anchorView.getTag()).setCheck(true);
			} catch (Exception e) {
			}
		}
		picker.dialog.show();
		}
	/**
	 * 设置底部列表数据，并显示第一项
	 */
	public void setListBottomData(List<BottomListItem> items) {
		picker.setItems(items);
		// Unlike setItems(items, true), no item is marked checked and the item click listener is
		// not told.
		if(items.size()>0) {
			BottomListItem item = items.get(0);
			valueView.setText(item.getName());
			valueView.setTag(item.getTag());
			}
		}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
	
	public TableCarCoodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		anchorView = new TextView(context);
		LayoutInflater mInflater=LayoutInflater.from(context);
		View layout = mInflater.inflate(R.layout.view_table_carcood, this);
		titleView = (TextView)layout.findViewById(R.id.tv_title_table);
		valueView = (TextView)layout.findViewById(R.id.tv_value_table);
		valueView.setOnClickListener(this);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TableRowView);  
        String title = attributes.getString(R.styleable.TableRowView_table_title);  
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
        }
        String value = attributes.getString(R.styleable.TableRowView_table_value);  
		if(!TextUtils.isEmpty(value)){
			valueView.setText(value);
        }
        attributes.recycle();
        if (context instanceof Activity) {
            WindowManager wm = ((Activity) context).getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // A quarter of the screen width, e.g. 270 px on a 1080 px display.
            titleView.setWidth(width/4);
            // 下拉框 初始化
            picker = new BottomListDialog(context);
            picker.dialog.setCanceledOnTouchOutside(false);
            // With no table_title set, the picker heading reads just "选择".
            picker.titleView.setText("选择"+(title == null ? "" : title));
        picker.selectListener = new CarCoodSelectListener(this);
        	} 
		}
	
	}
