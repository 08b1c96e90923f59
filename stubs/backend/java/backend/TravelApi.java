package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Pushers and travel codes. Each member holds one travel card (state list "travel_cards": uid,
 * trvel_code, verify_succ_time, img, is_tiyan_trvel "0" unused / "1" used, used_by, use_time),
 * made when the member registered (a member without one gets it when it is first asked for). The
 * business-travel list of a user holds the cards of the members they invited and the cards they
 * redeemed. Pushers are in the state map "pushers" (user id to {auth_code, create_time}).
 */
final class TravelApi {

    private static final String CARD_IMG = "travel/card.png";

    static void register(Backend b) {
        b.route("User/becomePushingHands", TravelApi::becomePusher);
        b.route("User/Trvel", TravelApi::travel);
        b.route("User/getTrvelList", TravelApi::travelList);
        b.route("User/scanTrvelcode", TravelApi::redeem);
    }

    /** Makes the caller a pusher (once); the answer is the invite code the pusher shares. */
    private static JsonObject becomePusher(Call call) {
        JsonObject user = call.requireUser();
        JsonObject pushers = call.backend.map("pushers");
        String uid = Users.str(user, "user_id");
        if (!pushers.has(uid)) {
            JsonObject pusher = new JsonObject();
            pusher.addProperty("auth_code", Users.str(user, "auth_code"));
            pusher.addProperty("create_time", Users.now());
            pushers.add(uid, pusher);
        }
        return Call.ok(new JsonPrimitive(Users.str(pushers.getAsJsonObject(uid), "auth_code")));
    }

    private static JsonObject travel(Call call) {
        JsonObject card = card(call.backend, call.requireUser());
        JsonObject data = new JsonObject();
        data.addProperty("verify_succ_time", Users.str(card, "verify_succ_time"));
        data.addProperty("is_tiyan_trvel", Users.str(card, "is_tiyan_trvel"));
        data.addProperty("img", Users.image(Users.str(card, "img")));
        data.addProperty("trvel_code", Users.str(card, "trvel_code"));
        return Call.ok(data);
    }

    /** The cards of the members the caller invited, then the other cards the caller redeemed; 10 a page. */
    private static JsonObject travelList(Call call) {
        Backend b = call.backend;
        String uid = Users.str(call.requireUser(), "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : b.list("users")) {
            JsonObject member = element.getAsJsonObject();
            if (Users.str(member, "referrer").equals(uid)) {
                rows.add(row(b, card(b, member)));
            }
        }
        for (JsonElement element : b.list("travel_cards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject owner = Users.byId(b, Users.str(card, "uid"));
            if (Users.str(card, "used_by").equals(uid) && (owner == null || !Users.str(owner, "referrer").equals(uid))) {
                rows.add(row(b, card));
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : call.page(rows)) {
            data.add(row);
        }
        return Call.ok(data);
    }

    /** Redeems a travel code: a known, unused code becomes used, redeemed by the caller. */
    private static JsonObject redeem(Call call) {
        JsonObject user = call.requireUser();
        JsonObject card = byCode(call.backend, call.param("code"));
        if (card == null) {
            return Call.fail(1, "旅游码不存在");
        }
        if (Users.str(card, "is_tiyan_trvel").equals("1")) {
            return Call.fail(1, "该旅游码已使用");
        }
        card.addProperty("is_tiyan_trvel", "1");
        card.addProperty("used_by", Users.str(user, "user_id"));
        card.addProperty("use_time", Users.now());
        return Call.ok("核销成功", null);
    }

    private static JsonObject row(Backend b, JsonObject card) {
        JsonObject owner = Users.byId(b, Users.str(card, "uid"));
        JsonObject row = new JsonObject();
        row.addProperty("avatar", owner == null ? "" : Users.image(Users.str(owner, "avatar")));
        row.addProperty("nickname", owner == null ? "" : Users.str(owner, "nickname"));
        row.addProperty("trvel_code", Users.str(card, "trvel_code"));
        row.addProperty("is_tiyan_trvel", Users.str(card, "is_tiyan_trvel"));
        return row;
    }

    /** The member's travel card, made with a new code when the member has none yet. */
    private static JsonObject card(Backend b, JsonObject user) {
        String uid = Users.str(user, "user_id");
        for (JsonElement element : b.list("travel_cards")) {
            if (Users.str(element.getAsJsonObject(), "uid").equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        Random random = new Random();
        String code;
        do {
            code = "LY" + uid + String.format("%04d", random.nextInt(10000));
        } while (byCode(b, code) != null);
        JsonObject card = new JsonObject();
        card.addProperty("uid", uid);
        card.addProperty("trvel_code", code);
        card.addProperty("verify_succ_time", Users.str(user, "register_time"));
        card.addProperty("img", CARD_IMG);
        card.addProperty("is_tiyan_trvel", "0");
        b.list("travel_cards").add(card);
        return card;
    }

    private static JsonObject byCode(Backend b, String code) {
        for (JsonElement element : b.list("travel_cards")) {
            JsonObject card = element.getAsJsonObject();
            if (!code.isEmpty() && Users.str(card, "trvel_code").equalsIgnoreCase(code)) {
                return card;
            }
        }
        return null;
    }

}
