package stubserver;

// Stand-in for the app's backend at constant/API.HTTP: every APIService path plus the files under the base address.
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubServer {
    public interface Api { JsonObject call(Req r); }

    /** One request: query (or form) parameters, raw body, Host header, and the account once authenticated. */
    public static final class Req {
        final Map<String, String> q = new HashMap<>();
        byte[] body;
        String host, type;
        Account u;
        String s(String k) { String v = q.get(k); return v == null ? "" : v.trim(); }
        int i(String k) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return Integer.MIN_VALUE; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return Double.NaN; } }
    }

    static final int OPEN = 0, USER = 1, GUEST = 2;
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    private static volatile StubServer last;

    final JsonObject seed, set;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Runnable[]> pending = new ArrayList<>();
    private final Map<String, Object[]> routes = new HashMap<>();
    private int ids = 100;
    private HttpServer http;
    final AccountApi acc;
    final MoneyApi money;
    final HomeApi home;

    StubServer() {
        seed = JsonParser.parseString(new String(resource("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        set = seed.getAsJsonObject("settings");
        acc = new AccountApi(this);
        home = new HomeApi(this);
        new WatchlistApi(this);
        new StrategyApi(this);
        money = new MoneyApi(this);
        new PointsApi(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/strategy/", s::handle);
        s.http.start();
        last = s;
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stub server on http://127.0.0.1:" + s.port() + "/strategy/ (review: " + Review.mode() + ")");
    }

    // ---- test hooks ----

    /** The last SMS code sent to phone for SendCode type (1 register, 2 reset/bank), or null. */
    public static String lastCode(String phone, int type) {
        synchronized (last) { return last.acc.codes.get(phone + "/" + type); }
    }

    /** Billing stand-in: marks an order that PaymentWeiXin.do created as paid and credits its amount to the balance. */
    public static boolean payOrder(String orderNumber) {
        synchronized (last) { return last.money.pay(orderNumber); }
    }

    /** Customer service stand-in: the operator's staff answer a member's question (AddProblem.do) with reply. */
    public static boolean answerProblem(String problem, String reply) {
        synchronized (last) { return last.home.answer(problem, reply); }
    }

    /** Decides every request left under review (stub.review=pending) as the operator's staff would. */
    public static void decidePending(boolean approve) {
        synchronized (last) {
            for (Runnable[] p : last.pending) p[approve ? 0 : 1].run();
            last.pending.clear();
        }
    }

    // ---- routing ----

    void on(String path, int auth, Api api) { routes.put(path, new Object[]{auth, api}); }

    synchronized JsonObject dispatch(String name, Req r) {
        Object[] rt = routes.get(name);
        int auth = (Integer) rt[0];
        if (auth != OPEN && !(auth == GUEST && "-1".equals(r.s("uid")) && "-1".equals(r.s("token")))) {
            Account a = byUid(r.i("uid"));
            if (a == null || a.token.isEmpty() || !a.token.equals(r.s("token"))) return rc("0001");
            r.u = a;
        }
        return ((Api) rt[1]).call(r);
    }

    private void handle(HttpExchange x) throws IOException {
        try (x) {
            String rel = x.getRequestURI().getPath().substring("/strategy/".length());
            String name = rel.substring(rel.lastIndexOf('/') + 1);
            Req r = new Req();
            r.body = x.getRequestBody().readAllBytes();
            r.host = x.getRequestHeaders().getFirst("Host");
            r.type = x.getRequestHeaders().getFirst("Content-Type");
            parse(x.getRequestURI().getRawQuery(), r.q);
            if (r.type != null && r.type.startsWith("application/x-www-form-urlencoded")) parse(new String(r.body, StandardCharsets.UTF_8), r.q);
            byte[] out;
            String ct = rel.endsWith(".png") ? "image/png" : rel.endsWith(".jpg") ? "image/jpeg" : rel.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            int status = 200;
            try {
                if (routes.containsKey(name)) {
                    out = G.toJson(dispatch(name, r)).getBytes(StandardCharsets.UTF_8);
                    ct = "application/json; charset=utf-8";
                } else {
                    out = file(rel);
                    if (out == null) status = 404;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = null;
                status = 500;
            }
            x.getResponseHeaders().set("Content-Type", ct);
            x.sendResponseHeaders(status, out == null ? -1 : out.length);
            if (out != null) x.getResponseBody().write(out);
        }
    }

    private static void parse(String qs, Map<String, String> m) {
        if (qs == null || qs.isEmpty()) return;
        for (String kv : qs.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) m.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private synchronized byte[] file(String rel) {
        return uploads.containsKey(rel) ? uploads.get(rel) : resource("/files/" + rel);
    }

    /** A file of stubs/server/data (on the test class path), or null. */
    private static byte[] resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // ---- shared state helpers ----

    int id() { return ++ids; }

    Account byUid(int uid) {
        for (Account a : accounts) if (a.uid == uid) return a;
        return null;
    }

    Account byPhone(String phone) {
        for (Account a : accounts) if (a.mobile.equals(phone)) return a;
        return null;
    }

    static int now() { return (int) (System.currentTimeMillis() / 1000); }

    static long today() { return LocalDate.now().toEpochDay(); }

    JsonArray seedList(String k) { return seed.getAsJsonArray(k); }

    JsonObject stock(String code) {
        for (JsonElement e : seedList("stocks")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        return null;
    }

    static double price(JsonObject st) { return st == null ? 0 : st.get("price").getAsDouble(); }

    /** Percent change against the previous close. */
    static double pct(JsonObject st) {
        if (st == null) return 0;
        double prev = st.get("prev").getAsDouble();
        return (price(st) - prev) / prev * 100;
    }

    /** The three index tiles in the form the screens split: [date,code,"name",point,pct,change]. */
    void tiles(JsonObject o) {
        String day = LocalDate.now().toString().replace("-", "");
        for (JsonElement e : seedList("indexes")) {
            JsonObject i = e.getAsJsonObject();
            o.addProperty(i.get("key").getAsString(), "[" + day + "," + i.get("code").getAsString() + ",\"" + i.get("name").getAsString()
                    + "\"," + f2(price(i)) + "," + f2(pct(i)) + "," + f2(price(i) - i.get("prev").getAsDouble()) + "]");
        }
    }

    // ---- JSON helpers ----

    static String f2(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    /** A whole amount as a JSON int, otherwise as a number rounded to cents. */
    static JsonPrimitive num(double d) {
        double c = Math.round(d * 100) / 100.0;
        return c == Math.rint(c) && Math.abs(c) < 2e9 ? new JsonPrimitive((int) c) : new JsonPrimitive(c);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof List) o.add(k, G.toJsonTree(v));
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject rc(String code, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("return_code", code);
        return o;
    }

    static JsonArray arr(List<?> l) { return G.toJsonTree(l).getAsJsonArray(); }
}
