/*
 * Holds one exception record linked to a shipping, order and trucking entry, along with the driver
 * and car details that go with it. All fields are public and the class has no setters, so values
 * are written straight into the fields and read back through the getters. Each String getter turns
 * null into the empty string. Int getters return 0 for an unset field, and Object getters pass
 * null through. toString reads the fields directly, so it can show null where a getter would give
 * the empty string.
 */
package com.my.netgroup.bean;

public class TmsExceptionsBean {

    /**
     * Audit fields. Both times are kept as String text, so nothing here parses or checks a date
     * format.
     */
    public int createUserId;
    public String createTime;
    public int updateUserId;
    public String updateTime;

    /**
     * Typed as Object, so any value, including null, is stored and handed back by its getter
     * without conversion.
     */
    public Object beginTime;
    public Object endTime;
    public Object version;
    public int shippingId;
    /**
     * Ids are primitive int, so an id that was never assigned reads 0 rather than null, and a
     * caller can't tell a real 0 from a missing one.
     */
    public int exceptionId;
    public String shippingCode;
    public int orderId;
    public String orderCode;
    public int truckingId;
    public String truckingCode;
    public int groupId;
    public String shippingName;
    public int shippingDriverId;
    public String shippingDriverName;
    public String shippingDriverMobile;
    public int shippingCarId;
    public String shippingCarCode;
    /**
     * Unlike createTime and updateTime, this time is an Object, and its getter can return null.
     */
    public Object shippingCreateTime;
    public int shippingExceptionType;
    public String exceptionTypeName;
    public int shippingExceptionStatus;
    public String shippingExceptionDesc;

    /**
     * Returns the empty string instead of null, so callers can concatenate or take the length
     * without a check. Every String getter in this class follows the same pattern.
     */
    public String getShippingExceptionDesc() {
        return shippingExceptionDesc==null?"":shippingExceptionDesc;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateTime() {
        return updateTime==null?"":updateTime;
    }

    /**
     * Object getters make no null substitution, so callers must handle null themselves.
     */
    public Object getBeginTime() {
        return beginTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public Object getVersion() {
        return version;
    }

    public int getShippingId() {
        return shippingId;
    }

    public int getExceptionId() {
        return exceptionId;
    }

    public String getShippingCode() {
        return shippingCode==null?"":shippingCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode==null?"":orderCode;
    }

    public int getTruckingId() {
        return truckingId;
    }

    public String getTruckingCode() {
        return truckingCode==null?"":truckingCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getShippingName() {
        return shippingName==null?"":shippingName;
    }

    public int getShippingDriverId() {
        return shippingDriverId;
    }

    public String getShippingDriverName() {
        return shippingDriverName==null?"":shippingDriverName;
    }

    public String getShippingDriverMobile() {
        return shippingDriverMobile==null?"":shippingDriverMobile;
    }

    public int getShippingCarId() {
        return shippingCarId;
    }

    public String getShippingCarCode() {
        return shippingCarCode==null?"":shippingCarCode;
    }

    public Object getShippingCreateTime() {
        return shippingCreateTime;
    }

    public int getShippingExceptionType() {
        return shippingExceptionType;
    }

    public String getExceptionTypeName() {
        return exceptionTypeName==null?"":exceptionTypeName;
    }

    public int getShippingExceptionStatus() {
        return shippingExceptionStatus;
    }

    @Override
    public String toString() {
        return "TmsExceptionsBean{" +
                "createUserId=" + createUserId +
                ", createTime='" + createTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", updateTime='" + updateTime + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", version=" + version +
                ", shippingId=" + shippingId +
                ", exceptionId=" + exceptionId +
                ", shippingCode='" + shippingCode + '\'' +
                ", orderId=" + orderId +
                ", orderCode='" + orderCode + '\'' +
                ", truckingId=" + truckingId +
                ", truckingCode='" + truckingCode + '\'' +
                ", groupId=" + groupId +
                ", shippingName='" + shippingName + '\'' +
                ", shippingDriverId=" + shippingDriverId +
                ", shippingDriverName='" + shippingDriverName + '\'' +
                ", shippingDriverMobile='" + shippingDriverMobile + '\'' +
                ", shippingCarId=" + shippingCarId +
                ", shippingCarCode='" + shippingCarCode + '\'' +
                ", shippingCreateTime=" + shippingCreateTime +
                ", shippingExceptionStatus=" + shippingExceptionStatus +
                '}';
    }
}
