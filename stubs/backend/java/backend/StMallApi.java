package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The ST mall: welfare packs, coupon goods, gold exchange, orders and paying.
 *
 * Goods (seed stmall.json): "st_goods" (type 1 welfare packs with their bag_res, type 2 coupon
 * goods), "st_gold_packs" (gold welfare packs), "st_gold_goods" (goods gold is exchanged for),
 * "st_config" (gold_price), "addresses" (each user's delivery addresses, by uid).
 *
 * Orders (state list "st_orders"), one record each: no (the order id), uid, kind (1 welfare pack,
 * 2 coupon goods, 3 gold pack, 4 gold exchange), good_id, good (a copy of the goods record when
 * ordered), consignee, contact_number, address, id_di ("1": the STT deduction chosen), status_id
 * (kinds 1-3: "1" unpaid, "2" paid not shipped, "3" shipped; kind 4: "1" not shipped, "2"
 * shipped), pay_method (balance, st, alipay, wxpay), price (what was paid, in pay_method_unit
 * "元" or "ST"), stt (STT taken as deduction), ticket, trade_no, pay_time, create_time,
 * express_company, express_number. An order is stored when submitted and moves to paid when its
 * price is taken from the balance or ST; alipay and wxpay orders stay unpaid until markPaid. The
 * seed (stmall.json) holds eleven paid gold packs and eleven unpaid welfare packs of 13800000003,
 * a page of ten and one more of each.
 */
public final class StMallApi {

    private static final String[] KIND_NAMES = {"", "福利包", "福利券商品", "黄金福利包", "兑换黄金"};

    static void register(Backend b) {
        b.route("JlSt/getStGoogsList", StMallApi::goodsList);
        b.route("NewApi/stShopGoldList", StMallApi::goldPackList);
        b.route("NewApi/stShopGoldExchange", StMallApi::goldGoodsList);
        b.route("NewApi/goldConfig", StMallApi::goldConfig);
        b.route("ConsigneeAddress/getAddressList", StMallApi::addressList);
        b.route("JlSt/pay_list", StMallApi::payList);
        b.route("NewApi/getNewLogs", StMallApi::newLogs);
        b.route("JlSt/subStBuy", StMallApi::submitBuy);
        b.route("JlSt/stBuyPay", StMallApi::pay);
        b.route("NewApi/stExchangeGoldSub", StMallApi::submitExchange);
        b.route("NewApi/stBuyGoldPay", StMallApi::pay);
        b.route("JlSt/getStOrderList", StMallApi::stOrderList);
        b.route("NewApi/getGoldOrderList", StMallApi::goldOrderList);
        b.route("NewApi/getStGoldList", StMallApi::goldExchangeList);
    }

    /** The payment service's word that an alipay or wxpay order was paid; false when no such unpaid order. */
    public static boolean markPaid(String orderNo) {
        Backend b = Backend.get();
        synchronized (b) {
            JsonObject order = order(b, orderNo);
            if (order == null || !Users.str(order, "status_id").equals("1") || Users.str(order, "pay_pending").isEmpty()) {
                return false;
            }
            settle(b, order, Users.str(order, "pay_pending"));
            return true;
        }
    }

    /** A user's amount of a wallet field, as the app shows it. */
    public static String wallet(String uid, String field) {
        Backend b = Backend.get();
        synchronized (b) {
            return Wallet.text(Wallet.get(b, uid, field));
        }
    }

    /** The no of a user's latest order of a kind, or null. */
    public static String latestOrder(String uid, int kind) {
        Backend b = Backend.get();
        synchronized (b) {
            List<JsonObject> orders = orders(b, uid, kind);
            return orders.isEmpty() ? null : Users.str(orders.get(0), "no");
        }
    }

    // ---- goods

    private static JsonObject goodsList(Call call) {
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        for (JsonElement element : call.backend.list("st_goods")) {
            JsonObject good = element.getAsJsonObject();
            if (!Users.str(good, "type").equals(call.param("type"))) {
                continue;
            }
            JsonObject out = good.deepCopy();
            out.addProperty("rmb_di_stt_msg", "使用" + Users.str(good, "rmb_di_stt") + "STT抵扣" + Users.str(good, "rmb_di") + "元");
            out.addProperty("st_di_stt_msg", "使用" + Users.str(good, "st_di_stt") + "STT抵扣" + Users.str(good, "st_di") + "ST");
            if (good.has("bag_res")) {
                JsonObject bag = out.getAsJsonObject("bag_res");
                int kind = Integer.parseInt(Users.str(good, "type"));
                int mine = user == null ? 0 : sold(call.backend, Users.str(user, "user_id"), kind, Users.str(good, "id"));
                int all = sold(call.backend, null, kind, Users.str(good, "id"));
                bag.addProperty("service_count_person", String.valueOf(mine));
                bag.addProperty("service_count_all", String.valueOf(all));
                bag.addProperty("count_person_msg", mine + "/" + Users.str(bag, "max_count_person"));
                bag.addProperty("count_all_msg", all + "/" + Users.str(bag, "max_count_all"));
            }
            list.add(out);
        }
        return page(call, list);
    }

    private static JsonObject goldPackList(Call call) {
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        for (JsonElement element : call.backend.list("st_gold_packs")) {
            JsonObject out = element.getAsJsonObject().deepCopy();
            String id = Users.str(out, "id");
            out.addProperty("service_count_person", String.valueOf(user == null ? 0 : sold(call.backend, Users.str(user, "user_id"), 3, id)));
            out.addProperty("service_count_all", String.valueOf(sold(call.backend, null, 3, id)));
            list.add(out);
        }
        return page(call, list);
    }

    private static JsonObject goldGoodsList(Call call) {
        return page(call, call.backend.list("st_gold_goods"));
    }

    private static JsonObject goldConfig(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("gold_price_msg", "今日金价：" + goldPrice(call.backend) + "元/克");
        return Call.ok(data);
    }

    private static String goldPrice(Backend b) {
        return Users.str(b.map("st_config"), "gold_price");
    }

    /** Paid orders (and the exchanges) of a good, of one user or (uid null) of all. */
    private static int sold(Backend b, String uid, int kind, String goodId) {
        int count = 0;
        for (JsonObject order : orders(b, uid, kind)) {
            if (Users.str(order, "good_id").equals(goodId) && (kind == 4 || !Users.str(order, "status_id").equals("1"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject page(Call call, JsonArray all) {
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        return Call.okList(call.page(items));
    }

    // ---- addresses and paying

    private static JsonObject addressList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonArray list = new JsonArray();
        for (JsonElement element : call.backend.list("addresses")) {
            if (Users.str(element.getAsJsonObject(), "uid").equals(uid)) {
                list.add(element);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static String payMethods(String kind) {
        switch (kind) {
            case "1":
            case "2":
                return "balance,st,alipay,wxpay";
            case "3":
                return "balance,alipay,wxpay";
            case "4":
                return "st";
            default:
                return "";
        }
    }

    /** The app reads data before code, so a refusal carries an empty data too. */
    private static JsonObject payList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            JsonObject body = Call.fail(1, "请先登录");
            body.add("data", new JsonObject());
            return body;
        }
        String uid = Users.str(user, "user_id");
        JsonObject data = new JsonObject();
        data.addProperty("pay_methods", payMethods(call.param("type")));
        data.addProperty("balance", Wallet.text(Wallet.get(call.backend, uid, "balance")));
        data.addProperty("st", Wallet.text(Wallet.get(call.backend, uid, "st")));
        return Call.ok(data);
    }

    /** type 1: the ST wallet; 2: the welfare coupons; 3: the ST mall's part of the ST log. */
    private static JsonObject newLogs(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        String type = call.param("type");
        String field = type.equals("2") ? "ticket" : "st";
        List<JsonObject> logs = Wallet.logs(call.backend, uid, field, type.equals("3") ? "mall" : null);
        JsonArray all = new JsonArray();
        for (JsonObject log : logs) {
            JsonObject line = new JsonObject();
            line.addProperty("exp", Users.str(log, "exp"));
            line.addProperty("create_time", Users.str(log, "create_time"));
            line.addProperty("sign", Users.str(log, "sign"));
            line.addProperty("num", Users.str(log, "num"));
            line.addProperty("wallet_type", field.equals("ticket") ? "张" : "ST");
            all.add(line);
        }
        JsonObject data = page(call, all).getAsJsonObject("data");
        data.addProperty("wallet_num", Wallet.text(Wallet.get(call.backend, uid, field)));
        data.addProperty("lock_num", field.equals("st") ? Wallet.text(Wallet.get(call.backend, uid, "lock_st")) : "0");
        return Call.ok(data);
    }

    private static JsonObject submitBuy(Call call) {
        String kind = call.param("type");
        if (!kind.equals("1") && !kind.equals("2")) {
            return Call.fail(1, "订单类型错误");
        }
        JsonObject good = null;
        for (JsonElement element : call.backend.list("st_goods")) {
            JsonObject g = element.getAsJsonObject();
            if (Users.str(g, "id").equals(call.param("good_id")) && Users.str(g, "type").equals(kind)) {
                good = g;
            }
        }
        return submit(call, Integer.parseInt(kind), good, call.param("id_di").equals("1") ? "1" : "2");
    }

    private static JsonObject submitExchange(Call call) {
        String type = call.param("type");
        if (!type.equals("1") && !type.equals("2")) {
            return Call.fail(1, "兑换类型错误");
        }
        int kind = type.equals("1") ? 3 : 4;
        JsonObject good = null;
        for (JsonElement element : call.backend.list(kind == 3 ? "st_gold_packs" : "st_gold_goods")) {
            if (Users.str(element.getAsJsonObject(), "id").equals(call.param("good_id"))) {
                good = element.getAsJsonObject();
            }
        }
        return submit(call, kind, good, "2");
    }

    /**
     * Stores the order unpaid, once the user could pay it; a gold exchange (kind 4, paid in ST) is
     * done at once and answers no data.
     */
    private static JsonObject submit(Call call, int kind, JsonObject good, String idDi) {
        String uid = Users.str(call.requireUser(), "user_id");
        Backend b = call.backend;
        if (good == null) {
            return Call.fail(1, "商品不存在");
        }
        String payMethod = call.param("pay_method");
        if (!("," + payMethods(String.valueOf(kind)) + ",").contains("," + payMethod + ",")) {
            return Call.fail(1, "不支持该支付方式");
        }
        JsonObject address = null;
        for (JsonElement element : b.list("addresses")) {
            JsonObject a = element.getAsJsonObject();
            if (Users.str(a, "id").equals(call.param("address_id")) && Users.str(a, "uid").equals(uid)) {
                address = a;
            }
        }
        if (address == null) {
            return Call.fail(1, "请选择收货地址");
        }
        JsonObject limits = good.has("bag_res") ? good.getAsJsonObject("bag_res") : good;
        if (!Users.str(limits, "max_count_person").isEmpty()
                && sold(b, uid, kind, Users.str(good, "id")) >= Integer.parseInt(Users.str(limits, "max_count_person"))) {
            return Call.fail(1, "已达个人限购数量");
        }
        if (!Users.str(limits, "max_count_all").isEmpty()
                && sold(b, null, kind, Users.str(good, "id")) >= Integer.parseInt(Users.str(limits, "max_count_all"))) {
            return Call.fail(1, "已达平台限购数量");
        }
        JsonObject order = new JsonObject();
        order.addProperty("no", "ST" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", b.list("st_orders").size() + 1));
        order.addProperty("uid", uid);
        order.addProperty("kind", kind);
        order.addProperty("good_id", Users.str(good, "id"));
        order.add("good", good.deepCopy());
        order.addProperty("consignee", Users.str(address, "consignee"));
        order.addProperty("contact_number", Users.str(address, "contact_number"));
        order.addProperty("address", Users.str(address, "province") + Users.str(address, "city") + Users.str(address, "county") + Users.str(address, "detail_address"));
        order.addProperty("id_di", idDi);
        order.addProperty("status_id", "1");
        order.addProperty("pay_method", payMethod);
        order.addProperty("price", "");
        order.addProperty("stt", "0");
        order.addProperty("ticket", Users.str(good, "ticket"));
        order.addProperty("trade_no", "");
        order.addProperty("pay_time", "");
        order.addProperty("create_time", Users.now());
        order.addProperty("express_company", "");
        order.addProperty("express_number", "");
        String refused = refusal(b, order, payMethod);
        if (refused != null) {
            return Call.fail(1, refused);
        }
        if (kind == 4) {
            b.list("st_orders").add(order);
            settle(b, order, payMethod);
            return Call.ok("兑换成功", null);
        }
        b.list("st_orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", Users.str(order, "no"));
        data.addProperty("pay_method", payMethod);
        return Call.ok(data);
    }

    /** JlSt/stBuyPay and NewApi/stBuyGoldPay: balance and ST are taken at once; alipay and wxpay get pay parameters. */
    private static JsonObject pay(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        Backend b = call.backend;
        JsonObject order = order(b, call.param("order_id"));
        boolean gold = call.route.equals("NewApi/stBuyGoldPay");
        if (order == null || !Users.str(order, "uid").equals(uid) || (order.get("kind").getAsInt() == 3) != gold) {
            return Call.fail(1, "订单不存在");
        }
        if (!Users.str(order, "status_id").equals("1")) {
            return Call.fail(1, "订单已支付");
        }
        String payMethod = call.param("pay_method");
        if (!("," + payMethods(Users.str(order, "kind")) + ",").contains("," + payMethod + ",")) {
            return Call.fail(1, "不支持该支付方式");
        }
        String refused = refusal(b, order, payMethod);
        if (refused != null) {
            return Call.fail(1, refused);
        }
        if (payMethod.equals("balance") || payMethod.equals("st")) {
            settle(b, order, payMethod);
            return Call.ok("支付成功", null);
        }
        order.addProperty("pay_pending", payMethod);
        BigDecimal price = price(order, payMethod);
        JsonObject data = new JsonObject();
        if (payMethod.equals("alipay")) {
            // Alipay's app SDK expects a signed order string carrying app_id, method, biz_content,
            // sign and its other fixed fields. Here the parameters are only the order number, the
            // amount and the good's names, unsigned, and no request is made to Alipay.
            data.addProperty("pay_parameters", "out_trade_no=" + Users.str(order, "no") + "&total_amount=" + Wallet.text(price)
                    + "&subject=" + Users.str(order.getAsJsonObject("good"), "names"));
        } else {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WX_APP_ID");
            req.addProperty("partnerid", "1000000001");
            // In WeChat Pay the prepayid is the one WeChat returns from its unified order call
            // before the app pays. Here it is made up locally from the order number, with no call
            // to WeChat.
            req.addProperty("prepayid", "wx" + Users.str(order, "no"));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", Users.str(order, "no"));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs the sorted request fields with the merchant key, using MD5 or
            // HMAC-SHA256. This stub's sign is only the hex of Java's String.hashCode over the
            // order number followed by the price text.
            req.addProperty("sign", Integer.toHexString((Users.str(order, "no") + Wallet.text(price)).hashCode()));
            data.addProperty("pay_parameters", req.toString());
        }
        return Call.ok(data);
    }

    private static JsonObject order(Backend b, String no) {
        for (JsonElement element : b.list("st_orders")) {
            if (Users.str(element.getAsJsonObject(), "no").equals(no)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price in pay_method's unit: ST for st (kind 4: its st), else rmb; less the deduction chosen. */
    private static BigDecimal price(JsonObject order, String payMethod) {
        JsonObject good = order.getAsJsonObject("good");
        boolean di = Users.str(order, "id_di").equals("1");
        if (payMethod.equals("st")) {
            return Wallet.amount(good, "st").subtract(di ? Wallet.amount(good, "st_di") : BigDecimal.ZERO);
        }
        return Wallet.amount(good, "rmb").subtract(di ? Wallet.amount(good, "rmb_di") : BigDecimal.ZERO);
    }

    /** The STT the deduction takes (none when not chosen). */
    private static BigDecimal stt(JsonObject order, String payMethod) {
        if (!Users.str(order, "id_di").equals("1")) {
            return BigDecimal.ZERO;
        }
        return Wallet.amount(order.getAsJsonObject("good"), payMethod.equals("st") ? "st_di_stt" : "rmb_di_stt");
    }

    /** Coupons the order takes: every kind but the coupon goods, which give them. */
    private static boolean takesTickets(JsonObject order) {
        return order.get("kind").getAsInt() != 2;
    }

    /** Why the user can't pay the order this way, or null. */
    private static String refusal(Backend b, JsonObject order, String payMethod) {
        String uid = Users.str(order, "uid");
        BigDecimal price = price(order, payMethod);
        if (payMethod.equals("balance") && Wallet.get(b, uid, "balance").compareTo(price) < 0) {
            return "余额不足";
        }
        if (payMethod.equals("st") && Wallet.get(b, uid, "st").compareTo(price) < 0) {
            return "ST不足";
        }
        if (takesTickets(order) && Wallet.get(b, uid, "ticket").compareTo(Wallet.amount(order, "ticket")) < 0) {
            return "福利券不足";
        }
        if (Wallet.get(b, uid, "use_zt").compareTo(stt(order, payMethod)) < 0) {
            return "STT不足";
        }
        return null;
    }

    /**
     * Pays the order: its price from the balance or ST (none for alipay and wxpay, paid outside),
     * the STT deduction, the coupons taken or given, the locked STT (and a gold pack's locked ST)
     * given; then the order is paid (kind 4: not shipped).
     */
    private static void settle(Backend b, JsonObject order, String payMethod) {
        String uid = Users.str(order, "uid");
        JsonObject good = order.getAsJsonObject("good");
        int kind = order.get("kind").getAsInt();
        String what = KIND_NAMES[kind] + "：" + Users.str(good, "names");
        BigDecimal price = price(order, payMethod);
        BigDecimal stt = stt(order, payMethod);
        if (payMethod.equals("balance")) {
            Wallet.add(b, uid, "balance", price.negate(), "ST商城" + what, "mall");
        } else if (payMethod.equals("st")) {
            Wallet.add(b, uid, "st", price.negate(), "ST商城" + what, "mall");
        }
        if (stt.signum() > 0) {
            Wallet.add(b, uid, "use_zt", stt.negate(), "STT抵扣：" + Users.str(good, "names"), "mall");
        }
        BigDecimal ticket = Wallet.amount(order, "ticket");
        if (ticket.signum() > 0) {
            Wallet.add(b, uid, "ticket", takesTickets(order) ? ticket.negate() : ticket, what, "mall");
        }
        BigDecimal lockStt = Wallet.amount(good.has("bag_res") ? good.getAsJsonObject("bag_res") : good, "lock_stt");
        if (lockStt.signum() > 0) {
            Wallet.add(b, uid, "lock_zt", lockStt, "购买赠送：" + Users.str(good, "names"), "mall");
        }
        if (kind == 3 && Wallet.amount(good, "lock_st").signum() > 0) {
            Wallet.add(b, uid, "lock_st", Wallet.amount(good, "lock_st"), "购买赠送：" + Users.str(good, "names"), "mall");
        }
        order.remove("pay_pending");
        order.addProperty("pay_method", payMethod);
        order.addProperty("price", Wallet.text(price));
        order.addProperty("stt", Wallet.text(stt));
        order.addProperty("status_id", kind == 4 ? "1" : "2");
        order.addProperty("trade_no", "P" + Users.str(order, "no").substring(2));
        order.addProperty("pay_time", Users.now());
    }

    // ---- order lists

    /** A user's (uid null: everyone's) orders of a kind, newest first. */
    private static List<JsonObject> orders(Backend b, String uid, int kind) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : b.list("st_orders")) {
            JsonObject order = element.getAsJsonObject();
            if ((uid == null || Users.str(order, "uid").equals(uid)) && order.get("kind").getAsInt() == kind) {
                orders.add(0, order);
            }
        }
        return orders;
    }

    private static String methodName(String payMethod) {
        switch (payMethod) {
            case "balance":
                return "余额";
            case "st":
                return "ST";
            case "alipay":
                return "支付宝";
            case "wxpay":
                return "微信";
            default:
                return payMethod;
        }
    }

    /** The fields every order list shows. */
    private static JsonObject row(JsonObject order) {
        JsonObject good = order.getAsJsonObject("good");
        boolean paid = !Users.str(order, "trade_no").isEmpty();
        JsonObject row = new JsonObject();
        for (String field : new String[]{"no", "status_id", "ticket", "consignee", "contact_number", "address", "trade_no",
                "pay_time", "express_company", "express_number"}) {
            row.addProperty(field, Users.str(order, field));
        }
        String method = Users.str(order, "pay_method");
        row.addProperty("pay_method", paid ? methodName(method) : "未支付");
        row.addProperty("pay_method_unit", method.equals("st") ? "ST" : "元");
        row.addProperty("price", paid ? Users.str(order, "price") : Wallet.text(price(order, method)));
        JsonObject shop = new JsonObject();
        shop.addProperty("img", Users.str(good, "img"));
        shop.addProperty("names", Users.str(good, "names"));
        shop.addProperty("rmb", Users.str(good, "rmb"));
        shop.addProperty("ticket", Users.str(good, "ticket"));
        row.add("shop", shop);
        return row;
    }

    private static JsonObject stOrderList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonArray all = new JsonArray();
        for (JsonObject order : orders(call.backend, uid, call.param("type").equals("2") ? 2 : 1)) {
            JsonObject row = row(order);
            JsonObject good = order.getAsJsonObject("good");
            row.addProperty("price_real", Users.str(row, "price"));
            row.addProperty("lock_zt_num", Users.str(order, "stt"));
            if (good.has("bag_res")) {
                row.addProperty("lock_stt", Users.str(good.getAsJsonObject("bag_res"), "lock_stt"));
                row.addProperty("st_bag_name", Users.str(good.getAsJsonObject("bag_res"), "name"));
            } else {
                row.addProperty("lock_stt", "0");
                row.addProperty("st_bag_name", "");
            }
            all.add(row);
        }
        return page(call, all);
    }

    private static JsonObject goldOrderList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonArray all = new JsonArray();
        for (JsonObject order : orders(call.backend, uid, 3)) {
            JsonObject row = row(order);
            JsonObject good = order.getAsJsonObject("good");
            row.addProperty("gold", Users.str(good, "gold_num"));
            row.addProperty("gold_price", goldPrice(call.backend));
            row.addProperty("lock_st", Users.str(good, "lock_st"));
            row.addProperty("lock_stt", Users.str(good, "lock_stt"));
            all.add(row);
        }
        return page(call, all);
    }

    private static JsonObject goldExchangeList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonArray all = new JsonArray();
        for (JsonObject order : orders(call.backend, uid, 4)) {
            JsonObject row = row(order);
            JsonObject good = order.getAsJsonObject("good");
            row.addProperty("st", Users.str(good, "st"));
            row.addProperty("gold", Users.str(good, "gold"));
            row.addProperty("gold_price", goldPrice(call.backend));
            row.addProperty("status_name", Users.str(order, "status_id").equals("2") ? "已发货" : "未发货");
            all.add(row);
        }
        return page(call, all);
    }
}
