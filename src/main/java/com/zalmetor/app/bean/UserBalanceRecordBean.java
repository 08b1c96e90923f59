package com.zalmetor.app.bean;

/** A line of the user's balance record. MyFragment only declares a field of this type. */
public class UserBalanceRecordBean {
}
