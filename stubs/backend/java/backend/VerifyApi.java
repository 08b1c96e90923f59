package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Real-name verification, and the packs the user owns.
 *
 * Verifications (state map "verifications", seeded in wallet.json): user id to {verify_status "0"
 * none / "1" pending / "2" passed / "3" failed, card_name, card_number, id_card_front and
 * id_card_backend (URLs of the uploaded photos), verify_why}. User/check stores one pending; the
 * operator's pass or fail reviews it. User/userVerifyStatusAndSubUser (WalletApi) and the team's
 * badges (TeamApi) read the status through status().
 *
 * Packs: a welfare pack (kind 1) or a gold pack (kind 3) is the user's once its ST mall order is
 * paid (state list "st_orders", see StMallApi), and the seeded ones ("owned_packs", records of the
 * orders' form). What a pack has released so far is its released_days (welfare pack) or
 * released_st (gold pack); nothing here releases more, so a bought pack has released none.
 */
public final class VerifyApi {


    static void register(Backend b) {
        b.route("User/check", VerifyApi::check);
        b.route("NewApi/getBagList", VerifyApi::bagList);
        b.route("NewApi/goldMoveList", VerifyApi::goldList);
    }

    /** The operator passes a user's pending verification; false when none is pending. */
    public static boolean pass(String uid) {
        return review(uid, "2", "");
    }

    /** The operator turns down a user's pending verification with a reason; false when none is pending. */
    public static boolean fail(String uid, String reason) {
        return review(uid, "3", reason);
    }

    /** A field of a user's stored verification, "" when none. */
    public static String stored(String uid, String field) {
        Backend b = Backend.get();
        synchronized (b) {
            JsonObject verification = b.map("verifications").getAsJsonObject(uid);
            return verification == null ? "" : Users.str(verification, field);
        }
    }

    private static boolean review(String uid, String status, String why) {
        Backend b = Backend.get();
        synchronized (b) {
            if (!status(b, uid).equals("1")) {
                return false;
            }
            JsonObject verification = b.map("verifications").getAsJsonObject(uid);
            verification.addProperty("verify_status", status);
            verification.addProperty("verify_why", why);
            return true;
        }
    }

    /** A user's verification status: "0" none, "1" pending, "2" passed, "3" failed. */
    static String status(Backend b, String uid) {
        JsonObject verification = b.map("verifications").getAsJsonObject(uid);
        return verification == null || Users.str(verification, "verify_status").isEmpty() ? "0" : Users.str(verification, "verify_status");
    }

    /** Stores the name, the number and both photos, pending review. */
    private static JsonObject check(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        String status = status(call.backend, uid);
        if (status.equals("1")) {
            return Call.fail(1, "实名认证审核中，请耐心等待");
        }
        if (status.equals("2")) {
            return Call.fail(1, "您已通过实名认证");
        }
        if (call.param("truename").isEmpty() || call.param("card_number").isEmpty()) {
            return Call.fail(1, "请填写姓名和身份证号");
        }
        byte[] front = call.files.get("id_card_front");
        byte[] back = call.files.get("id_card_backend");
        if (front == null || front.length == 0 || back == null || back.length == 0) {
            return Call.fail(1, "请上传身份证正反面照片");
        }
        JsonObject verification = new JsonObject();
        verification.addProperty("verify_status", "1");
        verification.addProperty("card_name", call.param("truename"));
        verification.addProperty("card_number", call.param("card_number"));
        verification.addProperty("id_card_front", upload(call, uid, "id_card_front"));
        verification.addProperty("id_card_backend", upload(call, uid, "id_card_backend"));
        verification.addProperty("verify_why", "");
        verification.addProperty("submit_time", Users.now());
        call.backend.map("verifications").add(uid, verification);
        return Call.ok("提交成功，请等待审核", null);
    }

    /** Keeps an uploaded file where the backend serves it; its URL. */
    private static String upload(Call call, String uid, String field) {
        String name = call.fileNames.get(field);
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "upload/idcard/" + uid + "_" + field + "_" + System.currentTimeMillis() + ext;
        call.backend.uploads.put(path, call.files.get(field));
        return Users.image(path);
    }

    // ---- owned packs

    /** A user's packs of a kind: the paid orders (newest first), then the seeded ones. */
    private static List<JsonObject> owned(Backend b, String uid, int kind) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonArray source : new JsonArray[]{b.list("st_orders"), b.list("owned_packs")}) {
            List<JsonObject> part = new ArrayList<>();
            for (JsonElement element : source) {
                JsonObject order = element.getAsJsonObject();
                String statusId = Users.str(order, "status_id");
                boolean paid = statusId.equals("2") || statusId.equals("3") || !Users.str(order, "trade_no").isEmpty();
                if (Users.str(order, "uid").equals(uid) && order.get("kind").getAsInt() == kind && paid) {
                    part.add(0, order);
                }
            }
            packs.addAll(part);
        }
        return packs;
    }

    private static void endStatus(JsonObject row, boolean active) {
        row.addProperty("end_status", active ? "2" : "3");
        row.addProperty("end_status_name", active ? "使用中" : "已失效");
    }

    /** The welfare packs: daily and total output, the days left. */
    private static JsonObject bagList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : owned(call.backend, uid, 1)) {
            JsonObject bag = order.getAsJsonObject("good").getAsJsonObject("bag_res");
            int left = Math.max(0, Wallet.amount(bag, "release_day").intValue() - Wallet.amount(order, "released_days").intValue());
            JsonObject row = new JsonObject();
            row.addProperty("id", Users.str(order, "no"));
            row.addProperty("no", Users.str(order, "no"));
            row.addProperty("st_bag_bid", Users.str(bag, "id"));
            row.addProperty("st_bag_name", Users.str(bag, "name"));
            row.addProperty("day_st", Users.str(bag, "release_st"));
            row.addProperty("total_st", Users.str(bag, "active_st"));
            row.addProperty("surplus_days", String.valueOf(left));
            row.addProperty("type", "1");
            row.addProperty("type_name", "福利包");
            row.addProperty("create_time", Users.str(order, "pay_time"));
            endStatus(row, left > 0);
            rows.add(row);
        }
        return Call.okList(call.page(rows));
    }

    /** The gold packs: the gold, the locked ST given, how much of it is released and left. */
    private static JsonObject goldList(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : owned(call.backend, uid, 3)) {
            JsonObject good = order.getAsJsonObject("good");
            BigDecimal released = Wallet.amount(order, "released_st");
            BigDecimal left = Wallet.amount(good, "lock_st").subtract(released).max(BigDecimal.ZERO);
            JsonObject row = new JsonObject();
            row.addProperty("no", Users.str(order, "no"));
            row.addProperty("good_name", Users.str(good, "names"));
            row.addProperty("img", Users.str(good, "img"));
            row.addProperty("gold", Users.str(good, "gold_num"));
            row.addProperty("lock_st", Users.str(good, "lock_st"));
            row.addProperty("already_re_st", Wallet.text(released));
            row.addProperty("surplus_st", Wallet.text(left));
            row.addProperty("type_name", "黄金福利包");
            row.addProperty("create_time", Users.str(order, "pay_time"));
            endStatus(row, left.signum() > 0);
            rows.add(row);
        }
        return Call.okList(call.page(rows));
    }
}
