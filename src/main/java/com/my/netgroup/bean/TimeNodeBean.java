package com.my.netgroup.bean;

/**
 * One step of a waybill's timeline: what happened and when.
 */
public class TimeNodeBean {
    public String timeSign;
    public String timeNode;

    /**
     * Both values are kept as the given text. No time format is checked.
     */
    public TimeNodeBean(String timeSign, String timeNode) {
        this.timeSign = timeSign;
        this.timeNode = timeNode;
    }

    public String getTimeSign() {
        return timeSign;
    }

    public String getTimeNode() {
        return timeNode;
    }
}
