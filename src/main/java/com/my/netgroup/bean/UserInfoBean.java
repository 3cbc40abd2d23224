/*
 * Holds the signed-in user's profile as parsed from the server reply, split into one nested class
 * per record. Every class only stores fields and returns them through getters; none of them checks
 * or converts a value.
 */
package com.my.netgroup.bean;

import java.util.List;

/**
 * The signed-in user as appUserInfo returns it: account, driver and ID card records, cars, bound
 * bank cards and roles. A record the user lacks is null.
 */
public class UserInfoBean {
    /**
     * Account record with ids, name, mobile and contract image; null when the user has none.
     */
    public TmsUserBean tmsUser;
    public TmsUserDriverBean tmsUserDriver;
    public TmsUserIdcardBean tmsUserIdcard;
    /**
     * Despite the singular name, this is a list of the user's car records.
     */
    public List<TmsUserCarBean> tmsUserCarBean;
    /**
     * The bound bank cards, usually a list.
     */
    public Object tmsUserBindBanks;
    /**
     * The user's roles, each with an id and a name.
     */
    public List<RoleListBean> roleList;

    public TmsUserBean getTmsUser() {
        return tmsUser;
    }

    public TmsUserDriverBean getTmsUserDriver() {
        return tmsUserDriver;
    }

    public TmsUserIdcardBean getTmsUserIdcard() {
        return tmsUserIdcard;
    }

    public List<TmsUserCarBean> getTmsUserCarBean() {
        return tmsUserCarBean;
    }

    public Object getTmsUserBindBanks() {
        return tmsUserBindBanks;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    /**
     * The int fields keep Java's default of 0 if they are never set, so 0 cannot be told apart
     * from a missing value.
     */
    public static class TmsUserBean {
        public int userId;
        public int groupId;
        public String userName;
        public String userMobile;
        /**
         * Login and pay password fields are kept as text exactly as they were received.
         */
        public String userLoginPwd;
        public String userPayPwd;
        public String userContractImg;

        public int getUserId() {
            return userId;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserLoginPwd() {
            return userLoginPwd;
        }

        public String getUserPayPwd() {
            return userPayPwd;
        }

        public String getUserContractImg() {
            return userContractImg;
        }
    }

    public static class TmsUserDriverBean {
        public String driverName;

        public String getDriverName() {
            return driverName;
        }
    }

    public static class TmsUserIdcardBean {
        public String idcardRealname;
        public String idcardCode;

        public String getIdcardRealname() {
            return idcardRealname;
        }

        public String getIdcardCode() {
            return idcardCode;
        }
    }

    /**
     * One car: carId and the plate-style carCode as the server gives them.
     */
    public static class TmsUserCarBean {
        public int carId;
        public String carCode;

        public int getCarId() {
            return carId;
        }

        public String getCarCode() {
            return carCode;
        }
    }

    public static class RoleListBean {
        public int roleId;
        public String roleName;

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
