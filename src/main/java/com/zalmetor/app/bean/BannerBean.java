/*
 * Holds a banner's fields behind getters only, with no setters, so the values come from whatever
 * fills the private fields, such as a JSON parser.
 */
package com.zalmetor.app.bean;

import java.util.List;

/**
 * A banner of Banner/getBannerList; the answer's data is a BannerBean whose list holds the
 * banners.
 */
public class BannerBean {

    private String id;
    private String cat_id;
    private String title;
    private String img;
    private String href;
    private String type;
    private String type_value;
    /**
     * The type nests in itself, so in the wrapper only list matters, and in each banner list is
     * left unused.
     */
    private List<BannerBean> list;

    public String getId() {
        return id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public List<BannerBean> getList() {
        return list;
    }
}
