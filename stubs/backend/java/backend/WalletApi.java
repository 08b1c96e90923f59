package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Assets and wallet: 共享值, the STT accounts, coupons, the ST wallet and transfers, logs, rewarded videos.
 * The rewarded-video ladder (state map "videos": user id to {number, last_time}) advances only on the
 * ad network's server-side callback (NewCallback/qqAdverReward), never on a call of the app; its
 * settings are "video_config". The transfer fee rate is "transfer_rate", the 米粒 pool "mili_pool".
 */
public final class WalletApi {

    static void register(Backend b) {
        b.route("User/getUserVs", WalletApi::userVs);
        b.route("User/userVerifyStatusAndSubUser", WalletApi::verifyStatus);
        b.route("NewCallback/qqAdverIsSee", WalletApi::videos);
        b.route("NewCallback/qqAdverReward", WalletApi::videoReward);
        b.route("User/ztNumber", WalletApi::ztNumber);
        b.route("User/getZtLog", WalletApi::ztLog);
        b.route("User/getConsumerCoupon", WalletApi::coupon);
        b.route("User/getConsumerCouponList", WalletApi::couponLog);
        b.route("User/getMili", WalletApi::mili);
        b.route("User/getVsLog", WalletApi::vsLog);
        b.route("NewApi/sransferRate", WalletApi::transferRate);
        b.route("NewApi/subTransfer", WalletApi::transfer);
        b.route("User/getBounusLog", WalletApi::bonusLog);
    }

    /**
     * The ad network's server-side verification of a watched rewarded video: credits the next slot
     * of the user's ladder. False when the signature is wrong, the transaction was credited before,
     * the user is unknown, the ladder is done or the spacing has not passed.
     */
    public static boolean videoWatched(String userId, String transId, String sign) {
        Backend b = Backend.get();
        synchronized (b) {
            JsonObject config = b.map("video_config");
            JsonObject done = b.map("video_trans");
            if (!sha256(transId + Users.str(config, "callback_secret")).equals(sign) || done.has(transId)
                    || Users.byId(b, userId) == null) {
                return false;
            }
            JsonObject video = video(b, userId);
            int number = video.get("number").getAsInt();
            long now = System.currentTimeMillis() / 1000;
            if (number >= config.get("video_adver_number").getAsInt()
                    || now - video.get("last_time").getAsLong() < config.get("video_adver_space_time").getAsLong()) {
                return false;
            }
            done.addProperty(transId, userId);
            video.addProperty("number", number + 1);
            video.addProperty("last_time", now);
            for (JsonElement slot : config.getAsJsonArray("second")) {
                if (Users.str(slot.getAsJsonObject(), "num").equals(String.valueOf(number + 1))) {
                    Wallet.add(b, userId, "vs", new BigDecimal(Users.str(slot.getAsJsonObject(), "vs_num")), "观看视频奖励", "video");
                }
            }
            return true;
        }
    }

    /** How many slots of the ladder a user has done. */
    public static int videosDone(String userId) {
        Backend b = Backend.get();
        synchronized (b) {
            return video(b, userId).get("number").getAsInt();
        }
    }

