package com.zalmetor.app.bean;

/** A message posted on EventBus, such as "pay_success". */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
