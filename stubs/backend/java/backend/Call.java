package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;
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

    /** The part of a list the call's page (from 1) and limit (10 unless given) ask for. */
    <T> List<T> page(List<T> all) {
        int limit = Math.max(1, intParam("limit", 10));
        int from = Math.min(all.size(), (Math.max(1, intParam("page", 1)) - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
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

    /** Success with data {list: items}. */
    static JsonObject okList(Iterable<? extends JsonElement> items) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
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
