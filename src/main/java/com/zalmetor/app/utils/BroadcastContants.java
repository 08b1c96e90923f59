package com.zalmetor.app.utils;

/** The actions of the messages sent through BroadcastManager. */
public class BroadcastContants {

    /** The user's profile changed: read it again. */
    public static String sendUserMessage = "sendUserMessage";
}
