package stubserver;

// Stand-in backend, strategy area: entrusted securities accounts (custody against a deposit from the balance),
// strategists' holdings, strategy bids, monthly recommendation subscription.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class StrategyApi {
    private final StubServer s;
    private final Map<Integer, List<JsonObject>> changes = new HashMap<>();

    StrategyApi(StubServer s) {
        this.s = s;
        s.on("GetAppSecurities.do", USER, this::securities);
        s.on("AddAppSecurities.do", USER, this::add);
        s.on("GetSecuritiesShares.do", USER, this::shares);
        s.on("AddCancelSecurities.do", USER, this::cancel);
        s.on("StrategicBidding.do", USER, r -> {
            List<JsonObject> l = bids();
            return !"5".equals(r.s("type")) || l.isEmpty() ? rc("0009") : rc("1000", "OrderSharesOpt", l);
        });
        s.on("GetAppSharList.do", USER, r -> {
            JsonObject st = strategy(r.i("s_id"));
            if (st == null) return rc("0009");
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("holdings")) l.add(holding(e.getAsJsonObject(), "profit_loss_money", e.getAsJsonObject().get("percent")));
            return rc("1000", "SecusharList", l);
        });
        s.on("AddOrderRecommend.do", USER, r -> {
            double fee = s.seed.getAsJsonObject("recommend").get("money").getAsDouble();
            if (r.u.realType != 3) return rc("0010");
            if (r.u.recMonth.equals(YearMonth.now().toString())) return rc("0018");
            if (r.u.balance < fee) return rc("0015");
            r.u.book(4, -fee, "精选热股订阅");
            r.u.recMonth = YearMonth.now().toString();
            return rc("1000");
        });
    }

    private JsonObject strategy(int sid) {
        for (JsonElement e : s.seedList("strategies")) if (e.getAsJsonObject().get("s_id").getAsInt() == sid) return e.getAsJsonObject();
        return null;
    }

    private JsonObject holding(JsonObject h, String k, Object v) {
        JsonObject st = s.stock(h.get("code").getAsString());
        return o("prod_code", st.get("code"), "prod_name", st.get("name"), k, v);
    }

    /** A strategy's result today: its holdings' percent changes weighted by position. */
    static double profit(StubServer s, JsonObject st) {
        double sum = 0, w = 0;
        for (JsonElement e : st.getAsJsonArray("holdings")) {
            double p = e.getAsJsonObject().get("percent").getAsDouble();
            sum += p * pct(s.stock(e.getAsJsonObject().get("code").getAsString()));
            w += p;
        }
        return w == 0 ? 0 : sum / w;
    }

    /** Strategy bids from the seed, valued at today's prices. */
    private List<JsonObject> bids() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedList("bids")) {
            JsonObject b = e.getAsJsonObject(), st = s.stock(b.get("code").getAsString());
            double buy = b.get("buy_price").getAsDouble(), n = b.get("shares_number").getAsDouble();
            l.add(o("oid", b.get("oid"), "prod_code", st.get("code"), "prod_name", st.get("name"), "username", b.get("username"),
                    "shares_number", b.get("shares_number"), "bond_money", b.get("bond_money"), "money", b.get("money"),
                    "payment_time", b.get("payment_time"), "state", b.get("state"), "now_money", Math.round((price(st) - buy) * n * 100) / 100.0,
                    "today_money", (int) Math.round((price(st) - st.get("prev").getAsDouble()) * n),
                    "total_income", Math.round((price(st) - buy) / buy * 10000) / 100.0));
        }
        return l;
    }

    private JsonObject mine(Req r) {
        for (JsonObject x : r.u.secur) if (x.get("s_id").getAsString().equals(r.s("s_id"))) return x;
        return null;
    }

    private JsonObject securities(Req r) {
        Account a = r.u;
        JsonObject x = mine(r);
        switch (r.s("type")) {
            case "1": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject e : a.secur)
                    l.add(o("s_id", e.get("s_id"), "securities_name", e.get("securities_name"), "securities", e.get("securities"),
                            "state", e.get("state"), "time", e.get("time"), "state_time", e.get("state_time")));
                return rc("1000", "Secur", l);
            }
            case "2": {
                if (x == null) return rc("0009");
                return rc("1000", "zongMoney", (int) x.get("money").getAsDouble(), "zongBond", (int) x.get("bond").getAsDouble(),
                        "SecurN", changes.getOrDefault(x.get("s_id").getAsInt(), new ArrayList<>()));
            }
            case "3": {
                double m = r.d("money"), rate = s.set.get("bondRate").getAsDouble();
                if (x == null || x.get("state").getAsInt() != 2 || !(m >= 1000)) return rc("0009");
                List<JsonObject> l = changes.computeIfAbsent(x.get("s_id").getAsInt(), k -> new ArrayList<>());
                for (JsonObject c : l) if (c.get("state").getAsInt() == 1) return rc("0017");
                double extra = m * rate - x.get("bond").getAsDouble();
                if (extra > a.balance) return rc("0015");
                if (extra > 0) a.book(4, -extra, "追加保证金");
                JsonObject c = o("sn_id", s.id(), "s_id", x.get("s_id"), "add_money", (int) (m - x.get("money").getAsDouble()), "money", num(m),
                        "bond", num(m * rate), "sn_time", now(), "state", 1, "admin_id", 0, "admin_name", "", "admin_tine", 0);
                l.add(0, c);
                Review.submit(s, a, "修改投资金额", () -> {
                    decided(c, 2);
                    x.add("money", num(m));
                    x.add("bond", num(m * rate));
                    if (extra < 0) a.book(3, -extra, "退还保证金");
                }, () -> {
                    decided(c, 3);
                    if (extra > 0) a.book(3, extra, "退还保证金");
                });
                return rc("1000");
            }
            case "4": {
                double total = 0;
                for (JsonObject e : a.secur) if (e.get("state").getAsInt() == 2) total += e.get("money").getAsDouble();
                return rc("1000", "balance", num(a.balance), "Moaw", o("username", a.username, "money", num(total).getAsString()));
            }
            default:
                return rc("0009");
        }
    }

    private static void decided(JsonObject c, int state) {
        c.addProperty("state", state);
        c.addProperty("admin_tine", now());
        c.addProperty("admin_id", 1);
        c.addProperty("admin_name", "审核员");
    }

    private JsonObject add(Req r) {
        Account a = r.u;
        double m = r.d("money"), bond = m * s.set.get("bondRate").getAsDouble();
        if (a.realType != 3) return rc("0010");
        if (!(m > 0) || r.s("securities").isEmpty() || r.s("securities_name").isEmpty()) return rc("0009");
        if (bond > a.balance) return rc("0015");
        a.book(4, -bond, "托管保证金");
        JsonObject x = o("s_id", s.id(), "securities_name", r.s("securities_name"), "securities", r.s("securities"), "state", 1,
                "time", now(), "state_time", 0, "money", num(m), "bond", num(bond));
        a.secur.add(0, x);
        Review.submit(s, a, "证券托管", () -> state(x, 2), () -> {
            state(x, 3);
            a.book(3, bond, "退还保证金");
        });
        return rc("1000");
    }

    private static void state(JsonObject x, int st) {
        x.addProperty("state", st);
        x.addProperty("state_time", now());
    }

    private JsonObject shares(Req r) {
        JsonObject x = mine(r);
        if (x == null || x.get("state").getAsInt() != 2) return rc("0009");
        List<JsonObject> l = new ArrayList<>();
        List<JsonElement> all = new ArrayList<>();
        s.seedList("strategies").forEach(all::add);
        JsonObject st = all.get(x.get("s_id").getAsInt() % all.size()).getAsJsonObject();
        for (JsonElement e : st.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            double p = price(s.stock(h.get("code").getAsString()));
            l.add(holding(h, "shares_number", (int) (x.get("money").getAsDouble() * h.get("percent").getAsDouble() / 100 / p / 100) * 100));
        }
        return rc("1000", "Secu", o("money", x.get("money").getAsString(), "bond", x.get("bond").getAsString(), "s_id", x.get("s_id")), "Securit", l);
    }

    private JsonObject cancel(Req r) {
        JsonObject x = mine(r);
        if (x == null || x.get("state").getAsInt() != 2) return rc("0009");
        Account a = r.u;
        state(x, 4);
        Review.submit(s, a, "取消托管", () -> {
            state(x, 5);
            a.book(3, x.get("bond").getAsDouble(), "退还保证金");
        }, () -> state(x, 6));
        return rc("1000");
    }
}
