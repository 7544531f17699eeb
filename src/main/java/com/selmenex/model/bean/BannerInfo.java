/*
 * Serializable list of banners, each with a link URL, a title and an image URL.
 */
package com.selmenex.model.bean;

import java.io.Serializable;
import java.util.List;

public class BannerInfo implements Serializable {
    public List<BannerList> bannerList;

    public class BannerList implements Serializable {
        public String bannerUrl;
        public String bannerTitle;
        public String imageUrl;
    }

}
