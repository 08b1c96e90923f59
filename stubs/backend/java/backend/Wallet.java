package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each user's amounts (state map "wallets": user id to {field: amount}) and the log of their
 * changes (state list "wallet_logs"). Fields: balance (余额), st and lock_st (ST wallet), ticket
 * (福利券), use_zt, lock_zt and save_zt (the STT accounts), coupon (消费券), vs (共享值), point
 * (积分). A field a user has never had reads as 0. A log line may carry a kind telling where the
 * change came from (e.g. "mall" for the ST mall's orders), so that one field's log can be shown in
 * parts.
 */
final class Wallet {

    static BigDecimal get(Backend b, String uid, String field) {
        JsonObject wallet = b.map("wallets").getAsJsonObject(uid);
        return wallet == null || !wallet.has(field) ? BigDecimal.ZERO : wallet.get(field).getAsBigDecimal();
    }

    /** Adds delta (negative to take) to a field and logs it with its description. */
    static void add(Backend b, String uid, String field, BigDecimal delta, String exp) {
        add(b, uid, field, delta, exp, "");
    }

    /** As add, with the kind of change in the log line. */
    static void add(Backend b, String uid, String field, BigDecimal delta, String exp, String kind) {
        JsonObject wallets = b.map("wallets");
        if (!wallets.has(uid)) {
            wallets.add(uid, new JsonObject());
        }
        wallets.getAsJsonObject(uid).addProperty(field, get(b, uid, field).add(delta));
        JsonObject log = new JsonObject();
        log.addProperty("uid", uid);
        log.addProperty("field", field);
        log.addProperty("exp", exp);
        log.addProperty("sign", delta.signum() < 0 ? "-" : "+");
        log.addProperty("num", text(delta.abs()));
        log.addProperty("kind", kind);
        log.addProperty("create_time", Users.now());
        b.list("wallet_logs").add(log);
    }

    /** A field's log, newest first. */
    static List<JsonObject> logs(Backend b, String uid, String field) {
        return logs(b, uid, field, null);
    }

    /** A field's log lines of one kind (all kinds when kind is null), newest first. */
    static List<JsonObject> logs(Backend b, String uid, String field, String kind) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement element : b.list("wallet_logs")) {
            JsonObject log = element.getAsJsonObject();
            if (Users.str(log, "uid").equals(uid) && Users.str(log, "field").equals(field)
                    && (kind == null || kind.equals(Users.str(log, "kind")))) {
                logs.add(0, log);
            }
        }
        return logs;
    }

    /** A stored record's amount field; empty reads as 0. */
    static BigDecimal amount(JsonObject record, String field) {
        String value = Users.str(record, field);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** An amount as the app shows it: no trailing zeros. */
    static String text(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
