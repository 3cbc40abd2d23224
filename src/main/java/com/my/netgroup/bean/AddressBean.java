/*
 * Holds a three-level label/value tree for a wheel picker: AddressBean items hold ChildrenBeanX
 * lists, which hold ChildrenBean leaves with no children of their own. Only the top level
 * implements IPickerViewData. Lower levels must have their labels read through getLabel.
 */
package com.my.netgroup.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AddressBean implements IPickerViewData {

  public String label;
  public String value;
  /**
   * Stays null until set, so callers must check it before iterating.
   */
  public List<ChildrenBeanX> children;

  /**
   * Returns the stored list itself, not a copy, so changes made by the caller alter this bean.
   */
  public List<ChildrenBeanX> getChildren() {
    return children;
  }

  public String getLabel() {
    return label;
  }

  /**
   * @return 你想要在滚轮里展示的text
   */
  @Override
  public String getPickerViewText() {
    // Gives the same value as getLabel, so a null label reaches the wheel as null text.
    return label;
  }

  public String getValue() {
    return value;
  }

  public void setChildren(List<ChildrenBeanX> children) {
    this.children = children;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Children print through their own toString, so the output spells out the whole subtree below
   * this item.
   */
  @Override public String toString() {
    return "AddressBean{"
        + "label='"
        + label
        + '\''
        + ", value='"
        + value
        + '\''
        + ", children="
        + children
        + '}';
  }

  /**
   * Second level of the tree; it has no getPickerViewText, so it cannot be handed to the wheel as
   * IPickerViewData.
   */
  public static class ChildrenBeanX {

    public String label;
    public String value;
    public List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
      return children;
    }

    public String getLabel() {
      return label;
    }

    public String getValue() {
      return value;
    }

    public void setChildren(List<ChildrenBean> children) {
      this.children = children;
    }

    public void setLabel(String label) {
      this.label = label;
    }

    public void setValue(String value) {
      this.value = value;
    }

    @Override public String toString() {
      return "ChildrenBeanX{"
          + "label='"
          + label
          + '\''
          + ", value='"
          + value
          + '\''
          + ", children="
          + children
          + '}';
    }

    public static class ChildrenBean {

      public String label;
      public String value;

      public String getLabel() {
        return label;
      }

      public String getValue() {
        return value;
      }

      public void setLabel(String label) {
        this.label = label;
      }

      public void setValue(String value) {
        this.value = value;
      }

      @Override public String toString() {
        return "ChildrenBean{" + "label='" + label + '\'' + ", value='" + value + '\'' + '}';
      }
    }
  }
}
