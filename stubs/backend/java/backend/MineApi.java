package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * The personal centre: the endpoints MyFragment and its settings call. Each user's own figures are
 * in the state map "mine" (user id to {exp, user_level, agent_level, travel_auth, tb_uid,
 * wx_openid}; a user without an entry has none of them), the levels in the list "user_groups", the
 * earnings in the list "incomes".
 */
final class MineApi {

    static void register(Backend b) {
        b.route("UserBalanceRecord/statistics2", MineApi::statistics);
        b.route("User/expMsg", MineApi::expMsg);
        b.route("UserGroup/getGroupList", MineApi::groupList);
        b.route("User/getUserPoint", MineApi::userPoint);
        b.route("User/getUserLevel", MineApi::userLevel);
        b.route("User/isTrvelAuth", MineApi::travelAuth);
        b.route("User/whetherBindingTaobao", MineApi::whetherBindingTaobao);
        b.route("User/bindingTaobao", MineApi::bindTaobao);
        b.route("User/whetherBindingWx", MineApi::whetherBindingWx);
        b.route("User/bindingWx", MineApi::bindWx);
        b.route("User/whetherBindingAuthCode", MineApi::whetherBindingInviter);
        b.route("UserAccount/checkRegisterOauth", MineApi::checkOauth);
    }

    /** The user's own figures, created empty when the user has none yet. */
    private static JsonObject mine(Backend b, JsonObject user) {
        JsonObject all = b.map("mine");
        String uid = Users.str(user, "user_id");
        if (!all.has(uid)) {
            all.add(uid, new JsonObject());
        }
        return all.getAsJsonObject(uid);
    }

    private static String num(JsonObject object, String field, String def) {
        String value = Users.str(object, field);
        return value.isEmpty() ? def : value;
    }

