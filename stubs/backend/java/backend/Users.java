package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The stored users (state list "users"), looked up by id, phone or invite code.
 */
final class Users {

    static JsonObject byId(Backend backend, String id) {
        return find(backend, "user_id", id);
    }

    static JsonObject byPhone(Backend backend, String phone) {
        return find(backend, "phone", phone);
    }

    static JsonObject byAuthCode(Backend backend, String code) {
        return find(backend, "auth_code", code);
    }

    private static JsonObject find(Backend backend, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement element : backend.list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(field) && value.equalsIgnoreCase(user.get(field).getAsString())) {
                return user;
            }
        }
        return null;
    }

    static String str(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** A stored image path as the app loads it: a full URL on this backend. */
    static String image(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "https://www.shop.example/" + path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
