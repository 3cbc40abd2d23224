/*
 * Holds one shipping order record as a flat set of public fields, with nested rule, goods and
 * exception data at the end. The getters apply fixed defaults when a field was never filled:
 * String getters turn null into "", the two list getters turn null into a fresh empty ArrayList,
 * and getTmsOrderRule turns null into a fresh TmsOrderRuleBean. Numeric and Object getters return
 * the stored value unchanged. toString reads the fields directly, so it shows nulls where the
 * getters would show defaults, and it prints only some of the fields.
 */
package com.my.netgroup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public, so code may read or write them directly and skip the getter defaults. For
 * example, bean.createTime can be null while bean.getCreateTime() returns "". Go through the
 * getters wherever a non-null value is needed.
 */
public class OrderBean {

    /**
     * Primitive int and double fields start at 0 or 0.0 when nothing assigns them. For example, an
     * orderId that was never set reads as 0 through getOrderId(), so a real zero and a missing
     * value look the same.
     */
    public int appraisalDriverId;//评审司机
    /**
     * Fields typed Object keep whatever value was assigned, including null. Their getters return
     * that value unchanged, so callers must check for null and for the runtime type before casting
     * or doing arithmetic.
     */
    public Object beginTime;
    public int confirmStatus;//确认状态
    /**
     * Each String field like this one is read through a getter that returns "" in place of null.
     * An empty string and a missing value therefore look the same to callers of the getter.
     */
    public String createTime;//创建时间
    public int createUserId;//创建用户
    public Object endTime;
    public String etcCardNo;//ETC卡号
    public Object exceptionDesc;
    public Object exeCreateTime;
    public String finishLoadBill;//装货凭证
    public Object finishLoadBillZip;
    public String finishLoadImage;//装货后照片
    public Object finishLoadImageZip;
    public String finishLoadTime;//装货完成时间
    public double finishLoadTotal;//装货实际数量
    public String finishSignTime;//签收时间
    public String finishUnloadBill;//卸货凭证
    public Object finishUnloadBillZip;
    public String finishUnloadImage;//卸货后照片
    public Object finishUnloadImageZip;
    public String finishUnloadTime;//卸货完成时间
    public double finishUnloadTotal;//卸货实际数量
    public String groupCompany;//集团名称
    public int groupId;//集团Id
    /**
     * logisticsInfoPrice is the only numeric field declared with a boxed type, so it can hold
     * null. Unboxing it into a double when it is null throws NullPointerException.
     */
    public Double logisticsInfoPrice;//物流公司运价
    public int motBusinessTypeCode;//业务类型
    public String oilGasCardNo;//油气卡号
    public int oilOrGas;//订单分类
    public String orderCode;//提货单号
    public double orderFinalAmt;//承运商最终费用
    public int orderId;
    public String orderSettlementUnit;//司机结算单位
    public double orderSettlementUnitprice;//司机结算单价
    public double settlementGoodsAmount;//货值
    public double shippingAdvanceAmt;//预付款
    public int shippingCalculateWay;//计算方式
    public String shippingCarCode;//车牌号
    public int shippingCarId;//车辆Id
    /**
     * This amount is typed Object, while shippingCashAmt beside it is a double. Adding the two
     * together needs a null check and a cast or conversion first.
     */
    public Object shippingCardAmt;//油卡费用
    public double shippingCashAmt;//现金费用
    public String shippingCode;//运单号
    public String shippingCustomer;//段货客户
    public double shippingDamageDeduct;//破损扣费
    public double shippingDeficitScale;//亏损扣费比例
    public Object shippingDeficitScope;//亏损扣费范围
    public double shippingDeficitUnitprice;//亏损扣费单价
    public double shippingDeficitValue;//亏损扣费固定值
    public int shippingDeficitWay;//亏损扣费方式
    public int shippingDriverId;//司机Id
    public String shippingDriverMobile;
    public String shippingDriverName;
    public Object shippingExceptionStatus;//异常单状态
    public double shippingFinalAmt;//司机最终费用
    public double shippingFreightTotal;//运输数量
    public String shippingFreightUnit;//运输单位
    public int shippingId;
    public Object shippingInsuredAmt;//保险费
    public double shippingInvoiceAmt;//已开票金额
    public String shippingLoadAddress;//装货地址
    public String shippingLoadAreaName;//装货区域名称
    public String shippingLoadTime;//装货时间
    public String shippingLoadCity;//装货城市
    public String shippingLoadCompany;//装货公司
    public String shippingLoadContactMobile;//装货联系方式
    public String shippingLoadContacter;//装货联系人
    public double shippingLoadLat;//装货地址纬度
    public double shippingLoadLon;//装货地址经度
    public String shippingLoadProvince;//装货省
    public double shippingManagementAmt;//管理费
    public String shippingName;//提单号
    public double shippingOtherAmt;//其他费用
    public String shippingOtherAmtDesc;//其他费用说明
    /**
     * shippingOtherDeduct and shippingOtherDeductAmt are separate fields with separate getters,
     * even though they carry the same inline comment. Only shippingOtherDeduct appears in
     * toString.
     */
    public double shippingOtherDeduct;//其他扣费
    public double shippingOtherDeductAmt;//其他扣费
    public double shippingOverdueDeduct;//超期扣费
    public String shippingPayBank;//银行账号
    public int shippingPaySource;//应付费用来源
    public int shippingPayUserId;//应付费用来源人ID
    public String shippingPayUserName;//应付费用来源人名称
    public double shippingPayableAmt;//应付费用
    public Object shippingPremiumAmt;//保险费
    public double shippingRiseScale;//升吨扣费比例
    public Object shippingRiseScope;//升吨扣费范围
    public double shippingRiseUnitprice;//升吨扣费单价
    public double shippingRiseValue;//升吨扣费固定值
    public int shippingRiseWay;//升吨扣费方式
    public int shippingSettlementClass;//结算方式
    public Object shippingSettlementFlag;
    public String shippingSettlementUnit;//结算单位
    public double shippingSettlementUnitprice;//结算单价
    public int shippingSettlementWay;//运输单价分配方式
    public int shippingStatus;//运单状态
    public double shippingTotalAmt;//运费
    public Object shippingType;//交易类型
    public String shippingUnloadAddress;//卸货地址
    public String shippingUnloadAreaName;//卸货区域名称
    public String shippingUnloadCity;//卸货地址城市
    public String shippingUnloadCompany;//卸货公司
    public String shippingUnloadContactIdentity;//卸货联系人身份证
    public String shippingUnloadContactMobile;//卸货联系人手机
    public String shippingUnloadContacter;//卸货联系人
    public double shippingUnloadLat;//卸货地址纬度
    public double shippingUnloadLon;//卸货地址经度
    public String shippingUnloadProvince;//卸货省
    public String shippingUnloadTime;//卸货时间
    /**
     * These area codes are ints, so a record that never set them reports area 0.
     */
    public int shippingUnloadArea;//卸货地 地区编号
    public int shippingLoadArea;//装货地 地区编号
    public String truckingCode;
    public int truckingId;
    public String updateTime;
    public int updateUserId;
    public Object version;
    /**
     * These three nested members are read through getters that never return null. Each getter
     * builds a new empty object when the field is unset.
     */
    public TmsOrderRuleBean tmsOrderRule;
    /**
     * If the lists are left null, each call to the list getter returns a new empty ArrayList
     * rather than a stored one.
     */
    public List<TmsShippingGoodsListBean> tmsShippingGoodsList;
    public List<TmsExceptionsBean> tmsExceptions;

