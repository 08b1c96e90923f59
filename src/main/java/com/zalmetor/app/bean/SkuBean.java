package com.zalmetor.app.bean;

import java.io.Serializable;

/** An attribute value of an ordered item, as a spec tag shows it. */
public class SkuBean implements Serializable {

    public int attribute_id;
    public String attribute_name;
    public String value;
}
