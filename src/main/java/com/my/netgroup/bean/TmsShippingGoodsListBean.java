/*
 * Holds one goods line of a shipping, linked to an order and a group. It records the goods name,
 * type and class codes, settlement unit and quantities, weights, volume, count, load and unload
 * details, and a status. It has both getters and setters, each a plain read or write of one public
 * field with no checks, so a value can be changed through a setter or by direct field access. No
 * getter substitutes a default: String and Object getters may return null, and int or double
 * getters read 0 or 0.0 when unset. toString concatenates the fields directly.
 */
package com.my.netgroup.bean;

public class TmsShippingGoodsListBean {

    /**
     * Time fields are plain String text. Neither the setters nor the getters parse them or check
     * their format.
     */
    public int createUserId;
    public String createTime;
    public int updateUserId;
    public String updateTime;
    public Object beginTime;
    public Object endTime;
    public Object version;
    public int shippingGoodsId;
    public int shippingId;
    public String shippingCode;
    public int orderId;
    public String orderCode;
    public int groupId;
    public String goodsName;
    public int motGoodsTypeCode;
    public int goodsClass;
    public String goodsSettlementUnit;
    /**
     * goodsSettlementQty, shippingGoodsSettlementQty and goodsWaitQty are separate doubles. No
     * code in this class keeps them consistent with one another, so any relation between them must
     * be kept by callers.
     */
    public double goodsSettlementQty;
    public double shippingGoodsSettlementQty;
    public double goodsWaitQty;
    public double goodsGrossWeight;
    public double goodsNetWeight;
    public double goodsVolume;
    /**
     * goodsQty is an int count, while the weight and volume fields are doubles, so fractional
     * amounts fit only the latter.
     */
    public int goodsQty;
    public String goodsDesc;
    /**
     * Load and unload fields are Object, so any value type can be stored. Callers need to check
     * for null and test the type before casting.
     */
    public Object goodsLoadQty;
    public Object goodsLoadDesc;
    public Object goodsUnloadQty;
    public Object goodsUnloadDesc;
    public int goodsStatus;

    /**
     * Returns the raw primitive, so there is no null case, and an unset value reads 0.0.
     */
    public double getShippingGoodsSettlementQty() {
        return shippingGoodsSettlementQty;
    }

    public double getGoodsWaitQty() {
        return goodsWaitQty;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    /**
     * Returns null when unset. This differs from the empty-string fallback in TmsExceptionsBean,
     * so guard before calling methods on the result.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getBeginTime() {
        return beginTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public Object getVersion() {
        return version;
    }

    public int getShippingGoodsId() {
        return shippingGoodsId;
    }

    public int getShippingId() {
        return shippingId;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getMotGoodsTypeCode() {
        return motGoodsTypeCode;
    }

    public int getGoodsClass() {
        return goodsClass;
    }

    public String getGoodsSettlementUnit() {
        return goodsSettlementUnit;
    }

    public double getGoodsSettlementQty() {
        return goodsSettlementQty;
    }

    public double getGoodsGrossWeight() {
        return goodsGrossWeight;
    }

    public double getGoodsNetWeight() {
        return goodsNetWeight;
    }

    public double getGoodsVolume() {
        return goodsVolume;
    }

    public int getGoodsQty() {
        return goodsQty;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Object getGoodsLoadQty() {
        return goodsLoadQty;
    }

    public Object getGoodsLoadDesc() {
        return goodsLoadDesc;
    }

    public Object getGoodsUnloadQty() {
        return goodsUnloadQty;
    }

    public Object getGoodsUnloadDesc() {
        return goodsUnloadDesc;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    /**
     * Setters do no validation. Negative ids, null Strings and any Object are accepted and stored
     * as given.
     */
    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Accepts null, which getCreateTime will then return unchanged.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public void setShippingGoodsId(int shippingGoodsId) {
        this.shippingGoodsId = shippingGoodsId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMotGoodsTypeCode(int motGoodsTypeCode) {
        this.motGoodsTypeCode = motGoodsTypeCode;
    }

    public void setGoodsClass(int goodsClass) {
        this.goodsClass = goodsClass;
    }

    public void setGoodsSettlementUnit(String goodsSettlementUnit) {
        this.goodsSettlementUnit = goodsSettlementUnit;
    }

    /**
     * Changes only goodsSettlementQty. shippingGoodsSettlementQty and goodsWaitQty have their own
     * setters and are left as they were.
     */
    public void setGoodsSettlementQty(double goodsSettlementQty) {
        this.goodsSettlementQty = goodsSettlementQty;
    }

    public void setShippingGoodsSettlementQty(double shippingGoodsSettlementQty) {
        this.shippingGoodsSettlementQty = shippingGoodsSettlementQty;
    }

    public void setGoodsGrossWeight(double goodsGrossWeight) {
        this.goodsGrossWeight = goodsGrossWeight;
    }

    public void setGoodsNetWeight(double goodsNetWeight) {
        this.goodsNetWeight = goodsNetWeight;
    }

    public void setGoodsVolume(double goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public void setGoodsQty(int goodsQty) {
        this.goodsQty = goodsQty;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Takes an Object, so a number, text or null may be stored, and the getter returns that same
     * reference.
     */
    public void setGoodsLoadQty(Object goodsLoadQty) {
        this.goodsLoadQty = goodsLoadQty;
    }

    public void setGoodsLoadDesc(Object goodsLoadDesc) {
        this.goodsLoadDesc = goodsLoadDesc;
    }

    public void setGoodsUnloadQty(Object goodsUnloadQty) {
        this.goodsUnloadQty = goodsUnloadQty;
    }

    public void setGoodsUnloadDesc(Object goodsUnloadDesc) {
        this.goodsUnloadDesc = goodsUnloadDesc;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    @Override
    public String toString() {
        return "TmsShippingGoodsListBean{" +
                "createUserId=" + createUserId +
                ", createTime='" + createTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", updateTime='" + updateTime + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", version=" + version +
                ", shippingGoodsId=" + shippingGoodsId +
                ", shippingId=" + shippingId +
                ", shippingCode='" + shippingCode + '\'' +
                ", orderId=" + orderId +
                ", orderCode='" + orderCode + '\'' +
                ", groupId=" + groupId +
                ", goodsName='" + goodsName + '\'' +
                ", motGoodsTypeCode=" + motGoodsTypeCode +
                ", goodsClass=" + goodsClass +
                ", goodsSettlementUnit='" + goodsSettlementUnit + '\'' +
                ", goodsSettlementQty=" + goodsSettlementQty +
                ", goodsGrossWeight=" + goodsGrossWeight +
                ", goodsNetWeight=" + goodsNetWeight +
                ", goodsVolume=" + goodsVolume +
                ", goodsQty=" + goodsQty +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", goodsLoadQty=" + goodsLoadQty +
                ", goodsLoadDesc=" + goodsLoadDesc +
                ", goodsUnloadQty=" + goodsUnloadQty +
                ", goodsUnloadDesc=" + goodsUnloadDesc +
                ", goodsStatus=" + goodsStatus +
                '}';
    }
}
