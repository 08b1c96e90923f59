/*
 * Parses the config response JSON into an error code, a message and an optional block of three
 * page-type strings that HHAdManager reads when choosing ad page types.
 */
package com.obletec.main;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigEntity {
    public String error_code;
    public String msg;
    public AdValue data;

    /**
     * Missing keys give empty strings. Invalid JSON leaves an entity whose fields all stay null.
     * data is null when the key is absent or not an object.
     */
    public static ConfigEntity transJson(String json) {
        ConfigEntity entity = new ConfigEntity();
        try {
            JSONObject jb = new JSONObject(json);
            entity.error_code = jb.optString("error_code");
            entity.msg = jb.optString("msg");
            JSONObject data = jb.optJSONObject("data");
            entity.data = data == null ? null : AdValue.transJsonObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public static class AdValue {
        public String pageTypeVideo;
        public String pageTypeFlow;
        public String pageTypeKaiping;

        public static AdValue transJsonObject(JSONObject jb) {
            AdValue item = new AdValue();
            item.pageTypeVideo = jb.optString("pageTypeVideo");
            item.pageTypeFlow = jb.optString("pageTypeFlow");
            item.pageTypeKaiping = jb.optString("pageTypeKaiping");
            return item;
        }
    }
}
