package com.my.netgroup.common.enpty;

/**
 * One picture of the home banner.
 */
public class BannerBean {
    public String ad_image_path;

    /**
     * Built with the picture's path or address; nothing else is kept.
     */
    public BannerBean(String ad_image_path) {
        this.ad_image_path = ad_image_path;
    }

    public String getAd_image_path() {
        return ad_image_path;
    }
}
