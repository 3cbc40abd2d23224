package com.my.netgroup.bean;

import com.my.netgroup.common.enpty.SelfHashMap;

import java.util.List;

/**
 * A waybill's recorded track: its location points in order, one row each.
 */
public class PathBean {
    /**
     * Null when the reply has no locationList. The getter hands back this same list.
     */
    public List<SelfHashMap<String, Object>> locationList;

    public List<SelfHashMap<String, Object>> getLocationList() {
        return locationList;
    }
}
