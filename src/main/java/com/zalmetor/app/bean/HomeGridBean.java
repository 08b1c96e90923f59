package com.zalmetor.app.bean;

/** A tapped banner or grid entry, handed to RouterUtils. */
public class HomeGridBean {

    public String id;
    public String cat_id;
    public String title;
    public String img;
    public String href;
    public String type;
    public String type_value;
}
