package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The goods mall: categories, goods, SKUs and the cart. Categories and goods carry the type_area
 * of the mall they belong to (0 the goods mall). A goods with is_sku "Y" is sold by the
 * combinations of its skulist, each named by its sku text, [{"attribute_id":3,"value":"红"}];
 * the cart keeps one row per goods_id, goods_sku text and type_area, with its quantity, and reads
 * prices and stock from the stored goods.
 */
public final class MallApi {

    static void register(Backend b) {
        b.route("GoodsCat/getParentCatList", MallApi::categories);
        b.route("Goods/getGoodsList", MallApi::goodsList);
        b.route("Goods/getGoodsMsg", MallApi::goodsMsg);
        b.route("Shopcart/add", MallApi::addToCart);
        b.route("Shopcart/getShopcartList", MallApi::cartList);
        b.route("Shopcart/del", MallApi::deleteFromCart);
    }

    /** The user's cart rows, one "goods_id|goods_sku|type_area|goods_num" each. */
    public static List<String> cart(String userId) {
        Backend b = Backend.get();
        synchronized (b) {
            List<String> rows = new ArrayList<>();
            for (JsonElement e : rows(b, userId)) {
                JsonObject row = e.getAsJsonObject();
                rows.add(Users.str(row, "goods_id") + "|" + Users.str(row, "goods_sku") + "|"
                        + Users.str(row, "type_area") + "|" + Users.str(row, "goods_num"));
            }
            return rows;
        }
    }

    private static boolean inArea(JsonObject item, String typeArea) {
        return typeArea.isEmpty() || typeArea.equals(Users.str(item, "type_area"));
    }

