package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mob SMS SDK. Its SMS service can't be had here, so a request for a code is
 * answered, like the SDK's own errors, with a failed event whose message says so.
 */
public class SMSSDK {

    /** The event and result numbers the app reads: -1 is success, anything else a failure. */
    private static final int EVENT_GET_CODE = 2;
    private static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        getVerificationCode(null, country, phone);
    }

    public static void getVerificationCode(String template, String country, String phone) {
        Throwable error = new Throwable("{\"status\":603,\"detail\":\"短信服务不可用\"}");
        for (EventHandler handler : new ArrayList<>(handlers)) {
            handler.afterEvent(EVENT_GET_CODE, RESULT_ERROR, error);
        }
    }
}
