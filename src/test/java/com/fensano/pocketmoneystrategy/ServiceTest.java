/*
 * Checks the system-message list and the customer-service question and reply screens against the
 * stub server. Messages are compared with the server's own message list for the same member. A
 * second member whose real-name check is left pending is expected to see no messages. Questions go
 * in through KeFuActivity, and a reply is written on the server with StubServer.answerProblem.
 * KfhfActivity must then list both questions, with the answer hidden until its row is tapped.
 */
package com.fensano.pocketmoneystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.bean.LoginBean;
import com.fensano.pocketmoneystrategy.ui.KeFuActivity;
import com.fensano.pocketmoneystrategy.ui.KfhfActivity;
import com.fensano.pocketmoneystrategy.ui.MessageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** System messages and customer service. */
public class ServiceTest extends AppTestBase {

    @Test
    public void messagesListTheMembersMessagesOrShowTheEmptyView() throws Exception {
        LoginBean.UserBean user = member();
        // The server's list is the reference: the row count and the first title must match it.
        JsonArray syst = call("GetAppSystemMessage.do?" + session(user)).getAsJsonArray("Syst");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_item);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(syst.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(syst.get(0).getAsJsonObject().get("title").getAsString(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tvnull).getVisibility());

        // while the real-name check waits for the staff the member has no messages
        LoginBean.UserBean waiting = member();
        // stub.review=pending keeps the real-name check waiting; it is cleared in finally so it
        // affects only this call.
        System.setProperty("stub.review", "pending");
        try {
            // The uid is added to 10000000 and appended, which keeps the id number different for
            // each member.
            call("AddRealName.do?" + session(waiting) + "&fullname=%E7%8E%8B%E4%BA%94&id_number=1101051991" + (10000000 + waiting.getUid()));
        } finally {
            System.clearProperty("stub.review");
        }
        MessageActivity empty = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idleUntil(() -> empty.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.list_item).getVisibility());
    }

    @Test
    public void customerServiceTakesQuestionsAndShowsTheStaffsReplies() throws Exception {
        LoginBean.UserBean user = member();
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        click(kefu.findViewById(R.id.tvComment));
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());

        // The uid suffix keeps each member's questions distinct, so answerProblem matches exactly
        // this one.
        String answered = "提现多久到账？" + user.getUid(), open = "如何修改昵称？" + user.getUid();
        EditText et = (EditText) kefu.findViewById(R.id.etProblem);
        for (String q : new String[]{answered, open}) {
            et.setText(q);
            click(kefu.findViewById(R.id.tvComment));
            // A submission counts once the success toast appears and the field is cleared.
            // Resetting toasts lets the next pass wait for its own toast.
            idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && et.getText().length() == 0);
            ShadowToast.reset();
        }
        JsonArray probl = call("GetUserProblem.do?" + session(user)).getAsJsonArray("Probl");
        assertEquals(2, probl.size());
        // The answer is written after both submissions, so the reply screen must load it when it
        // opens.
        assertTrue(StubServer.answerProblem(answered, "一到三个工作日"));

        click(kefu.findViewById(R.id.tvHuiFu));
        Intent next = shadowOf(kefu).getNextStartedActivity();
        assertEquals(KfhfActivity.class.getName(), next.getComponent().getClassName());
        KfhfActivity replies = Robolectric.buildActivity(KfhfActivity.class, next).setup().get();
        ListView list = (ListView) replies.findViewById(R.id.mylist);
        idleUntil(() -> list.getChildCount() == 2);
        // The test does not rely on row order: it finds the answered row by its question text, and
        // the other row is 1 - a.
        int a = text(list, 0, R.id.tvWenTi).equals(answered) ? 0 : 1, o = 1 - a;
        assertEquals(open, text(list, o, R.id.tvWenTi));
        assertEquals(View.GONE, list.getChildAt(a).findViewById(R.id.tvHuiFu).getVisibility());

        // Tapping the answered row shows its reply, and tapping again hides it; the unanswered row
        // stays closed when tapped.
        click(list.getChildAt(a));
        assertEquals(View.VISIBLE, list.getChildAt(a).findViewById(R.id.tvHuiFu).getVisibility());
        assertTrue(text(list, a, R.id.tvHuiFu).contains("一到三个工作日"));
        click(list.getChildAt(a));
        assertEquals(View.GONE, list.getChildAt(a).findViewById(R.id.tvHuiFu).getVisibility());
        click(list.getChildAt(o));
        assertEquals(View.GONE, list.getChildAt(o).findViewById(R.id.tvHuiFu).getVisibility());
    }

    /**
     * Reads a laid-out child row, so it works only for rows currently on screen.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
