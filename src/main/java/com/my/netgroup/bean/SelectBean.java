package com.my.netgroup.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One option of a picker: the name shown, its value (e.g. a car type code from cartype.json)
 * and the object it stands for.
 */
public class SelectBean implements IPickerViewData {
    /**
     * Only name is shown by the picker (getPickerViewText). value and tag are carried along for
     * the caller.
     */
    public String name;
    public String value;
    public Object tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
