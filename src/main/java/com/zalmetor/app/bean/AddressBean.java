package com.zalmetor.app.bean;

import java.io.Serializable;

/** One delivery address of ConsigneeAddress/getAddressList; handed back by AddressActivity. */
public class AddressBean implements Serializable {
    public String id;
    //收货人
    public String consignee;
    //联系电话
    public String contact_number;
    public String province;
    public String city;
    public String county;
    public String detail_address;
}
