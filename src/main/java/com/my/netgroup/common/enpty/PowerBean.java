package com.my.netgroup.common.enpty;

/**
 * What the signed-in user may do on plans and waybills, one flag per row action. Read from the
 * user's business rule, or all granted for roles without rules; kept in PreManager as JSON.
 */
public class PowerBean {
    /**
     * Every flag starts false, so a new PowerBean grants nothing until givePower or a read sets
     * it.
     */
    public boolean orderQrcodeStatus;
    public boolean shippingSendStatus;
    public boolean shippingDelStatus;
    public boolean shippingLoadimgStatus;
    public boolean shippingUnloadimgStatus;
    public boolean shippingConfirmStatus;
    public boolean shippingPayStatus;
    public boolean shippingFinanceStatus;
    public boolean shippingCancelFinanceStatus;

    public boolean getOrderQrcodeStatus() {
        return orderQrcodeStatus;
    }

    public boolean getShippingSendStatus() {
        return shippingSendStatus;
    }

    public boolean getShippingDelStatus() {
        return shippingDelStatus;
    }

    public boolean getShippingLoadimgStatus() {
        return shippingLoadimgStatus;
    }

    public boolean getShippingUnloadimgStatus() {
        return shippingUnloadimgStatus;
    }

    public boolean getShippingConfirmStatus() {
        return shippingConfirmStatus;
    }

    public boolean getShippingPayStatus() {
        return shippingPayStatus;
    }

    public boolean getShippingFinanceStatus() {
        return shippingFinanceStatus;
    }

    public boolean getShippingCancelFinanceStatus() {
        return shippingCancelFinanceStatus;
    }

    /**
     * Grants every action.
     */
    public void givePower() {
        setAll(true);
    }

    /**
     * Withdraws every action.
     */
    public void clearPower() {
        setAll(false);
    }

    /**
     * Every flag must be listed here. A flag added to the class but left out here keeps its old
     * value through both givePower and clearPower.
     */
    private void setAll(boolean granted) {
        orderQrcodeStatus = granted;
        shippingSendStatus = granted;
        shippingDelStatus = granted;
        shippingLoadimgStatus = granted;
        shippingUnloadimgStatus = granted;
        shippingConfirmStatus = granted;
        shippingPayStatus = granted;
        shippingFinanceStatus = granted;
        shippingCancelFinanceStatus = granted;
    }
}
