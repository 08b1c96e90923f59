package com.zalmetor.app.bean;

/** A gift record of the agent screen. The record pages only keep an empty list of these. */
public class ShOkBean {
}