    public int getAppraisalDriverId() {
        return appraisalDriverId;
    }

    public Object getBeginTime() {
        return beginTime;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    /**
     * This null-to-"" pattern repeats in every String getter. If createTime is null,
     * getCreateTime() returns "", yet toString prints createTime='null' because it reads the field
     * itself.
     */
    public String getCreateTime() {
        return createTime==null ?"":createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public Object getEndTime() {
        return endTime;
    }

    public String getEtcCardNo() {
        return etcCardNo==null ?"":etcCardNo;
    }

    /**
     * Returned as stored, so the result may be null.
     */
    public Object getExceptionDesc() {
        return exceptionDesc;
    }

    public Object getExeCreateTime() {
        return exeCreateTime;
    }

    public String getFinishLoadBill() {
        return finishLoadBill==null ?"":finishLoadBill;
    }

    /**
     * The Zip companions of the bill and image fields are Object-typed and pass through unchanged.
     * The String versions above and below them get the "" default, but these do not.
     */
    public Object getFinishLoadBillZip() {
        return finishLoadBillZip;
    }

    public String getFinishLoadImage() {
        return finishLoadImage == null ?  "":finishLoadImage;
    }

    public Object getFinishLoadImageZip() {
        return finishLoadImageZip;
    }

    public String getFinishLoadTime() {
        return finishLoadTime ==null ?"":finishLoadTime;
    }

    public double getFinishLoadTotal() {
        return finishLoadTotal;
    }

    public String getFinishSignTime() {
        return finishSignTime == null ?"":finishSignTime;
    }

    public String getFinishUnloadBill() {
        return finishUnloadBill ==null ?  "":finishUnloadBill;
    }

    public Object getFinishUnloadBillZip() {
        return finishUnloadBillZip;
    }

    public String getFinishUnloadImage() {
        return finishUnloadImage==null ?"":finishUnloadImage;
    }

    public Object getFinishUnloadImageZip() {
        return finishUnloadImageZip;
    }

    public String getFinishUnloadTime() {
        return finishUnloadTime==null ?"":finishUnloadTime;
    }

    public double getFinishUnloadTotal() {
        return finishUnloadTotal;
    }

    public String getGroupCompany() {
        return groupCompany==null ?"":groupCompany;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * This getter can return null. Writing double p = bean.getLogisticsInfoPrice() with a null
     * field throws NullPointerException during auto-unboxing.
     */
    public Double getLogisticsInfoPrice() {
        return logisticsInfoPrice;
    }

    public int getMotBusinessTypeCode() {
        return motBusinessTypeCode;
    }

    public String getOilGasCardNo() {
        return oilGasCardNo==null ?"":oilGasCardNo;
    }

    public int getOilOrGas() {
        return oilOrGas;
    }

    public String getOrderCode() {
        return orderCode==null ?"":orderCode;
    }

    public double getOrderFinalAmt() {
        return orderFinalAmt;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSettlementUnit() {
        return orderSettlementUnit ==null ?"":orderSettlementUnit;
    }

    public double getOrderSettlementUnitprice() {
        return orderSettlementUnitprice;
    }

    public double getSettlementGoodsAmount() {
        return settlementGoodsAmount;
    }

    public double getShippingAdvanceAmt() {
        return shippingAdvanceAmt;
    }

    public int getShippingCalculateWay() {
        return shippingCalculateWay;
    }

    public String getShippingCarCode() {
        return shippingCarCode==null ?"":shippingCarCode;
    }

    public int getShippingCarId() {
        return shippingCarId;
    }

    /**
     * This returns the Object field with no default. Unlike getShippingCashAmt(), it may be null.
     */
    public Object getShippingCardAmt() {
        return shippingCardAmt;
    }

    public double getShippingCashAmt() {
        return shippingCashAmt;
    }

    public String getShippingCode() {
        return shippingCode==null ?"":shippingCode;
    }

    public String getShippingCustomer() {
        return shippingCustomer==null ?"":shippingCustomer;
    }

    public double getShippingDamageDeduct() {
        return shippingDamageDeduct;
    }

    public double getShippingDeficitScale() {
        return shippingDeficitScale;
    }

    /**
     * The deficit and rise scope values are Object-typed and returned raw. Their companion way,
     * value, scale and unit-price fields are primitives that default to 0.
     */
    public Object getShippingDeficitScope() {
        return shippingDeficitScope;
    }

    public double getShippingDeficitUnitprice() {
        return shippingDeficitUnitprice;
    }

    public double getShippingDeficitValue() {
        return shippingDeficitValue;
    }

    public int getShippingDeficitWay() {
        return shippingDeficitWay;
    }

    public int getShippingDriverId() {
        return shippingDriverId;
    }

    public String getShippingDriverMobile() {
        return shippingDriverMobile==null ?"":shippingDriverMobile;
    }

    public String getShippingDriverName() {
        return shippingDriverName ==null ?"":shippingDriverName;
    }

    /**
     * Exception status is Object-typed and returned without a default, so callers comparing it
     * must handle null.
     */
    public Object getShippingExceptionStatus() {
        return shippingExceptionStatus;
    }

    public double getShippingFinalAmt() {
        return shippingFinalAmt;
    }

    public double getShippingFreightTotal() {
        return shippingFreightTotal;
    }

    public String getShippingFreightUnit() {
        return shippingFreightUnit==null ?"":shippingFreightUnit;
    }

    public int getShippingId() {
        return shippingId;
    }

    public Object getShippingInsuredAmt() {
        return shippingInsuredAmt;
    }

    public double getShippingInvoiceAmt() {
        return shippingInvoiceAmt;
    }

    public String getShippingLoadAddress() {
        return shippingLoadAddress==null ?"":shippingLoadAddress;
    }

    /**
     * This returns 0 when shippingLoadArea was never assigned, the same as an area code of 0.
     */
    public int getShippingLoadArea() {
        return shippingLoadArea;
    }

    public String getShippingLoadAreaName() {
        return shippingLoadAreaName==null ?"":shippingLoadAreaName;
    }

    public String getShippingLoadCity() {
        return shippingLoadCity==null ?"":shippingLoadCity;
    }

    public String getShippingLoadCompany() {
        return shippingLoadCompany==null ?"":shippingLoadCompany;
    }

    public String getShippingLoadContactMobile() {
        return shippingLoadContactMobile==null ?"":shippingLoadContactMobile;
    }

    public String getShippingLoadContacter() {
        return shippingLoadContacter==null ?"":shippingLoadContacter;
    }

    /**
     * Coordinates default to 0.0 when unset. A caller cannot tell a missing position from latitude
     * 0.0 and longitude 0.0 through these getters.
     */
    public double getShippingLoadLat() {
        return shippingLoadLat;
    }

    public double getShippingLoadLon() {
        return shippingLoadLon;
    }

    public String getShippingLoadProvince() {
        return shippingLoadProvince==null ?"":shippingLoadProvince;
    }

    public String getShippingLoadTime() {
        return shippingLoadTime==null ?"":shippingLoadTime;
    }

    public double getShippingManagementAmt() {
        return shippingManagementAmt;
    }

    public String getShippingName() {
        return shippingName==null ?"":shippingName;
    }

    public String getShippingOtherAmtDesc() {
        return shippingOtherAmtDesc==null ?"":shippingOtherAmtDesc;
    }

    public String getShippingPayBank() {
        return shippingPayBank==null ?"":shippingPayBank;
    }

    public int getShippingPaySource() {
        return shippingPaySource;
    }

    public int getShippingPayUserId() {
        return shippingPayUserId;
    }

    public String getShippingPayUserName() {
        return shippingPayUserName==null ?"":shippingPayUserName;
    }

    public double getShippingPayableAmt() {
        return shippingPayableAmt;
    }

    /**
     * Returned raw, so this may be null. Premium and insured amounts are both Object-typed here,
     * unlike most other amounts, which are doubles.
     */
    public Object getShippingPremiumAmt() {
        return shippingPremiumAmt;
    }

    public double getShippingRiseScale() {
        return shippingRiseScale;
    }

    public Object getShippingRiseScope() {
        return shippingRiseScope;
    }

    public double getShippingRiseUnitprice() {
        return shippingRiseUnitprice;
    }

    public double getShippingRiseValue() {
        return shippingRiseValue;
    }

    public int getShippingRiseWay() {
        return shippingRiseWay;
    }

    public int getShippingSettlementClass() {
        return shippingSettlementClass;
    }

    /**
     * The settlement flag is Object-typed and passes through unchanged, including null.
     */
    public Object getShippingSettlementFlag() {
        return shippingSettlementFlag;
    }

    public String getShippingSettlementUnit() {
        return shippingSettlementUnit==null ?"":shippingSettlementUnit;
    }

    public double getShippingSettlementUnitprice() {
        return shippingSettlementUnitprice;
    }

    public int getShippingSettlementWay() {
        return shippingSettlementWay;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public double getShippingTotalAmt() {
        return shippingTotalAmt;
    }

    /**
     * shippingType is an Object, so it is returned without a default.
     */
    public Object getShippingType() {
        return shippingType;
    }

    public String getShippingUnloadAddress() {
        return shippingUnloadAddress==null ?"":shippingUnloadAddress;
    }

    public int getShippingUnloadArea() {
        return shippingUnloadArea;
    }

    public String getShippingUnloadAreaName() {
        return shippingUnloadAreaName==null ?"":shippingUnloadAreaName;
    }

    public String getShippingUnloadCity() {
        return shippingUnloadCity==null ?"":shippingUnloadCity;
    }

    public String getShippingUnloadCompany() {
        return shippingUnloadCompany==null ?"":shippingUnloadCompany;
    }

    public String getShippingUnloadContactIdentity() {
        return shippingUnloadContactIdentity==null ?"":shippingUnloadContactIdentity;
    }

    public String getShippingUnloadContactMobile() {
        return shippingUnloadContactMobile==null ?"":shippingUnloadContactMobile;
    }

    public String getShippingUnloadContacter() {
        return shippingUnloadContacter==null ?"":shippingUnloadContacter;
    }

    public double getShippingUnloadLat() {
        return shippingUnloadLat;
    }

    public double getShippingUnloadLon() {
        return shippingUnloadLon;
    }

    public String getShippingUnloadProvince() {
        return shippingUnloadProvince==null ?"":shippingUnloadProvince;
    }

    public String getShippingUnloadTime() {
        return shippingUnloadTime==null ?"":shippingUnloadTime;
    }

    /**
     * version is returned as stored, with no default.
     */
    public Object getVersion() {
        return version;
    }

    /**
     * When tmsShippingGoodsList is null, each call creates a new empty ArrayList that the bean
     * does not keep. Items a caller adds to it are lost, and two calls return two different list
     * objects. Once the field is set, the stored list itself is returned, so changes made through
     * it reach the bean.
     */
    public List<TmsShippingGoodsListBean> getTmsShippingGoodsList() {
        return tmsShippingGoodsList==null ? new ArrayList<>() :tmsShippingGoodsList;
    }

    /**
     * The same rule as the goods list applies: a null field gives a new throwaway empty list on
     * every call, and a set field gives the stored list itself.
     */
    public List<TmsExceptionsBean> getTmsExceptions() {
        return tmsExceptions==null ? new ArrayList<>() :tmsExceptions;
    }


    /**
     * This returns 0.0 when shippingOtherAmt was never set.
     */
    public double getShippingOtherAmt() {
        return shippingOtherAmt;
    }


    /**
     * This reads shippingOtherDeduct, not shippingOtherDeductAmt. The two fields are independent
     * and neither getter falls back to the other.
     */
    public double getShippingOtherDeduct() {
        return shippingOtherDeduct;
    }



    /**
     * This reads shippingOtherDeductAmt, which is never printed by toString.
     */
    public double getShippingOtherDeductAmt() {
        return shippingOtherDeductAmt;
    }

    public double getShippingOverdueDeduct() {
        return shippingOverdueDeduct;
    }

    /**
     * When tmsOrderRule is null, each call builds a new TmsOrderRuleBean that is not stored.
     * Changes made to it do not persist, and two calls return different instances.
     */
    public TmsOrderRuleBean getTmsOrderRule() {
        return tmsOrderRule==null ? new TmsOrderRuleBean():tmsOrderRule;
    }

    /**
     * This gives "" when truckingCode was never assigned, while getTruckingId() gives 0 in the
     * same case.
     */
    public String getTruckingCode() {
        return truckingCode==null ?"":truckingCode;
    }

    public int getTruckingId() {
        return truckingId;
    }

    /**
     * Like getCreateTime(), this maps a null updateTime to "".
     */
    public String getUpdateTime() {
        return updateTime==null ?"":updateTime;
    }

    /**
     * This returns 0 when updateUserId was never set.
     */
    public int getUpdateUserId() {
        return updateUserId;
    }

    /**
     * The output reads the fields directly, not the getters. Null strings print as 'null', and the
     * null lists print as null instead of []. Some fields are left out, among them groupCompany,
     * confirmStatus, logisticsInfoPrice, settlementGoodsAmount, shippingTotalAmt,
     * shippingOtherDeductAmt and tmsOrderRule.
     */
    @Override
    public String toString() {
        // The output starts with the label ListBean{ rather than the class name, so a log search
        // for OrderBean will not match these lines. The nested lists print through the list's own
        // toString, which calls toString on each element.
        return "ListBean{" +
                "appraisalDriverId=" + appraisalDriverId +
                ", createUserId=" + createUserId +
                ", createTime='" + createTime + '\'' +
                ", updateUserId=" + updateUserId +
                ", updateTime='" + updateTime + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", version=" + version +
                ", shippingId=" + shippingId +
                ", orderId=" + orderId +
                ", orderCode='" + orderCode + '\'' +
                ", truckingId=" + truckingId +
                ", truckingCode='" + truckingCode + '\'' +
                ", groupId=" + groupId +
                ", shippingCode='" + shippingCode + '\'' +
                ", shippingName='" + shippingName + '\'' +
                ", motBusinessTypeCode=" + motBusinessTypeCode +
                ", shippingSettlementWay=" + shippingSettlementWay +
                ", shippingCalculateWay=" + shippingCalculateWay +
                ", shippingFreightUnit='" + shippingFreightUnit + '\'' +
                ", shippingFreightTotal=" + shippingFreightTotal +
                ", shippingDriverId=" + shippingDriverId +
                ", shippingDriverName='" + shippingDriverName + '\'' +
                ", shippingDriverMobile='" + shippingDriverMobile + '\'' +
                ", shippingCarId=" + shippingCarId +
                ", shippingCarCode='" + shippingCarCode + '\'' +
                ", shippingLoadProvince='" + shippingLoadProvince + '\'' +
                ", shippingLoadCity='" + shippingLoadCity + '\'' +
                ", shippingLoadAreaName='" + shippingLoadAreaName + '\'' +
                ", shippingLoadArea=" + shippingLoadArea +
                ", shippingLoadAddress='" + shippingLoadAddress + '\'' +
                ", shippingLoadLon=" + shippingLoadLon +
                ", shippingLoadLat=" + shippingLoadLat +
                ", shippingLoadCompany='" + shippingLoadCompany + '\'' +
                ", shippingLoadContacter='" + shippingLoadContacter + '\'' +
                ", shippingLoadContactMobile='" + shippingLoadContactMobile + '\'' +
                ", shippingUnloadProvince='" + shippingUnloadProvince + '\'' +
                ", shippingUnloadCity='" + shippingUnloadCity + '\'' +
                ", shippingUnloadAreaName='" + shippingUnloadAreaName + '\'' +
                ", shippingUnloadArea=" + shippingUnloadArea +
                ", shippingUnloadAddress='" + shippingUnloadAddress + '\'' +
                ", shippingUnloadLon=" + shippingUnloadLon +
                ", shippingUnloadLat=" + shippingUnloadLat +
                ", shippingUnloadCompany='" + shippingUnloadCompany + '\'' +
                ", shippingUnloadContacter='" + shippingUnloadContacter + '\'' +
                ", shippingUnloadContactMobile='" + shippingUnloadContactMobile + '\'' +
                ", shippingUnloadContactIdentity='" + shippingUnloadContactIdentity + '\'' +
                ", shippingSettlementClass=" + shippingSettlementClass +
                ", shippingDeficitWay=" + shippingDeficitWay +
                ", shippingDeficitValue=" + shippingDeficitValue +
                ", shippingDeficitScale=" + shippingDeficitScale +
                ", shippingDeficitScope=" + shippingDeficitScope +
                ", shippingDeficitUnitprice=" + shippingDeficitUnitprice +
                ", shippingRiseWay=" + shippingRiseWay +
                ", shippingRiseValue=" + shippingRiseValue +
                ", shippingRiseScale=" + shippingRiseScale +
                ", shippingRiseScope=" + shippingRiseScope +
                ", shippingRiseUnitprice=" + shippingRiseUnitprice +
                ", shippingLoadTime='" + shippingLoadTime + '\'' +
                ", shippingUnloadTime='" + shippingUnloadTime + '\'' +
                ", shippingSettlementFlag=" + shippingSettlementFlag +
                ", shippingSettlementUnit='" + shippingSettlementUnit + '\'' +
                ", shippingSettlementUnitprice=" + shippingSettlementUnitprice +
                ", orderSettlementUnit='" + orderSettlementUnit + '\'' +
                ", orderSettlementUnitprice=" + orderSettlementUnitprice +
                ", shippingPayableAmt=" + shippingPayableAmt +
                ", shippingCashAmt=" + shippingCashAmt +
                ", shippingCardAmt=" + shippingCardAmt +
                ", shippingAdvanceAmt=" + shippingAdvanceAmt +
                ", shippingManagementAmt=" + shippingManagementAmt +
                ", shippingInsuredAmt=" + shippingInsuredAmt +
                ", shippingPremiumAmt=" + shippingPremiumAmt +
                ", shippingOtherAmt=" + shippingOtherAmt +
                ", shippingOtherAmtDesc='" + shippingOtherAmtDesc + '\'' +
                ", shippingStatus=" + shippingStatus +
                ", shippingType=" + shippingType +
                ", finishLoadTime=" + finishLoadTime +
                ", finishLoadTotal=" + finishLoadTotal +
                ", finishLoadBill='" + finishLoadBill + '\'' +
                ", finishLoadBillZip=" + finishLoadBillZip +
                ", finishLoadImage='" + finishLoadImage + '\'' +
                ", finishLoadImageZip=" + finishLoadImageZip +
                ", finishUnloadTime=" + finishUnloadTime +
                ", finishUnloadTotal=" + finishUnloadTotal +
                ", finishUnloadBill='" + finishUnloadBill + '\'' +
                ", finishUnloadBillZip=" + finishUnloadBillZip +
                ", finishUnloadImage='" + finishUnloadImage + '\'' +
                ", finishUnloadImageZip=" + finishUnloadImageZip +
                ", orderFinalAmt=" + orderFinalAmt +
                ", shippingFinalAmt=" + shippingFinalAmt +
                ", shippingDamageDeduct=" + shippingDamageDeduct +
                ", shippingOverdueDeduct=" + shippingOverdueDeduct +
                ", shippingOtherDeduct=" + shippingOtherDeduct +
                ", shippingCustomer='" + shippingCustomer + '\'' +
                ", exceptionDesc=" + exceptionDesc +
                ", exeCreateTime=" + exeCreateTime +
                ", shippingInvoiceAmt=" + shippingInvoiceAmt +
                ", shippingExceptionStatus=" + shippingExceptionStatus +
                ", oilOrGas=" + oilOrGas +
                ", oilGasCardNo='" + oilGasCardNo + '\'' +
                ", etcCardNo='" + etcCardNo + '\'' +
                ", finishSignTime='" + finishSignTime + '\'' +
                ", tmsExceptions=" + tmsExceptions +
                ", tmsShippingGoodsList=" + tmsShippingGoodsList +
                '}';
    }

}
