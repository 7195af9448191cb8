package stubserver;

// Stand-in backend, watchlist area: watchlist with quotes, add / pin / delete, stock search and search history.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.StubServer.*;

final class WatchlistApi {
    private final StubServer s;

    WatchlistApi(StubServer s) {
        this.s = s;
        s.on("GetAppOptional.do", USER, this::list);
        s.on("DeleteAppOptional.do", USER, r -> {
            List<String> ids = Arrays.asList(r.s("oid").split(","));
            return r.u.watch.removeIf(w -> ids.contains(w.get("oid").getAsString())) ? rc("1000") : rc("0018");
        });
        s.on("AddAppOptional.do", USER, this::add);
        s.on("GetSearch.do", OPEN, this::search);
        s.on("GetSharesSearch.do", OPEN, r -> {
            Account a = s.byUid(r.i("uid"));
            List<JsonObject> l = new ArrayList<>();
            if (a != null) for (String h : a.history) l.add(o("name", h));
            return rc("1000", "sharList", l);
        });
        s.on("DeleSharesSearch.do", OPEN, r -> {
            Account a = s.byUid(r.i("uid"));
            if (a == null) return rc("0009");
            a.history.clear();
            return rc("1000");
        });
    }

    private JsonObject list(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : r.u.watch) {
            JsonObject st = s.stock(w.get("prod_code").getAsString());
            l.add(o("oid", w.get("oid"), "prod_code", w.get("prod_code"), "prod_name", w.get("prod_name"), "current_money", f2(price(st)),
                    "up_money", f2(st == null ? 0 : price(st) - st.get("prev").getAsDouble()), "down_money", f2(pct(st))));
        }
        JsonObject o = rc("1000", "Option", l);
        s.tiles(o);
        return o;
    }

    private JsonObject add(Req r) {
        if ("2".equals(r.s("type"))) {
            for (JsonObject w : r.u.watch)
                if (w.get("oid").getAsString().equals(r.s("oid"))) {
                    r.u.watch.remove(w);
                    r.u.watch.add(0, w);
                    return rc("1000");
                }
            return rc("0018");
        }
        String code = r.s("prod_code");
        if (!"1".equals(r.s("type")) || code.isEmpty()) return rc("0010");
        for (JsonObject w : r.u.watch) if (w.get("prod_code").getAsString().equals(code)) return rc("0018");
        JsonObject st = s.stock(code);
        r.u.watch.add(o("oid", s.id(), "prod_code", code, "prod_name", st != null ? st.get("name").getAsString() : r.s("prod_name")));
        return rc("1000");
    }

    private JsonObject search(Req r) {
        String q = r.s("name");
        Account a = s.byUid(r.i("uid"));
        if (a != null && !q.isEmpty()) {
            a.history.remove(q);
            a.history.add(0, q);
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedList("stocks")) {
            JsonObject st = e.getAsJsonObject();
            String code = st.get("code").getAsString(), name = st.get("name").getAsString();
            if (q.isEmpty() || !(name.contains(q) || code.toUpperCase().contains(q.toUpperCase()))) continue;
            l.add(o("code", code, "name", name));
        }
        return l.isEmpty() ? rc("0009") : rc("1000", "sharList", l);
    }
}
