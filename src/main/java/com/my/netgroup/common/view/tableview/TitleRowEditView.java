/*
 * Builds a labelled form row from a layout and XML attributes: a title, a value field that is
 * either editable or read-only, an optional unit label and an optional right icon. The attribute
 * constructor reads the title, maximum length, title alignment size, initial value, unit, icon,
 * hint and input flag into the child views, then attaches a TitleRowTextWatcher that is given this
 * row. The setters afterwards change the same child views, which only the attribute constructor
 * looks up.
 */
package com.my.netgroup.common.view.tableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.view.AlignedTextView;
import com.my.netgroup.common.view.MyEditText;

import app.ui.widget.common.view.table.TitleRowTextWatcher;

public class TitleRowEditView extends RelativeLayout{
    /**
     * Maximum number of characters accepted once input is enabled. It is set by the attribute
     * constructor, defaults to 50, and setIsInput reads it again.
     */
    public int maxLength;
    public AlignedTextView titleView;
    public MyEditText valueView;
    public ImageView rightIconView;
    public TextView unitView;

    public MyEditText getValueView() {
        return valueView;
    }

    /**
     * Writes the string into the title view. The value field's hint is set only in the attribute
     * constructor.
     */
    public void setHint(String string){
        titleView.setText(string);
    }

    /**
     * Enabling replaces any existing input filters with a single length filter of maxLength.
     * Disabling leaves the filters as they are and only removes focusability and clears
     * MyEditText's editable flag.
     */
    public void setIsInput(boolean isInput){
        if (isInput) {
            valueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            valueView.setFocusable(true);
            valueView.setFocusableInTouchMode(true);
            valueView.editable = true;
        }else {
            valueView.setFocusable(false);
            valueView.setFocusableInTouchMode(false);
            valueView.editable = false;
        }
    }

    /**
     * Stored in a public field for outside use; nothing in this class calls it.
     */
    public TextChangeListener textChangeListener;
    public void setTextChangedListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener{
        void onTextChanged(View v, Editable s);
    }

    /**
     * Null or empty text hides the unit view with GONE, so it takes no space; any other text shows
     * the view with that text.
     */
    public void setUnit(String unit){
        if (unit!= null&&!unit.isEmpty()) {
            unitView.setVisibility(VISIBLE);
            unitView.setText(unit);
        }else {
            unitView.setVisibility(GONE);
        }
    }
    public void setValue(String value){
        valueView.setText(value);
    }
    public TitleRowEditView(Context context){
        super(context);
    }
    public TitleRowEditView(final Context context, AttributeSet attrs){
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.edittext_title_row2,this);
        titleView = (AlignedTextView) view.findViewById(R.id.tv_title_table);
        valueView = (MyEditText) view.findViewById(R.id.tv_value_table);
        unitView = (TextView) view.findViewById(R.id.tv_unit);
        rightIconView = (ImageView) view.findViewById(R.id.tv_right_icon);

        // The attribute array is recycled at the end of the constructor, after every attribute has
        // been read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleRowEditView);
        //标题
        String title =  array.getString(R.styleable.TitleRowEditView_editview_title);
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        //输入最大长度
        maxLength = array.getInteger(R.styleable.TitleRowEditView_editview_Input_max_lenth,50);
       //设置长度
        int titleSize =  array.getInteger(R.styleable.TitleRowEditView_editview_aligned_size,4);
        // A size of 0 keeps AlignedTextView's own alignment length. When the attribute is absent,
        // the size is 4.
        if(titleSize!=0){
            titleView.setAlignedlenth(titleSize);
        }
        //设置value值
        String value =  array.getString(R.styleable.TitleRowEditView_editview_value);
        if(!TextUtils.isEmpty(value)){
            valueView.setText(value);
        }
        //设置单位
        String unit  = array.getString(R.styleable.TitleRowEditView_editview_Unit);
        if (!TextUtils.isEmpty(unit)) {
            unitView.setVisibility(VISIBLE);
            unitView.setText(unit);
        }else {
            unitView.setVisibility(GONE);
        }
       //右侧图片
        int rightIconId = array.getResourceId(R.styleable.TitleRowEditView_editview_right_icon,-1);
        // -1 is the fallback passed to getResourceId for a missing icon attribute, and it hides
        // the icon.
        if(rightIconId!=-1){
            rightIconView.setVisibility(View.VISIBLE);
            rightIconView.setImageResource(rightIconId);
        }else{
            rightIconView.setVisibility(View.GONE);
        }
        //设置hint
        String hint = array.getString(R.styleable.TitleRowEditView_editview_Hint);
        // Applies the same steps as setIsInput, and also sets the hint in both branches.
        boolean isInput  = array.getBoolean(R.styleable.TitleRowEditView_editview_isInput,false);
        if (isInput) {
            valueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            valueView.setFocusable(true);
            valueView.setFocusableInTouchMode(true);
            valueView.editable = true;
            valueView.setHint(hint);
        }else {
            valueView.setFocusable(false);
            valueView.setFocusableInTouchMode(false);
            valueView.editable = false;
            valueView.setHint(hint);
        }
        // The watcher is added only after the initial value has been set above, so that initial
        // text does not pass through it.
        valueView.addTextChangedListener(new TitleRowTextWatcher(this));
        array.recycle();

    }
}
