package com.zalmetor.app.bean;

import java.util.List;

/**
 * A goods category of GoodsCat/getParentCatList; the answer's data is a MallCatbean whose list
 * holds the categories.
 */
public class MallCatbean {

    public String cat_id;
    public String cat_name;
    public String img;
    public List<MallCatbean> list;
}