    private static JsonObject video(Backend b, String uid) {
        JsonObject videos = b.map("videos");
        if (!videos.has(uid)) {
            JsonObject video = new JsonObject();
            video.addProperty("number", 0);
            video.addProperty("last_time", 0);
            videos.add(uid, video);
        }
        return videos.getAsJsonObject(uid);
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject videoReward(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("isValid", videoWatched(call.param("userid"), call.param("transid"), call.param("sign")));
        return body;
    }

    private static JsonObject videos(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonObject config = call.backend.map("video_config");
        JsonObject video = video(call.backend, uid);
        JsonObject data = new JsonObject();
        int number = video.get("number").getAsInt();
        data.addProperty("is_kan", number >= config.get("video_adver_number").getAsInt() ? 1 : 0);
        data.addProperty("number", number);
        data.addProperty("last_time", video.get("last_time").getAsLong());
        data.addProperty("uid", uid);
        for (String key : new String[]{"video_adver_number", "video_adver_space_time", "qq_advert_aid"}) {
            data.addProperty(key, Users.str(config, key));
        }
        data.add("second", config.getAsJsonArray("second").deepCopy());
        return Call.ok(data);
    }

    private static JsonObject userVs(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        return Call.ok(new JsonPrimitive(Wallet.text(Wallet.get(call.backend, uid, "vs"))));
    }

    private static JsonObject verifyStatus(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        int sub = 0;
        int verifiedSub = 0;
        for (JsonElement element : call.backend.list("users")) {
            if (Users.str(element.getAsJsonObject(), "referrer").equals(uid)) {
                sub++;
                if (VerifyApi.status(call.backend, Users.str(element.getAsJsonObject(), "user_id")).equals("2")) {
                    verifiedSub++;
                }
            }
        }
        JsonObject verification = call.backend.map("verifications").getAsJsonObject(uid);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"card_name", "card_number", "id_card_front", "id_card_backend"}) {
            info.addProperty(key, verification == null ? "" : Users.str(verification, key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("verify_status", VerifyApi.status(call.backend, uid));
        data.addProperty("verifySubuser", String.valueOf(verifiedSub));
        data.addProperty("subUser", String.valueOf(sub));
        data.addProperty("verify_info", info.toString());
        data.addProperty("verify_why", verification == null ? "" : Users.str(verification, "verify_why"));
        return Call.ok(data);
    }

    private static JsonObject ztNumber(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"use_zt", "lock_zt", "save_zt", "save_zt_proceeds"}) {
            data.addProperty(field, Wallet.text(Wallet.get(call.backend, uid, field)));
        }
        data.addProperty("all_save_zt", Wallet.text(Wallet.get(call.backend, uid, "save_zt").subtract(Wallet.get(call.backend, uid, "save_zt_proceeds"))));
        return Call.ok(data);
    }

    /** A page (page from 1, limit default 10) of a field's log lines, each made by row. */
    private interface Row {
        JsonObject of(JsonObject log);
    }

    private static JsonArray page(Call call, List<JsonObject> logs, Row row) {
        JsonArray list = new JsonArray();
        for (JsonObject log : call.page(logs)) {
            list.add(row.of(log));
        }
        return list;
    }

    private static JsonObject line(JsonObject log, String text) {
        JsonObject line = new JsonObject();
        line.addProperty(text, Users.str(log, "exp"));
        line.addProperty("create_time", Users.str(log, "create_time"));
        return line;
    }

    private static String minusIsOne(JsonObject log) {
        return Users.str(log, "sign").equals("-") ? "1" : "0";
    }

    private static JsonObject ztLog(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        String type = call.param("type");
        String field = type.equals("2") ? "lock_zt" : type.equals("3") ? "save_zt" : "use_zt";
        return Call.ok(page(call, Wallet.logs(call.backend, uid, field), new Row() {
            @Override
            public JsonObject of(JsonObject log) {
                JsonObject line = line(log, "mark");
                line.addProperty("is_inc", minusIsOne(log));
                line.addProperty("zt_num", Users.str(log, "num"));
                return line;
            }
        }));
    }

    private static JsonObject coupon(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        return Call.ok(new JsonPrimitive(Wallet.text(Wallet.get(call.backend, uid, "coupon"))));
    }

    private static JsonObject couponLog(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        return Call.ok(page(call, Wallet.logs(call.backend, uid, "coupon"), new Row() {
            @Override
            public JsonObject of(JsonObject log) {
                JsonObject line = line(log, "mark");
                line.addProperty("type", minusIsOne(log));
                line.addProperty("coupon_money", Users.str(log, "num"));
                return line;
            }
        }));
    }

