package com.zalmetor.app.bean;

import java.io.Serializable;

/** A chosen attribute value of an item bought. */
public class Selectbean implements Serializable {

    private String attribute_id;
    private String value;

    public Selectbean(String attribute_id, String value) {
        this.attribute_id = attribute_id;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
