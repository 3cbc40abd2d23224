/*
 * Maps a Gson-read response with success and result at the top. Result holds dtList, dtCount and
 * dtQuery, and dtList holds one entry under the key "31001" with price data. Every price is kept
 * as a String. Callers reach it through getResult().getDtList().get_$31001(), and any level can be
 * null if the response lacks it.
 */
package com.my.netgroup.bean;

import com.google.gson.annotations.SerializedName;

public class FloatBean {

  public ResultBean result;
  public String success;

  public ResultBean getResult() {
    return result;
  }

  public String getSuccess() {
    // Turns a missing success into "", so callers can compare it without a null check; getResult
    // has no such default.
    return success == null ? "" : success;
  }

  public static class ResultBean {

    public DtListBean dtList;
    /**
     * These two have no getters and are read through the public fields.
     */
    public String dtCount;
    public String dtQuery;

    public DtListBean getDtList() {
      return dtList;
    }

    public static class DtListBean {

      @SerializedName("31001") public _$31001Bean _$31001;

      public _$31001Bean get_$31001() {
        return _$31001;
      }

      public static class _$31001Bean {

        /**
         * All prices are Strings, so they must be parsed before any arithmetic, and an absent one
         * stays null.
         */
        public String lowPrice;
        public String openPrice;
        public String ftsNm;
        public String yesyPrice;
        public String ftsType;
        public String upTime;
        public String changePrice;
        public String ftsId;
        public String changeMargin;
        public String highPrice;
        public String lastPrice;

        /**
         * Each getter returns the raw text unchanged, so null comes back for any field the
         * response left out.
         */
        public String getChangeMargin() {
          return changeMargin;
        }

        public String getChangePrice() {
          return changePrice;
        }

        public String getFtsId() {
          return ftsId;
        }

        public String getFtsNm() {
          return ftsNm;
        }

        public String getFtsType() {
          return ftsType;
        }

        public String getHighPrice() {
          return highPrice;
        }

        public String getLastPrice() {
          return lastPrice;
        }

        public String getLowPrice() {
          return lowPrice;
        }

        public String getOpenPrice() {
          return openPrice;
        }

        public String getUpTime() {
          return upTime;
        }

        public String getYesyPrice() {
          return yesyPrice;
        }

        public void setChangeMargin(String changeMargin) {
          this.changeMargin = changeMargin;
        }

        public void setChangePrice(String changePrice) {
          this.changePrice = changePrice;
        }

        public void setFtsId(String ftsId) {
          this.ftsId = ftsId;
        }

        public void setFtsNm(String ftsNm) {
          this.ftsNm = ftsNm;
        }

        public void setFtsType(String ftsType) {
          this.ftsType = ftsType;
        }

        public void setHighPrice(String highPrice) {
          this.highPrice = highPrice;
        }

        public void setLastPrice(String lastPrice) {
          this.lastPrice = lastPrice;
        }

        public void setLowPrice(String lowPrice) {
          this.lowPrice = lowPrice;
        }

        public void setOpenPrice(String openPrice) {
          this.openPrice = openPrice;
        }

        public void setUpTime(String upTime) {
          this.upTime = upTime;
        }

        public void setYesyPrice(String yesyPrice) {
          this.yesyPrice = yesyPrice;
        }
      }
    }
  }
}
