/*
 * Turns JSON text into an object of the given class through one shared Gson instance.
 */
package com.zalmetor.app.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
