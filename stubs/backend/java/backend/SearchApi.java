package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searching the goods of the shopping platforms and the user's orders of them. The goods (state
 * list "guest_goods") carry their platform: "t" Taobao, "j" JD, "p" Pinduoduo, "v" Vipshop; the
 * orders (state list "guest_orders") the id of the user who placed them.
 */
final class SearchApi {

    static void register(Backend b) {
        b.route("Tbk/getGoodsList", SearchApi::goodsList);
        b.route("Tbk/getOrderList", SearchApi::orderList);
    }

    private static final String[] GOODS = {"title", "pict_url", "shop_name", "user_type", "zk_final_price",
            "coupon_amount", "commission_rate", "commission", "volume"};

    /**
     * The platform's goods whose titles hold the keyword, `limit` a page from page 1; sort 0 as
     * listed, 1 by sales, 2 by price after the coupon (lowest first), 3 by commission.
     */
    private static JsonObject goodsList(Call call) {
        String keyword = call.param("keyword").toLowerCase();
        String platform = call.param("pType").isEmpty() ? "t" : call.param("pType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.backend.list("guest_goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (platform.equals(Users.str(goods, "platform")) && Users.str(goods, "title").toLowerCase().contains(keyword)) {
                found.add(goods);
            }
        }
        switch (call.intParam("sort", 0)) {
            case 1:
                found.sort(Collections.reverseOrder(Comparator.comparingDouble(g -> number(g, "volume"))));
                break;
            case 2:
                found.sort(Comparator.comparingDouble(g -> number(g, "zk_final_price") - number(g, "coupon_amount")));
                break;
            case 3:
                found.sort(Collections.reverseOrder(Comparator.comparingDouble(g -> number(g, "commission"))));
                break;
            default:
                break;
        }
        JsonArray list = new JsonArray();
        for (JsonObject goods : call.page(found)) {
            JsonObject item = new JsonObject();
            for (String field : GOODS) {
                item.add(field, goods.get(field));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static final String[] ORDER = {"order_num", "status_zh", "title", "add_time", "profit_price",
            "order_price", "rate", "img"};

    /** The user's orders, newest first, `limit` a page; with search, only the order of that number. */
    private static JsonObject orderList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        String search = call.param("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.backend.list("guest_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (uid.equals(Users.str(order, "uid")) && (search.isEmpty() || search.equals(Users.str(order, "order_num")))) {
                found.add(order);
            }
        }
        found.sort(Collections.reverseOrder(Comparator.comparing(o -> Users.str(o, "add_time"))));
        JsonArray list = new JsonArray();
        for (JsonObject order : call.page(found)) {
            JsonObject item = new JsonObject();
            for (String field : ORDER) {
                item.addProperty(field, Users.str(order, field));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static double number(JsonObject item, String field) {
        try {
            return Double.parseDouble(Users.str(item, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
