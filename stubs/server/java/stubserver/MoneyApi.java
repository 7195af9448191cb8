package stubserver;

// Stand-in backend, money area: profile and avatar, real-name check, bank card (bank found by card BIN),
// withdrawals, fund details, WeChat Pay orders (billing stand-in: an order stays unpaid unless StubServer.payOrder is called).
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class MoneyApi {
    private final StubServer s;
    private final Map<String, JsonObject> orders = new HashMap<>();

    MoneyApi(StubServer s) {
        this.s = s;
        s.on("GetPersonalNformation.do", USER, r -> rc("1000", "UserBean", r.u.user()));
        s.on("MofyPersonalNformation.do", USER, r -> {
            String v = r.s("1".equals(r.s("type")) ? "username" : "user_url");
            if (v.isEmpty() || !r.s("type").matches("[12]")) return rc("0009");
            if ("1".equals(r.s("type"))) r.u.username = v;
            else r.u.userUrl = v;
            return rc("1000");
        });
        s.on("AddPortrait.do", OPEN, this::portrait);
        s.on("AddRealName.do", USER, this::realName);
        s.on("validateAndCacheCardInfo.json", OPEN, r -> {
            JsonObject b = bin(r.s("cardNo"));
            return rc(b == null ? "0009" : "1000", "validated", b != null, "bank", b == null ? null : b.get("name"));
        });
        s.on("AddUserBankCard.do", USER, r -> {
            JsonObject b = bin(r.s("bank_card"));
            if (r.u.realType != 3) return rc("0010");
            if (r.u.card != null) return rc("0018");
            if (b == null) return rc("0009");
            if (!s.acc.useCode(r.u.mobile, 2, r.s("code"))) return rc("0007");
            r.u.card = o("bc_id", s.id(), "bank_name", r.s("bank_name").isEmpty() ? b.get("name").getAsString() : r.s("bank_name"), "bank_card", r.s("bank_card"));
            return rc("1000");
        });
        s.on("MofyUserBankCard.do", USER, r -> {
            if (r.u.card == null || !r.u.card.get("bc_id").getAsString().equals(r.s("bc_id"))) return rc("0009");
            if (!s.acc.useCode(r.u.mobile, 2, r.s("code"))) return rc("0007");
            r.u.card = null;
            return rc("1000");
        });
        s.on("GetUserBankCard.do", USER, r -> r.u.realType != 3 ? rc("0010") : rc("1000", "back", r.u.card));
        Api lastWithdrawal = r -> rc("1000", "WithB", r.u.withdrawals.isEmpty() ? null : r.u.withdrawals.get(0));
        s.on("GetWithdrawals.do", USER, lastWithdrawal);
        s.on("GetAppWithdrawalsJL.do", USER, lastWithdrawal);
        s.on("AddWithdrawals.do", USER, this::withdraw);
        s.on("GetBalancDtails.do", USER, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : r.u.balances) if (b.get("balance_type").getAsString().equals(r.s("balance_type"))) l.add(b);
            return rc("1000", "BalanceList", l);
        });
        s.on("PaymentWeiXin.do", USER, this::order);
    }

    /** An order number is uid_seconds_amount; the same number answers the same order, unpaid until paid. */
    private JsonObject order(Req r) {
        String n = r.s("order_number");
        String[] p = n.split("_");
        int amount = p.length == 3 && p[0].equals("" + r.u.uid) && p[2].matches("\\d{1,7}") ? Integer.parseInt(p[2]) : 0;
        if (amount <= 0) return rc("0009");
        JsonObject ord = orders.computeIfAbsent(n, k -> {
            String pre = "wx" + s.id() + now(), nonce = AccountApi.md5(k + System.nanoTime()).substring(0, 16), ts = "" + now();
            // The sign is the upper-case MD5 of prepayid, noncestr and timestamp joined together,
            // not WeChat Pay's signature, which is an MD5 over the sorted key=value fields with
            // the merchant key appended.
            return o("order_number", k, "uid", r.u.uid, "money", amount, "state", 0, "prepayid", pre, "noncestr", nonce, "timestamp", ts,
                    "package", "Sign=WXPay", "sign", AccountApi.md5(pre + nonce + ts).toUpperCase());
        });
        JsonObject out = ord.deepCopy();
        out.addProperty("return_code", "1000");
        return out;
    }

    boolean pay(String n) {
        JsonObject o = orders.get(n);
        if (o == null || o.get("state").getAsInt() != 0) return false;
        o.addProperty("state", 1);
        s.byUid(o.get("uid").getAsInt()).book(1, o.get("money").getAsDouble(), "微信支付");
        return true;
    }

    private JsonObject bin(String card) {
        JsonObject best = null;
        if (card.matches("\\d{12,19}"))
            for (JsonElement e : s.seedList("bins")) {
                JsonObject b = e.getAsJsonObject();
                String p = b.get("bin").getAsString();
                if (card.startsWith(p) && (best == null || p.length() > best.get("bin").getAsString().length())) best = b;
            }
        return best;
    }

    private JsonObject portrait(Req r) {
        String t = new String(r.body, StandardCharsets.ISO_8859_1), type = r.type == null ? "" : r.type;
        int fn = t.indexOf("filename=\""), bi = type.indexOf("boundary=");
        if (fn < 0 || bi < 0) return rc("0009");
        String name = t.substring(fn + 10, t.indexOf('"', fn + 10)).toLowerCase();
        int from = t.indexOf("\r\n\r\n", fn) + 4, to = t.indexOf("\r\n--" + type.substring(bi + 9).replace("\"", ""), from);
        if (from < 4 || to < from) return rc("0009");
        String path = "upload/" + s.id() + (name.endsWith(".jpg") || name.endsWith(".jpeg") ? ".jpg" : ".png");
        s.uploads.put(path, Arrays.copyOfRange(r.body, from, to));
        return rc("1000", "portrait", path);
    }

    private JsonObject realName(Req r) {
        Account a = r.u;
        String name = r.s("fullname"), id = r.s("id_number").toUpperCase();
        if (a.realType == 2 || a.realType == 3 || name.isEmpty() || !id.matches("\\d{15}|\\d{17}[\\dX]")) return rc("0000");
        a.fullname = name;
        a.idNumber = id;
        a.realType = 2;
        Review.submit(s, a, "实名认证", () -> a.realType = 3, () -> a.realType = 1);
        return rc("1000");
    }

    private JsonObject withdraw(Req r) {
        Account a = r.u;
        int m = r.i("money");
        if (a.realType == 2) return rc("0009");
        if (a.realType != 3) return rc("0010");
        if (a.card == null) return rc("0014");
        if (m <= 0) return rc("0009");
        if (m > a.balance) return rc("0015");
        a.book(2, -m, "银行卡");
        JsonObject w = o("money", "" + m, "state", 1, "time", now(), "shtime", 0, "fktime", 0);
        a.withdrawals.add(0, w);
        Review.submit(s, a, "提现", () -> {
            w.addProperty("state", 4);
            w.addProperty("shtime", now());
            w.addProperty("fktime", now());
        }, () -> {
            w.addProperty("state", 3);
            w.addProperty("shtime", now());
            a.book(3, m, "提现退回");
        });
        return rc("1000");
    }
}