    /** The balance, the experience and the earnings: in all, today, this month and last month. */
    private static JsonObject statistics(Call call) {
        JsonObject user = call.requireUser();
        String uid = Users.str(user, "user_id");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        String today = day.format(new Date());
        String thisMonth = month.format(new Date());
        String lastMonth = month.format(last.getTime());
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal ofToday = BigDecimal.ZERO;
        BigDecimal ofMonth = BigDecimal.ZERO;
        BigDecimal ofLastMonth = BigDecimal.ZERO;
        for (JsonElement element : call.backend.list("incomes")) {
            JsonObject income = element.getAsJsonObject();
            if (!Users.str(income, "uid").equals(uid)) {
                continue;
            }
            BigDecimal money = new BigDecimal(Users.str(income, "money"));
            String time = Users.str(income, "create_time");
            all = all.add(money);
            if (time.startsWith(today)) {
                ofToday = ofToday.add(money);
            }
            if (time.startsWith(thisMonth)) {
                ofMonth = ofMonth.add(money);
            }
            if (time.startsWith(lastMonth)) {
                ofLastMonth = ofLastMonth.add(money);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("exp", num(mine(call.backend, user), "exp", "0"));
        data.addProperty("balance", Wallet.text(Wallet.get(call.backend, uid, "balance")));
        data.addProperty("amount", Wallet.text(all));
        data.addProperty("amount_today", Wallet.text(ofToday));
        data.addProperty("amount_current", Wallet.text(ofMonth));
        data.addProperty("amount_last", Wallet.text(ofLastMonth));
        return Call.ok(data);
    }

    /** The user's experience and what the user's level asks to go up. */
    private static JsonObject expMsg(Call call) {
        JsonObject user = call.requireUser();
        String upgrade = "0";
        for (JsonElement group : call.backend.list("user_groups")) {
            if (Users.str(group.getAsJsonObject(), "group_id").equals(Users.str(user, "group_id"))) {
                upgrade = Users.str(group.getAsJsonObject(), "upgrade_exp");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_exp", num(mine(call.backend, user), "exp", "0"));
        data.addProperty("upgrade_exp", upgrade);
        return Call.ok(data);
    }

    private static JsonObject groupList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement group : call.backend.list("user_groups")) {
            JsonObject item = new JsonObject();
            item.addProperty("group_id", Users.str(group.getAsJsonObject(), "group_id"));
            item.addProperty("title", Users.str(group.getAsJsonObject(), "title"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    private static JsonObject userPoint(Call call) {
        JsonObject user = call.requireUser();
        return Call.ok(new JsonPrimitive(Wallet.text(Wallet.get(call.backend, Users.str(user, "user_id"), "point"))));
    }

    /**
     * The VIP and agent levels; for the VIP screen also the invite code, the 共享值, the bonus days
     * of the user's VIP level and the earnings in all.
     */
    private static JsonObject userLevel(Call call) {
        JsonObject user = call.requireUser();
        JsonObject mine = mine(call.backend, user);
        String uid = Users.str(user, "user_id");
        JsonObject data = new JsonObject();
        data.addProperty("user_level", num(mine, "user_level", "0"));
        data.addProperty("agent_level", num(mine, "agent_level", "0"));
        data.addProperty("auth_code", Users.str(user, "auth_code"));
        data.addProperty("valueSharing", Wallet.text(Wallet.get(call.backend, uid, "vs")));
        data.addProperty("day", TeamApi.sendDays(call.backend, num(mine, "user_level", "0")));
        BigDecimal bouns = BigDecimal.ZERO;
        for (JsonElement income : call.backend.list("incomes")) {
            if (Users.str(income.getAsJsonObject(), "uid").equals(uid)) {
                bouns = bouns.add(new BigDecimal(Users.str(income.getAsJsonObject(), "money")));
            }
        }
        data.addProperty("bouns", Wallet.text(bouns));
        return Call.ok(data);
    }

    /** "1" when the user may use business travel, else "0". */
    private static JsonObject travelAuth(Call call) {
        JsonObject mine = mine(call.backend, call.requireUser());
        return Call.ok(new JsonPrimitive(num(mine, "travel_auth", "0")));
    }

    private static JsonObject binding(boolean bound) {
        JsonObject data = new JsonObject();
        data.addProperty("is_binding", bound ? "Y" : "N");
        return Call.ok(data);
    }

    private static JsonObject whetherBindingTaobao(Call call) {
        return binding(!Users.str(mine(call.backend, call.requireUser()), "tb_uid").isEmpty());
    }

    private static JsonObject bindTaobao(Call call) {
        JsonObject mine = mine(call.backend, call.requireUser());
        if (call.param("tb_uid").isEmpty()) {
            return Call.fail(1, "淘宝用户不能为空");
        }
        mine.addProperty("tb_uid", call.param("tb_uid"));
        return Call.ok("绑定成功", null);
    }

    private static JsonObject whetherBindingWx(Call call) {
        return binding(!Users.str(mine(call.backend, call.requireUser()), "wx_openid").isEmpty());
    }

    /** Binds a WeChat account to the caller; the nickname and avatar fill the caller's empty ones. */
    private static JsonObject bindWx(Call call) {
        JsonObject user = call.requireUser();
        String openid = call.param("openid");
        if (openid.isEmpty()) {
            return Call.fail(1, "授权失败");
        }
        if (byOpenid(call.backend, openid) != null) {
            return Call.fail(1, "该微信已绑定其他账号");
        }
        mine(call.backend, user).addProperty("wx_openid", openid);
        if (Users.str(user, "nickname").isEmpty()) {
            user.addProperty("nickname", call.param("nickname"));
        }
        if (Users.str(user, "avatar").isEmpty()) {
            user.addProperty("avatar", call.param("avatar"));
        }
        return Call.ok("绑定成功", null);
    }

    private static JsonObject whetherBindingInviter(Call call) {
        return binding(!Users.str(call.requireUser(), "referrer").isEmpty());
    }

    /** Logs in the user a WeChat account is bound to; fails when it is bound to none. */
    private static JsonObject checkOauth(Call call) {
        JsonObject user = "wx".equals(call.param("type")) ? byOpenid(call.backend, call.param("openid")) : null;
        if (user == null) {
            return Call.fail(1, "该微信未绑定账号");
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", Users.str(user, "user_id"));
        data.addProperty("token", AccountApi.issueToken(call.backend, user));
        return Call.ok(data);
    }

    private static JsonObject byOpenid(Backend b, String openid) {
        for (Map.Entry<String, JsonElement> entry : b.map("mine").entrySet()) {
            if (!openid.isEmpty() && openid.equals(Users.str(entry.getValue().getAsJsonObject(), "wx_openid"))) {
                return Users.byId(b, entry.getKey());
            }
        }
        return null;
    }
}
