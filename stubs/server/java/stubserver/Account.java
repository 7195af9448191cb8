package stubserver;

// Stand-in backend: one member account and its records, held in memory.
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.num;
import static stubserver.StubServer.o;

final class Account {
    int uid, realType = 1, integral, frozen, regTime = StubServer.now(), seenMsgs;
    long signDay = -1;
    String mobile, password, username, token = "", userUrl = "", fullname = "", idNumber = "", recMonth = "";
    double balance;
    JsonObject card;
    final List<JsonObject> balances = new ArrayList<>(), points = new ArrayList<>(), signs = new ArrayList<>(), watch = new ArrayList<>(),
            secur = new ArrayList<>(), withdrawals = new ArrayList<>(), problems = new ArrayList<>(), red = new ArrayList<>(),
            lotter = new ArrayList<>(), msgs = new ArrayList<>();
    final List<String> history = new ArrayList<>();

    /** Moves money in or out of the balance and books it under balance_type 1 top-up, 2 withdrawal, 3 income, 4 expense. */
    void book(int type, double delta, String value) {
        balance += delta;
        balances.add(0, o("balance_time", StubServer.now(), "balance_type", type, "balance_value", value, "money", Math.abs(delta)));
    }

    /** Adds (or, type 2, spends) points and keeps the record the points screen lists. */
    void points(int type, int n, String value) {
        integral += type == 2 ? -n : n;
        points.add(0, o("type", type, "number", n, "value", value, "time_ty", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    void message(String title, String content) {
        msgs.add(0, o("title", title, "content", content, "time", StubServer.now()));
    }

    /** The profile fields the "me" tab and the profile screens read. */
    JsonObject user() {
        return o("username", username, "user_url", userUrl, "balance", num(balance), "real_type", realType, "fullname", fullname,
                "id_number", idNumber);
    }
}
