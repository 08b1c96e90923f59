package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Accounts: log in, SMS codes, registration, the user's profile and binding an inviter.
 */
public final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(Backend b) {
        b.route("UserAccount/login", AccountApi::login);
        b.route("MobSms/mobPhoneLogin", AccountApi::phoneFree);
        b.route("SmsAliyun/Send", AccountApi::sendSms);
        b.route("UserAccount/smsValidation", AccountApi::checkSms);
        b.route("UserAccount/loginMobPhone", AccountApi::createAccount);
        b.route("User/getUserMsg", AccountApi::userMsg);
        b.route("User/bingAuthCode", AccountApi::bindInviter);
    }

    /** The code last sent to a phone, as the SMS would bring it; null when none was sent. */
    public static String smsCode(String phone) {
        Backend b = Backend.get();
        synchronized (b) {
            JsonObject sms = b.map("sms").getAsJsonObject(phone);
            return sms == null ? null : Users.str(sms, "code");
        }
    }

    static String issueToken(Backend b, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.map("tokens").addProperty(token, Users.str(user, "user_id"));
        return token;
    }

    private static JsonObject login(Call call) {
        JsonObject user = Users.byPhone(call.backend, call.param("account"));
        if (user == null || !Users.str(user, "pwd").equals(call.param("pwd"))) {
            return Call.fail(1, "手机号或密码错误");
        }
        JsonObject body = Call.ok("登录成功", null);
        body.addProperty("uid", Users.str(user, "user_id"));
        body.addProperty("group_id", Users.str(user, "group_id"));
        body.addProperty("token", issueToken(call.backend, user));
        return body;
    }

    /** Code 109 says the phone is not registered yet. */
    private static JsonObject phoneFree(Call call) {
        if (Users.byPhone(call.backend, call.param("phone")) == null) {
            return Call.fail(109, "手机号可以注册");
        }
        return Call.fail(1, "该手机号已被使用");
    }

    private static JsonObject sendSms(Call call) {
        String phone = call.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return Call.fail(1, "手机号格式不正确");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("verified", false);
        call.backend.map("sms").add(phone, sms);
        return Call.ok("验证码已发送", null);
    }

    private static JsonObject checkSms(Call call) {
        JsonObject sms = call.backend.map("sms").getAsJsonObject(call.param("phone"));
        if (sms == null || !Users.str(sms, "code").equals(call.param("code"))) {
            return Call.fail(1, "验证码错误");
        }
        sms.addProperty("verified", true);
        JsonObject data = new JsonObject();
        data.addProperty("status", Users.byPhone(call.backend, call.param("phone")) == null ? "0" : "1");
        return Call.ok("验证成功", data);
    }

    /** Creates the account of an SMS-verified phone and logs it in. */
    private static JsonObject createAccount(Call call) {
        String phone = call.param("phone");
        JsonObject sms = call.backend.map("sms").getAsJsonObject(phone);
        if (sms == null || !sms.get("verified").getAsBoolean()) {
            return Call.fail(1, "请先验证手机号");
        }
        if (Users.byPhone(call.backend, phone) != null) {
            return Call.fail(1, "该手机号已被使用");
        }
        if (call.param("pwd1").isEmpty() || !call.param("pwd1").equals(call.param("pwd2"))) {
            return Call.fail(1, "两次输入密码不一致");
        }
        JsonObject referrer = null;
        if (!call.param("referrer_phone").isEmpty()) {
            referrer = Users.byPhone(call.backend, call.param("referrer_phone"));
            if (referrer == null) {
                return Call.fail(1, "邀请人不存在");
            }
        } else if (!call.param("auth_code").isEmpty()) {
            referrer = Users.byAuthCode(call.backend, call.param("auth_code"));
            if (referrer == null) {
                return Call.fail(1, "邀请码不存在");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextUserId(call.backend)));
        user.addProperty("phone", phone);
        user.addProperty("pwd", call.param("pwd1"));
        user.addProperty("nickname", "");
        user.addProperty("avatar", "");
        user.addProperty("group_id", "1");
        user.addProperty("is_forever", "0");
        user.addProperty("auth_code", newAuthCode(call.backend));
        user.addProperty("referrer", referrer == null ? "" : Users.str(referrer, "user_id"));
        user.addProperty("register_time", Users.now());
        call.backend.list("users").add(user);
        call.backend.map("sms").remove(phone);
        JsonObject body = Call.ok("注册成功", null);
        body.addProperty("uid", Users.str(user, "user_id"));
        body.addProperty("token", issueToken(call.backend, user));
        return body;
    }

    private static JsonObject userMsg(Call call) {
        JsonObject user = call.requireUser();
        JsonObject detail = new JsonObject();
        detail.addProperty("user_id", Users.str(user, "user_id"));
        detail.addProperty("avatar", Users.str(user, "avatar"));
        detail.addProperty("nickname", Users.str(user, "nickname"));
        JsonObject msg = new JsonObject();
        for (String field : new String[]{"group_id", "is_forever", "phone", "group_icon", "alipay_account", "auth_code"}) {
            msg.addProperty(field, Users.str(user, field));
        }
        JsonObject data = new JsonObject();
        data.add("user_detail", detail);
        data.add("user_msg", msg);
        return Call.ok(data);
    }

    /** Binds the caller's inviter, by invite code or phone, once. */
    private static JsonObject bindInviter(Call call) {
        JsonObject user = call.requireUser();
        if (!Users.str(user, "referrer").isEmpty()) {
            return Call.fail(1, "已绑定邀请人");
        }
        JsonObject referrer = call.param("referrer_phone").isEmpty()
                ? Users.byAuthCode(call.backend, call.param("auth_code"))
                : Users.byPhone(call.backend, call.param("referrer_phone"));
        if (referrer == null) {
            return Call.fail(1, "邀请人不存在");
        }
        if (referrer == user) {
            return Call.fail(1, "不能绑定自己");
        }
        user.addProperty("referrer", Users.str(referrer, "user_id"));
        return Call.ok("绑定成功", null);
    }

    private static int nextUserId(Backend b) {
        int max = 1000;
        for (com.google.gson.JsonElement element : b.list("users")) {
            max = Math.max(max, Integer.parseInt(Users.str(element.getAsJsonObject(), "user_id")));
        }
        return max + 1;
    }

    private static String newAuthCode(Backend b) {
        String code;
        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                builder.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            code = builder.toString();
        } while (Users.byAuthCode(b, code) != null);
        return code;
    }
}
