package stubserver;

// Stand-in backend, account area: start page, SMS codes (the SMS gateway is a stand-in printing to the log), register, log in, reset.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.*;

final class AccountApi {
    private final StubServer s;
    private final SecureRandom rnd = new SecureRandom();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sent = new HashMap<>();

    AccountApi(StubServer s) {
        this.s = s;
        for (JsonElement e : s.seedList("accounts")) {
            JsonObject j = e.getAsJsonObject();
            create(j.get("mobile").getAsString(), j.get("password").getAsString()).frozen = j.get("frozen").getAsInt();
        }
        s.on("StartPage.do", OPEN, r -> {
            JsonElement url = s.seed.getAsJsonObject("start").get(r.s("type"));
            return url == null ? rc("0009") : rc("1000", "url", url);
        });
        s.on("SendCode.do", OPEN, this::sendCode);
        s.on("Login.do", OPEN, this::login);
    }

    private JsonObject sendCode(Req r) {
        String phone = r.s("username"), sig = r.s("charVal");
        int type = r.i("type");
        if (sig.isEmpty()) return rc("0003");
        boolean signed = false;
        for (JsonElement salt : s.set.getAsJsonArray("salts")) signed |= md5(phone + r.s("t_time") + salt.getAsString()).equalsIgnoreCase(sig);
        if (!signed || (type != 1 && type != 2) || phone.isEmpty()) return rc("0010");
        if (type == 1 && s.byPhone(phone) != null) return rc("0005");
        if (type == 2 && s.byPhone(phone) == null) return rc("0006");
        long t = System.currentTimeMillis();
        Long prev = sent.get(phone + "/" + type);
        if (prev != null && t - prev < Long.getLong("stub.codeInterval", s.set.get("codeInterval").getAsLong()) * 1000) return rc("0004");
        sent.put(phone + "/" + type, t);
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        System.out.println("[SMS] to " + phone + ": verification code " + code + " (type " + type + ")");
        return rc("1000");
    }

    /** True if code is the one last sent to phone for type; a matched code is used up. */
    boolean useCode(String phone, int type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "/" + type))) return false;
        codes.remove(phone + "/" + type);
        return true;
    }

    private JsonObject login(Req r) {
        String phone = r.s("username"), pw = r.s("password");
        Account a = s.byPhone(phone);
        switch (r.i("type")) {
            case 1:
                if (a != null) return rc("0005");
                if (phone.isEmpty() || pw.isEmpty()) return rc("0010");
                if (!useCode(phone, 1, r.s("code"))) return rc("0007");
                create(phone, pw);
                return rc("1000");
            case 2:
                if (a == null) return rc("0006");
                if (!a.password.equals(pw)) return rc("0002");
                if (a.frozen != 0) return rc("0008");
                a.token = UUID.randomUUID().toString().replace("-", "");
                return rc("1000", "user", o("uid", a.uid, "token", a.token, "username", a.username, "url", a.userUrl, "mobile", a.mobile, "state", 0));
            case 3:
                if (a == null) return rc("0006");
                if (pw.isEmpty()) return rc("0010");
                if (!useCode(phone, 2, r.s("code"))) return rc("0007");
                a.password = pw;
                return rc("1000");
            default:
                return rc("0010");
        }
    }

    /** A new member, with the welcome red packets and lottery tickets the seed gives each new member. */
    private Account create(String phone, String pw) {
        Account a = new Account();
        a.uid = s.id();
        a.mobile = phone;
        a.password = pw;
        a.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        a.userUrl = s.set.get("avatar").getAsString();
        JsonObject nm = s.seed.getAsJsonObject("newMember");
        for (JsonElement e : nm.getAsJsonArray("red")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("time", a.regTime);
            a.red.add(p);
        }
        for (JsonElement e : nm.getAsJsonArray("lottery")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("time", a.regTime);
            if (p.has("stage_code")) p.addProperty("deliver_time", a.regTime);
            a.lotter.add(p);
        }
        s.accounts.add(a);
        return a;
    }

    static String md5(String v) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
