package stubserver;

// Stand-in backend, points area: points record, completed shares, daily sign-in, red packets and lottery orders.
import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

final class PointsApi {
    PointsApi(StubServer s) {
        s.on("GetIntegralRecord.do", USER, r -> rc("1000", "integral", r.u.integral, "InteList", r.u.points));
        s.on("GetAppSharePage.do", USER, r -> {
            r.u.points(3, s.set.get("sharePoints").getAsInt(), "分享奖励");
            return rc("1000");
        });
        s.on("GetAppSign.do", USER, r -> {
            Account a = r.u;
            boolean first = a.signDay != today();
            if (first) {
                a.signDay = today();
                a.points(1, s.set.get("signPoints").getAsInt(), "每日签到");
                a.signs.add(0, o("number", s.set.get("signPoints").getAsInt(), "time", now()));
            }
            // QianDaoActivity: sign "0011" shows the success popup; "0012" (already signed today) toasts "签到失败".
            return rc("1000", "sign", first ? "0011" : "0012", "SignList", a.signs);
        });
        s.on("GetAppOrderList.do", USER, r -> {
            if ("3".equals(r.s("type"))) return rc("1000", "Lotter", r.u.lotter);
            if (!"2".equals(r.s("type"))) return rc("0009");
            double sum = 0;
            for (JsonObject p : r.u.red) sum += p.get("money").getAsDouble();
            return rc("1000", "money", num(sum).getAsString(), "Red", r.u.red);
        });
    }
}
