package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One call to the replacement backend: its route, host, form fields and uploaded files.
 */
public final class Call {

    /** Ends a call with {code, msg}. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Backend backend;
    final String route;
    final String host;
    final Map<String, String> params;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    Call(Backend backend, String route, String host, Map<String, String> params) {
        this.backend = backend;
        this.route = route;
        this.host = host;
        this.params = params;
    }

    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user whose token the call carries, or null. */
    JsonObject user() {
        JsonElement uid = backend.map("tokens").get(param("token"));
        return uid == null ? null : Users.byId(backend, uid.getAsString());
    }

    /** The user whose token the call carries; fails the call when there is none. */
    JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new Failure(1, "请先登录");
        }
        return user;
    }

    static Failure failure(int code, String msg) {
        return new Failure(code, msg);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "成功");
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject body = ok(data);
        body.addProperty("msg", msg);
        return body;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }
}
