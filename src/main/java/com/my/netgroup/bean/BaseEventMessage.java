/*
 * Carries a refresh flag, an optional string and an optional object as one message. Each of the
 * six constructors sets only the values it is given and leaves the rest at false or null. The
 * setters can change them later.
 */
package com.my.netgroup.bean;

public class BaseEventMessage {

  public Object obj; // 传递一个obj
  public String str; // 传递一个str
  public boolean isRefresh; // 是否需要刷新

  public BaseEventMessage(boolean isRefresh) {
    this.isRefresh = isRefresh;
  }

  public Object getObj() {
    return obj;
  }

  public String getStr() {
    return str;
  }

  public boolean isRefresh() {
    return isRefresh;
  }

  public void setObj(Object obj) {
    this.obj = obj;
  }

  public void setRefresh(boolean refresh) {
    isRefresh = refresh;
  }

  public void setStr(String str) {
    this.str = str;
  }

  @Override public String toString() {
    return "BaseEventMessage{"
        + "isRefresh="
        + isRefresh
        + ", str='"
        + str
        + '\''
        + ", obj="
        + obj
        + '}';
  }

  public BaseEventMessage(boolean isRefresh, String str) {
    this.isRefresh = isRefresh;
    this.str = str;
  }

  public BaseEventMessage(boolean isRefresh, String str, Object obj) {
    this.isRefresh = isRefresh;
    this.str = str;
    this.obj = obj;
  }

  public BaseEventMessage(Object obj) {
    this.obj = obj;
  }

  /**
   * An argument typed as String, even a null one, binds here and not to the Object constructor;
   * cast it to Object to set obj instead.
   */
  public BaseEventMessage(String str) {
    this.str = str;
  }

  public BaseEventMessage(String str, Object obj) {
    this.str = str;
    this.obj = obj;
  }
}
