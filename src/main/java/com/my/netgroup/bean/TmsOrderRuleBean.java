/*
 * Carries a set of order rule values: flags, amounts, prices, thresholds with unit codes, and a
 * payee id. Fields are public and there are only getters, each returning its field unchanged. All
 * fields are primitives, so nothing is ever null, and any field left unset reads 0 or 0.0.
 */
package com.my.netgroup.bean;

public class TmsOrderRuleBean {

    /**
     * Some flag-like fields here are double and others are int. A caller that needs an int from a
     * double field must cast it explicitly, and a double can't be used as a switch selector.
     */
    public double advanceChargeEnable;
    public int advanceChargeAmount;
    public int deficitEnable;
    public double smallChangeRule;
    public double smallChangeAmount;
    public int otherDeductions;
    public double otherDeductionsAmount;
    public int driverFreightRule;
    public int payInAdvanceEnable;
    public double payInAdvanceAmount;
    public double upTonsEnable;
    public double deficitCutPrice;
    public double upTonsCutPrice;
    public int orderDeductionsPayeeId;
    /**
     * Each confirm value is paired with a separate int unit field further down. The value on its
     * own doesn't carry its unit, so read the two together.
     */
    public double confirmDeficitValue;
    public double confirmUpTonsValue;
    public double isNumberUploadEnable;
    public int confirmUpTonsValueUnit;
    public int confirmDeficitValueUnit;

    public double getAdvanceChargeEnable() {
        return advanceChargeEnable;
    }

    public int getAdvanceChargeAmount() {
        return advanceChargeAmount;
    }

    public int getDeficitEnable() {
        return deficitEnable;
    }

    public double getSmallChangeRule() {
        return smallChangeRule;
    }

    public double getSmallChangeAmount() {
        return smallChangeAmount;
    }

    public int getOtherDeductions() {
        return otherDeductions;
    }

    public double getOtherDeductionsAmount() {
        return otherDeductionsAmount;
    }

    public int getDriverFreightRule() {
        return driverFreightRule;
    }

    public int getPayInAdvanceEnable() {
        return payInAdvanceEnable;
    }

    public double getPayInAdvanceAmount() {
        return payInAdvanceAmount;
    }

    public double getUpTonsEnable() {
        return upTonsEnable;
    }

    public double getDeficitCutPrice() {
        return deficitCutPrice;
    }

    public double getUpTonsCutPrice() {
        return upTonsCutPrice;
    }

    public int getOrderDeductionsPayeeId() {
        return orderDeductionsPayeeId;
    }

    public double getConfirmDeficitValue() {
        return confirmDeficitValue;
    }

    public double getConfirmUpTonsValue() {
        return confirmUpTonsValue;
    }

    /**
     * Another double-typed flag. Comparing it with an int such as 1 works by numeric promotion, so
     * 1.0 == 1 is true.
     */
    public double getIsNumberUploadEnable() {
        return isNumberUploadEnable;
    }

    public int getConfirmUpTonsValueUnit() {
        return confirmUpTonsValueUnit;
    }

    public int getConfirmDeficitValueUnit() {
        return confirmDeficitValueUnit;
    }
}
