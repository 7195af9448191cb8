package stubserver;

// Stand-in backend, home area: home page (member and visitor), recommended stocks, system messages, feedback.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

final class HomeApi {
    private final StubServer s;

    HomeApi(StubServer s) {
        this.s = s;
        s.on("GetAppHome.do", GUEST, this::home);
        s.on("GetOrderRecommend.do", USER, this::recommend);
        s.on("GetAppSystemMessage.do", USER, r -> {
            List<JsonObject> l = messages(r.u);
            r.u.seenMsgs = l.size();
            return l.isEmpty() ? rc("0009") : rc("1000", "Syst", l);
        });
        s.on("AddProblem.do", USER, r -> {
            if (r.s("problem").isEmpty()) return rc("0009");
            r.u.problems.add(0, o("problem", r.s("problem"), "content", ""));
            return rc("1000");
        });
        s.on("GetUserProblem.do", USER, r -> rc("1000", "Probl", r.u.problems));
    }

    /** The member's own messages (review results), then the seed's reminders to members who have not asked for the real-name check. */
    private List<JsonObject> messages(Account a) {
        List<JsonObject> l = new ArrayList<>(a.msgs);
        if (a.realType == 1) for (JsonElement e : s.seedList("messages")) l.add(e.getAsJsonObject());
        return l;
    }

    /** The operator's staff answering a question asked through AddProblem.do; false when no such question waits. */
    boolean answer(String problem, String reply) {
        for (Account a : s.accounts)
            for (JsonObject p : a.problems)
                if (p.get("problem").getAsString().equals(problem) && p.get("content").getAsString().isEmpty()) {
                    p.addProperty("content", reply);
                    return true;
                }
        return false;
    }

    private JsonObject home(Req r) {
        JsonObject o = rc("1000");
        s.tiles(o);
        List<JsonObject> notice = new ArrayList<>(), advert = new ArrayList<>(), dyn = new ArrayList<>();
        for (JsonElement e : s.seedList("notices")) notice.add(o("notice", e.getAsString()));
        for (JsonElement e : s.seedList("banners")) {
            JsonObject b = e.getAsJsonObject();
            advert.add(o("ad_url", b.get("ad_url"), "ad_title", b.get("ad_title"), "ad_web", r.host + "/strategy/" + b.get("page").getAsString()));
        }
        for (Account a : s.accounts)
            for (JsonObject x : a.secur)
                dyn.add(o("username", a.username.charAt(0) + "**", "securities_name", x.get("securities_name"), "money", x.get("money").getAsString(), "time", x.get("time")));
        dyn.sort((x, y) -> y.get("time").getAsInt() - x.get("time").getAsInt());
        List<JsonObject> shar = new ArrayList<>();
        for (JsonElement e : s.seedList("strategies")) {
            JsonObject st = e.getAsJsonObject();
            shar.add(o("s_id", st.get("s_id"), "username", st.get("username"), "user_url", st.get("user_url"),
                    "prod_name", st.get("prod_name"), "prod_code", st.get("prod_code"), "profit_loss", Math.round(StrategyApi.profit(s, st) * 100) / 100.0));
        }
        shar.sort((x, y) -> Double.compare(y.get("profit_loss").getAsDouble(), x.get("profit_loss").getAsDouble()));
        o.add("Notice", arr(notice));
        o.add("Advert", arr(advert));
        o.add("OrderList", arr(shar));
        o.add("SharList", arr(shar.subList(0, Math.min(3, shar.size()))));
        o.add("SecurShaList", arr(dyn.subList(0, Math.min(10, dyn.size()))));
        o.addProperty("newIn", r.u != null && messages(r.u).size() > r.u.seenMsgs ? 1 : 0);
        return o;
    }

    private JsonObject recommend(Req r) {
        JsonObject rec = s.seed.getAsJsonObject("recommend");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : rec.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject st = s.stock(i.get("code").getAsString());
            double from = i.get("rec_price").getAsDouble();
            l.add(o("prod_code", i.get("code"), "prod_name", st.get("name"), "profit", f2((price(st) - from) / from * 100) + "%",
                    "content", i.get("content"), "state", i.get("state"), "r_index", i.get("r_index")));
        }
        return l.isEmpty() ? rc("0009") : rc("1000", "money", rec.get("money"), "StrateReco", l);
    }
}
