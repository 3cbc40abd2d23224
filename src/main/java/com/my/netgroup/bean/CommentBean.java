/*
 * Holds one appraisal of a shipment. It has integer scores for transit time, safety and service
 * attitude, a remark on the fleet, and a star count and remark for one driver. It also holds the
 * shipment's ID and codes, load and unload addresses, the fleet company, and who commented and
 * when. All fields are public, and the getters and setters store and return them unchanged. It
 * implements Serializable, so instances can go through Java serialization as long as every field
 * stays serializable; all fields are currently ints or Strings.
 */
package com.my.netgroup.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

  /**
   * The three scores are plain ints, so a value never set reads as 0 and cannot be told apart from
   * a real score of 0.
   */
  public int appraisalTransitTime;//运输时间评论
  public int appraisalTransitSafe;//安全运输评论
  public int appraisalServiceAttitude;//服务态度评论
  public String appraisalGroupDesc;//车队评价；
  /**
   * The driver is referred to only by ID here, with no name field; an unset ID reads as 0.
   */
  public int appraisalDriverId;//被评价司机ID；
  public int appraisalDriverStar;//司机评星；
  public String appraisalDriverDesc;//司机评论；
  /**
   * The numeric shippingId is separate from the text shippingCode and orderCode below; keep each
   * one in its own field.
   */
  public int shippingId;//货运ID
  /**
   * Held as one String; this class does not split or check it.
   */
  public String appraisalImg;//评论图片
  public int createUserId;//评论人ID
  /**
   * Kept as raw text and never parsed, so sorting by it sorts the characters, not the times.
   */
  public String createTime;//评论时间
  /**
   * An int with no named values, so any number is accepted and stored.
   */
  public int deleteFlag;//是否删除评论
  public String shippingLoadAddress;//装货地址
  public String shippingUnloadAddress;//卸货地址
  public String orderCode;//订单号
  public String shippingCode;//货运单号
  public String groupCompany;//车队；

  /**
   * Name of the commenter, whose ID is createUserId above.
   */
  public String userName;//评论人姓名；

  public int getAppraisalTransitTime() {
    return appraisalTransitTime;
  }

  public int getAppraisalTransitSafe() {
    return appraisalTransitSafe;
  }

  public int getAppraisalServiceAttitude() {
    return appraisalServiceAttitude;
  }

  public String getAppraisalGroupDesc() {
    return appraisalGroupDesc;
  }

  public int getAppraisalDriverId() {
    return appraisalDriverId;
  }

  public int getAppraisalDriverStar() {
    return appraisalDriverStar;
  }

  public String getAppraisalDriverDesc() {
    return appraisalDriverDesc;
  }

  public int getShippingId() {
    return shippingId;
  }

  public String getAppraisalImg() {
    return appraisalImg;
  }

  public int getCreateUserId() {
    return createUserId;
  }

  public String getCreateTime() {
    return createTime;
  }

  public int getDeleteFlag() {
    return deleteFlag;
  }

  public String getShippingLoadAddress() {
    return shippingLoadAddress;
  }

  public String getShippingUnloadAddress() {
    return shippingUnloadAddress;
  }

  public String getOrderCode() {
    return orderCode;
  }

  public String getShippingCode() {
    return shippingCode;
  }

  public String getGroupCompany() {
    return groupCompany;
  }

  public String getUserName() {
    return userName;
  }

  public void setAppraisalTransitTime(int appraisalTransitTime) {
    this.appraisalTransitTime = appraisalTransitTime;
  }

  public void setAppraisalTransitSafe(int appraisalTransitSafe) {
    this.appraisalTransitSafe = appraisalTransitSafe;
  }

  public void setAppraisalServiceAttitude(int appraisalServiceAttitude) {
    this.appraisalServiceAttitude = appraisalServiceAttitude;
  }

  public void setAppraisalGroupDesc(String appraisalGroupDesc) {
    this.appraisalGroupDesc = appraisalGroupDesc;
  }

  public void setAppraisalDriverId(int appraisalDriverId) {
    this.appraisalDriverId = appraisalDriverId;
  }

  /**
   * No range check is applied, so a star count of -1 or 99 is stored as given.
   */
  public void setAppraisalDriverStar(int appraisalDriverStar) {
    this.appraisalDriverStar = appraisalDriverStar;
  }

  public void setAppraisalDriverDesc(String appraisalDriverDesc) {
    this.appraisalDriverDesc = appraisalDriverDesc;
  }

  public void setShippingId(int shippingId) {
    this.shippingId = shippingId;
  }

  public void setAppraisalImg(String appraisalImg) {
    this.appraisalImg = appraisalImg;
  }

  public void setCreateUserId(int createUserId) {
    this.createUserId = createUserId;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDeleteFlag(int deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public void setShippingLoadAddress(String shippingLoadAddress) {
    this.shippingLoadAddress = shippingLoadAddress;
  }

  public void setShippingUnloadAddress(String shippingUnloadAddress) {
    this.shippingUnloadAddress = shippingUnloadAddress;
  }

  public void setOrderCode(String orderCode) {
    this.orderCode = orderCode;
  }

  public void setShippingCode(String shippingCode) {
    this.shippingCode = shippingCode;
  }

  public void setGroupCompany(String groupCompany) {
    this.groupCompany = groupCompany;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * String fields print in single quotes and ints print bare, so a null userName appears as
   * userName='null' and an unset score appears as 0.
   */
  @Override public String toString() {
    return "CommentBean{"
        + "appraisalTransitTime="
        + appraisalTransitTime
        + ", appraisalTransitSafe="
        + appraisalTransitSafe
        + ", appraisalServiceAttitude="
        + appraisalServiceAttitude
        + ", appraisalGroupDesc='"
        + appraisalGroupDesc
        + '\''
        + ", appraisalDriverId="
        + appraisalDriverId
        + ", appraisalDriverStar="
        + appraisalDriverStar
        + ", appraisalDriverDesc='"
        + appraisalDriverDesc
        + '\''
        + ", shippingId="
        + shippingId
        + ", appraisalImg='"
        + appraisalImg
        + '\''
        + ", createUserId="
        + createUserId
        + ", createTime='"
        + createTime
        + '\''
        + ", deleteFlag="
        + deleteFlag
        + ", shippingLoadAddress='"
        + shippingLoadAddress
        + '\''
        + ", shippingUnloadAddress='"
        + shippingUnloadAddress
        + '\''
        + ", orderCode='"
        + orderCode
        + '\''
        + ", shippingCode='"
        + shippingCode
        + '\''
        + ", groupCompany='"
        + groupCompany
        + '\''
        + ", userName='"
        + userName
        + '\''
        + '}';
  }
}
