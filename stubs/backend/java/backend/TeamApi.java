package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Team, VIP and agent: fans, star levels, VIP levels and agent settings. Teams follow who invited
 * whom (a user's "referrer"): first-level fans are the users a user invited, second-level fans the
 * users those invited; today's and yesterday's fans go by "register_time". A seeded user whose
 * register_time is empty gets it from the map "register_days_ago" (user id to days before now) the
 * first time a team call runs, since a seed can't hold "today". The ST team figures are in the map
 * "st_activity" (user id to {one_activity, star_level}; a team's activity is the sum of its
 * members'), the star-level table in "star_levels", the twelve VIP levels in "vip_levels", the
 * three agent levels' settings in "agent_config" and the gifts each agent has made in
 * "agent_gifts" (user id to {partner, city}). A user's agent level is MineApi's "agent_level".
 */
final class TeamApi {

    static void register(Backend b) {
        b.route("User/getTeamMsg_new", TeamApi::teamMsg);
        b.route("User/getTeamList_new", TeamApi::teamList);
        b.route("NewApi/stTeam", TeamApi::stTeam);
        b.route("NewApi/getStarIndex", TeamApi::starIndex);
        b.route("User/level", TeamApi::levels);
        b.route("User/getUserAgentInfo", TeamApi::agentInfo);
    }

    /** Gives the seeded users registered some days before now their registration time. */
    private static void seedRegisterTimes(Backend b) {
        for (Map.Entry<String, JsonElement> entry : b.map("register_days_ago").entrySet()) {
            JsonObject user = Users.byId(b, entry.getKey());
            if (user != null && Users.str(user, "register_time").isEmpty()) {
                long time = System.currentTimeMillis() - entry.getValue().getAsLong() * 24 * 3600 * 1000;
                user.addProperty("register_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
            }
        }
    }

    /** The users a user invited. */
    private static List<JsonObject> invited(Backend b, String uid) {
        seedRegisterTimes(b);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : b.list("users")) {
            if (Users.str(element.getAsJsonObject(), "referrer").equals(uid)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> secondLevel(Backend b, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject fan : invited(b, uid)) {
            list.addAll(invited(b, Users.str(fan, "user_id")));
        }
        return list;
    }

    /** Everyone below a user, at any level. */
    private static List<JsonObject> downline(Backend b, String uid) {
        List<JsonObject> all = new ArrayList<>();
        Set<String> seen = new HashSet<>(Collections.singleton(uid));
        for (int i = -1; i < all.size(); i++) {
            for (JsonObject fan : invited(b, i < 0 ? uid : Users.str(all.get(i), "user_id"))) {
                if (seen.add(Users.str(fan, "user_id"))) {
                    all.add(fan);
                }
            }
        }
        return all;
    }

    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000));
    }

    private static List<JsonObject> registeredOn(List<JsonObject> users, String day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users) {
            if (Users.str(user, "register_time").startsWith(day)) {
                list.add(user);
            }
        }
        return list;
    }

    /** The fans' counts and the caller's inviter. */
    private static JsonObject teamMsg(Call call) {
        JsonObject user = call.requireUser();
        String uid = Users.str(user, "user_id");
        List<JsonObject> team1 = invited(call.backend, uid);
        List<JsonObject> fans = new ArrayList<>(team1);
        fans.addAll(secondLevel(call.backend, uid));
        JsonObject data = new JsonObject();
        data.addProperty("fans_num", String.valueOf(fans.size()));
        data.addProperty("team1_num", String.valueOf(team1.size()));
        data.addProperty("team2_num", String.valueOf(fans.size() - team1.size()));
        data.addProperty("fans_num_today", String.valueOf(registeredOn(fans, day(0)).size()));
        data.addProperty("fans_num_yesterday", String.valueOf(registeredOn(fans, day(1)).size()));
        JsonObject referrer = Users.byId(call.backend, Users.str(user, "referrer"));
        data.addProperty("is_referrer", referrer == null ? "N" : "Y");
        if (referrer != null) {
            data.addProperty("referrer_avatar", Users.image(Users.str(referrer, "avatar")));
            data.addProperty("referrer_nickname", Users.str(referrer, "nickname"));
            data.addProperty("referrer_phone", Users.str(referrer, "phone"));
            data.addProperty("verify_status", VerifyApi.status(call.backend, Users.str(referrer, "user_id")));
        }
        return Call.ok(data);
    }

    /** One page (p, per) of the fans of a type (t1, t2, today, yesterday) whose name or phone holds search. */
    private static JsonObject teamList(Call call) {
        JsonObject user = call.requireUser();
        String uid = Users.str(user, "user_id");
        String type = call.param("type");
        List<JsonObject> fans = new ArrayList<>(invited(call.backend, uid));
        String key = "teamlist1";
        if (!type.equals("t1")) {
            List<JsonObject> team2 = secondLevel(call.backend, uid);
            if (type.equals("t2")) {
                fans = team2;
                key = "teamlist2";
            } else if (type.equals("today") || type.equals("yesterday")) {
                fans.addAll(team2);
                fans = registeredOn(fans, day(type.equals("today") ? 0 : 1));
                key = type.equals("today") ? "team_list_today" : "team_list_yesterday";
            } else {
                return Call.fail(1, "类型错误");
            }
        }
        String search = call.param("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject fan : fans) {
            if (Users.str(fan, "nickname").contains(search) || Users.str(fan, "phone").contains(search)) {
                found.add(fan);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Users.str(b, "register_time").compareTo(Users.str(a, "register_time"));
            }
        });
        int per = Math.max(1, call.intParam("per", 6));
        int from = (Math.max(1, call.intParam("p", 1)) - 1) * per;
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + per; i++) {
            JsonObject fan = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("uid", Users.str(fan, "user_id"));
            row.addProperty("name", Users.str(fan, "nickname"));
            row.addProperty("phone", Users.str(fan, "phone"));
            row.addProperty("avatar", Users.image(Users.str(fan, "avatar")));
            row.addProperty("group_id", Users.str(fan, "group_id"));
            row.addProperty("group_icon", Users.image(Users.str(fan, "group_icon")));
            for (JsonElement group : call.backend.list("user_groups")) {
                if (Users.str(group.getAsJsonObject(), "group_id").equals(Users.str(fan, "group_id"))) {
                    row.addProperty("group_name", Users.str(group.getAsJsonObject(), "title"));
                }
            }
            row.addProperty("register_time", Users.str(fan, "register_time"));
            row.addProperty("referrer_num", String.valueOf(invited(call.backend, Users.str(fan, "user_id")).size()));
            row.addProperty("verify_status", VerifyApi.status(call.backend, Users.str(fan, "user_id")));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add(key, list);
        return Call.ok(data);
    }

    private static String stored(Backend b, String uid, String field) {
        JsonObject figures = b.map("st_activity").getAsJsonObject(uid);
        String value = figures == null ? "" : Users.str(figures, field);
        return value.isEmpty() ? "0" : value;
    }

    /** A user's ST figures: own activity, the team's (everyone below) and its size, the star level. */
    private static JsonObject stFigures(Backend b, String uid) {
        List<JsonObject> team = downline(b, uid);
        BigDecimal activity = BigDecimal.ZERO;
        for (JsonObject member : team) {
            activity = activity.add(new BigDecimal(stored(b, Users.str(member, "user_id"), "one_activity")));
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("one_activity", stored(b, uid, "one_activity"));
        figures.addProperty("team_activity", Wallet.text(activity));
        figures.addProperty("team_num", String.valueOf(team.size()));
        figures.addProperty("star_level", stored(b, uid, "star_level"));
        return figures;
    }

    /** The caller's ST team and one page (page, limit) of the invited users whose name or phone holds search. */
    private static JsonObject stTeam(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        String search = call.param("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject fan : invited(call.backend, uid)) {
            if (Users.str(fan, "nickname").contains(search) || Users.str(fan, "phone").contains(search)) {
                found.add(fan);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject fan : call.page(found)) {
            JsonObject row = stFigures(call.backend, Users.str(fan, "user_id"));
            row.addProperty("avatar", Users.image(Users.str(fan, "avatar")));
            row.addProperty("name", Users.str(fan, "nickname").isEmpty() ? Users.str(fan, "phone") : Users.str(fan, "nickname"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("res", stFigures(call.backend, uid));
        data.add("team_list", list);
        return Call.ok(data);
    }

    /** The caller's star level and activity, and the star-level table. */
    private static JsonObject starIndex(Call call) {
        JsonObject res = stFigures(call.backend, Users.str(call.requireUser(), "user_id"));
        res.remove("team_num");
        JsonObject data = new JsonObject();
        data.add("res", res);
        data.add("star_list", call.backend.list("star_levels"));
        return Call.ok(data);
    }

    /** The twelve VIP levels' requirements. */
    private static JsonObject levels(Call call) {
        call.requireUser();
        return Call.ok(call.backend.list("vip_levels"));
    }

    /** The bonus days of a VIP level ("0" for none). */
    static String sendDays(Backend b, String level) {
        for (JsonElement element : b.list("vip_levels")) {
            if (Users.str(element.getAsJsonObject(), "vip_level").equals(level)) {
                return Users.str(element.getAsJsonObject(), "send_days");
            }
        }
        return "0";
    }

    /** The caller's agent level and the three levels' settings with the gifts the caller has left. */
    private static JsonObject agentInfo(Call call) {
        String uid = Users.str(call.requireUser(), "user_id");
        JsonObject mine = call.backend.map("mine").getAsJsonObject(uid);
        String level = mine == null ? "" : Users.str(mine, "agent_level");
        JsonObject gifts = call.backend.map("agent_gifts").getAsJsonObject(uid);
        int partners = gifts == null || !gifts.has("partner") ? 0 : gifts.get("partner").getAsInt();
        int cities = gifts == null || !gifts.has("city") ? 0 : gifts.get("city").getAsInt();
        JsonArray config = new JsonArray();
        for (JsonElement element : call.backend.list("agent_config")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("area_agent_number", Math.max(0, Integer.parseInt(Users.str(item, "partner_number")) - partners));
            item.addProperty("city_agent_number", Math.max(0, Integer.parseInt(Users.str(item, "city_number")) - cities));
            config.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("agent_level", level.isEmpty() ? "0" : level);
        data.add("agentConfig", config);
        return Call.ok(data);
    }
}