    private static JsonObject categories(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.backend.list("mall_cats")) {
            JsonObject cat = e.getAsJsonObject();
            if (inArea(cat, call.param("type_area"))) {
                JsonObject item = new JsonObject();
                item.addProperty("cat_id", Users.str(cat, "cat_id"));
                item.addProperty("cat_name", Users.str(cat, "cat_name"));
                item.addProperty("img", Users.str(cat, "img"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static final String[] SUMMARY = {"goods_id", "goods_name", "img", "price", "old_price", "sales_volume",
            "clicknum", "is_gift_goods", "custom_time", "group_name", "give_point", "deduction_point",
            "deduction_money", "add_other_buy_way"};

    /** A category's goods, `limit` a page from page 1. */
    private static JsonObject goodsList(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.backend.list("mall_goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (Users.str(goods, "cat_id").equals(call.param("cat_id")) && inArea(goods, call.param("type_area"))) {
                found.add(goods);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject goods : call.page(found)) {
            JsonObject item = new JsonObject();
            for (String field : SUMMARY) {
                item.addProperty(field, Users.str(goods, field));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static JsonObject goods(Backend b, String goodsId) {
        for (JsonElement e : b.list("mall_goods")) {
            if (Users.str(e.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject goodsMsg(Call call) {
        JsonObject goods = goods(call.backend, call.param("goods_id"));
        if (goods == null) {
            return Call.fail(1, "商品不存在");
        }
        JsonObject msg = goods.deepCopy();
        msg.remove("imgs");
        msg.remove("skulist");
        JsonArray imglist = new JsonArray();
        for (JsonElement img : goods.getAsJsonArray("imgs")) {
            JsonObject item = new JsonObject();
            item.add("img", img);
            imglist.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("goodsMsg", msg);
        data.add("imglist", imglist);
        data.add("skulist", goods.getAsJsonArray("skulist").deepCopy());
        return Call.ok(data);
    }

    /** The skulist entry named by the sku text, or null. */
    private static JsonObject sku(JsonObject goods, String skuText) {
        for (JsonElement e : goods.getAsJsonArray("skulist")) {
            if (Users.str(e.getAsJsonObject(), "sku").equals(skuText)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray rows(Backend b, String userId) {
        JsonObject carts = b.map("mall_carts");
        if (!carts.has(userId)) {
            carts.add(userId, new JsonArray());
        }
        return carts.getAsJsonArray(userId);
    }

    /** Puts a goods (and its combination) in the cart with the given quantity. */
    private static JsonObject addToCart(Call call) {
        String userId = Users.str(call.requireUser(), "user_id");
        JsonObject goods = goods(call.backend, call.param("goods_id"));
        if (goods == null) {
            return Call.fail(1, "商品不存在");
        }
        String skuText = call.param("goods_sku");
        if ("Y".equals(Users.str(goods, "is_sku")) && sku(goods, skuText) == null) {
            return Call.fail(1, "请选择商品规格");
        }
        if (!"Y".equals(Users.str(goods, "is_sku"))) {
            skuText = "";
        }
        int num = call.intParam("num", 1);
        if (num < 1) {
            return Call.fail(1, "商品数量不正确");
        }
        if (num > Integer.parseInt(Users.str(goods, "inventory"))) {
            return Call.fail(1, "库存不足");
        }
        String typeArea = call.param("type_area");
        JsonArray rows = rows(call.backend, userId);
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (Users.str(row, "goods_id").equals(Users.str(goods, "goods_id")) && Users.str(row, "goods_sku").equals(skuText)
                    && Users.str(row, "type_area").equals(typeArea)) {
                row.addProperty("goods_num", String.valueOf(num));
                return Call.ok("加入购物车成功", null);
            }
        }
        int id = 0;
        for (JsonElement other : allRows(call.backend)) {
            id = Math.max(id, Integer.parseInt(Users.str(other.getAsJsonObject(), "id")));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id + 1));
        row.addProperty("goods_id", Users.str(goods, "goods_id"));
        row.addProperty("goods_sku", skuText);
        row.addProperty("type_area", typeArea);
        row.addProperty("goods_num", String.valueOf(num));
        rows.add(row);
        return Call.ok("加入购物车成功", null);
    }

    private static JsonArray allRows(Backend b) {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> cart : b.map("mall_carts").entrySet()) {
            all.addAll(cart.getValue().getAsJsonArray());
        }
        return all;
    }

    private static JsonObject cartList(Call call) {
        String userId = Users.str(call.requireUser(), "user_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : rows(call.backend, userId)) {
            JsonObject row = e.getAsJsonObject();
            JsonObject goods = goods(call.backend, Users.str(row, "goods_id"));
            if (goods == null || !inArea(row, call.param("type_area"))) {
                continue;
            }
            String skuText = Users.str(row, "goods_sku");
            JsonObject sku = skuText.isEmpty() ? null : sku(goods, skuText);
            JsonObject item = new JsonObject();
            item.addProperty("id", Users.str(row, "id"));
            item.addProperty("user_id", userId);
            item.addProperty("goods_id", Users.str(goods, "goods_id"));
            item.addProperty("goods_num", Users.str(row, "goods_num"));
            item.addProperty("goods_name", Users.str(goods, "goods_name"));
            item.addProperty("img", sku == null ? Users.str(goods, "img") : Users.str(sku, "img"));
            item.addProperty("tmp_img", Users.str(goods, "img"));
            item.addProperty("old_price", Users.str(goods, "old_price"));
            item.addProperty("price", Users.str(sku == null ? goods : sku, "price"));
            item.addProperty("clicknum", Users.str(goods, "clicknum"));
            item.addProperty("inventory", Users.str(goods, "inventory"));
            item.addProperty("sales_volume", Users.str(goods, "sales_volume"));
            item.addProperty("virtual_volume", Users.str(goods, "virtual_volume"));
            item.addProperty("sku_str", skuStr(call.backend, goods, skuText));
            item.addProperty("sku_arr", skuText.isEmpty() ? "[]" : skuText);
            item.addProperty("postage", Users.str(goods, "postage"));
            item.addProperty("goods_sku", skuText);
            item.addProperty("deduction_point", Users.str(sku == null ? goods : sku, "deduction_point"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    /** The chosen values with their attribute names, e.g. "颜色:红 容量:500ml". */
    private static String skuStr(Backend b, JsonObject goods, String skuText) {
        if (skuText.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement e : b.gson.fromJson(skuText, JsonArray.class)) {
            JsonObject chosen = e.getAsJsonObject();
            for (JsonElement a : goods.getAsJsonArray("sku_arr")) {
                if (Users.str(a.getAsJsonObject(), "attribute_id").equals(Users.str(chosen, "attribute_id"))) {
                    text.append(text.length() > 0 ? " " : "").append(Users.str(a.getAsJsonObject(), "attribute_name"))
                            .append(":").append(Users.str(chosen, "value"));
                }
            }
        }
        return text.toString();
    }

    /** Takes a goods (with the given combination, or the one without any) out of the cart. */
    private static JsonObject deleteFromCart(Call call) {
        String userId = Users.str(call.requireUser(), "user_id");
        boolean removed = false;
        for (Iterator<JsonElement> it = rows(call.backend, userId).iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (Users.str(row, "goods_id").equals(call.param("goods_id")) && Users.str(row, "goods_sku").equals(call.param("goods_sku"))) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            return Call.fail(1, "购物车中没有该商品");
        }
        return Call.ok("删除成功", null);
    }
}
