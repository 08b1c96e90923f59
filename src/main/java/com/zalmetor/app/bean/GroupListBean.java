package com.zalmetor.app.bean;

import java.util.List;

/** The user levels (UserGroup/getGroupList): their titles, lowest first. */
public class GroupListBean {

    public List<Item> list;

    public static class Item {
        public String title;
    }
}