    private static JsonObject mili(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonObject pool = call.backend.map("mili_pool");
        JsonObject data = new JsonObject();
        data.addProperty("number", Users.str(pool, "number"));
        data.addProperty("jc_money", Users.str(pool, "jc_money"));
        data.addProperty("mili_number", Wallet.text(Wallet.get(call.backend, uid, "mili")));
        data.addProperty("share_money", Wallet.text(Wallet.get(call.backend, uid, "mili_bonus")));
        return Call.ok(data);
    }

    /** 共享值 lines: a credit pays dividends for bonus_days days from its day; bonus_end once they are over. */
    private static JsonObject vsLog(final Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        final int days = call.backend.map("video_config").get("bonus_days").getAsInt();
        return Call.ok(page(call, Wallet.logs(call.backend, uid, "vs"), new Row() {
            @Override
            public JsonObject of(JsonObject log) {
                JsonObject line = line(log, "mark");
                boolean credit = Users.str(log, "sign").equals("+");
                int passed = 0;
                try {
                    long made = new SimpleDateFormat("yyyy-MM-dd").parse(Users.str(log, "create_time")).getTime();
                    passed = (int) Math.min(days, (System.currentTimeMillis() - made) / 86400000L);
                } catch (ParseException e) {
                    passed = 0;
                }
                line.addProperty("type", minusIsOne(log));
                line.addProperty("vs_num", Users.str(log, "num"));
                line.addProperty("bonus_day", credit ? passed : 0);
                line.addProperty("all_bonus_day", credit ? days : 0);
                line.addProperty("bonus_end", !credit || passed >= days ? "1" : "0");
                return line;
            }
        }));
    }

    /** The amount asked for, or a failure when it is no positive number. */
    private static BigDecimal amount(Call call) {
        try {
            BigDecimal num = new BigDecimal(call.param("num"));
            if (num.signum() > 0) {
                return num;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw Call.failure(1, "请输入正确的转出数量");
    }

    private static BigDecimal fee(Call call, BigDecimal num) {
        return num.multiply(new BigDecimal(Users.str(call.backend.map("transfer_rate"), "rate"))).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject transferRate(Call call) {
        call.requireUser();
        BigDecimal num = amount(call);
        BigDecimal fee = fee(call, num);
        JsonObject data = new JsonObject();
        data.addProperty("rate_num", Wallet.text(fee));
        data.addProperty("get_num", Wallet.text(num.add(fee)));
        return Call.ok(data);
    }

    private static JsonObject transfer(Call call) {
        JsonObject user = call.requireUser();
        String uid = Users.str(user, "user_id");
        BigDecimal num = amount(call);
        JsonObject to = Users.byPhone(call.backend, call.param("phone"));
        if (to == null) {
            return Call.fail(1, "转入账号不存在");
        }
        if (Users.str(to, "user_id").equals(uid)) {
            return Call.fail(1, "不能转给自己");
        }
        BigDecimal fee = fee(call, num);
        if (Wallet.get(call.backend, uid, "st").compareTo(num.add(fee)) < 0) {
            return Call.fail(1, "ST余额不足");
        }
        Wallet.add(call.backend, uid, "st", num.add(fee).negate(), "转出至" + Users.str(to, "phone") + "（手续费" + Wallet.text(fee) + "）", "transfer");
        Wallet.add(call.backend, Users.str(to, "user_id"), "st", num, Users.str(user, "phone") + "转入", "transfer");
        return Call.ok("转账成功", null);
    }

    /** Type 0 dividends and 1 withdrawals (balance lines of those kinds), 2 the balance, 3 the new balance. */
    private static JsonObject bonusLog(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        String type = call.param("type");
        List<JsonObject> logs = type.equals("3") ? Wallet.logs(call.backend, uid, "new_balance")
                : Wallet.logs(call.backend, uid, "balance", type.equals("0") ? "bonus" : type.equals("1") ? "withdraw" : null);
        return Call.ok(page(call, logs, new Row() {
            @Override
            public JsonObject of(JsonObject log) {
                JsonObject line = line(log, "exp");
                line.addProperty("sign", Users.str(log, "sign"));
                line.addProperty("bonus_money", Users.str(log, "num"));
                return line;
            }
        }));
    }
}
