/*
 * Drives the signed-in app through its chat, conversation list and message screens against the
 * local server, whose Store most tests seed with consultation orders before signing in. order()
 * writes rows straight into the Store, and chatFromDoctorPage() walks from the doctors tab to a
 * chat. texts() forces a fixed layout so that a RecyclerView's rows exist as child views to read.
 * Tests assert on visible texts, on Store tables the server writes, and on activities a screen
 * starts, which next() then launches.
 */
package com.garriro.wxl.chat;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxl.AppTest;
import com.garriro.wxl.MainActivity1;
import com.garriro.wxl.R;
import com.garriro.wxl.home.activity.ChatActivity;
import com.garriro.wxl.home.activity.ChatSettingActivity;
import com.garriro.wxl.maillist.activity.DoctorActivity;
import com.garriro.wxl.maillist.fragment.MailListFragment;
import com.garriro.wxl.mine.activity.OrderMessageListActivity;
import com.garriro.wxl.mine.activity.SystemMessageListActivity;
import com.garriro.wxl.mine.activity.order.ConfirmOrderActivity;
import com.garriro.wxl.section.chat.fragment.ChatFragment;
import com.garriro.wxl.view.dialog.ZiXunDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/**
 * Chats with doctors and the conversation list (H1 page 0, H4, H5), system and order messages (M8).
 */
public class ChatTest extends AppTest {

    /** A consultation order of the seeded patient with the doctor, in that state ("2" paid: the chat may go on). */
    private static JsonObject order(String doctorId, String status) {
        // The id comes from the Store, so each call makes a new order; orderNo is "DD" plus that
        // id, so an id of 57 gives "DD57".
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.get().newId());
        order.addProperty("orderNo", "DD" + order.get("id").getAsString());
        order.addProperty("patientId", "1");
        order.addProperty("doctorId", doctorId);
        order.addProperty("orderType", "1");
        order.addProperty("status", status);
        order.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
        // The returned object is the one stored, so a test sees the server's later changes to it,
        // as when the first test waits for status "3".
        Store.get().table("orders").add(order);
        return order;
    }

    /** Opens the doctor's page from the doctors tab, then the chat by its consult button. */
    private static ChatActivity chatFromDoctorPage(MainActivity1 main, String name) {
        click(main, R.id.tab_maillist);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MailListFragment) {
                // The doctors list fills from the server, so the test waits for the row before
                // clicking it. row() lays the list out again, so the row is looked up anew for the
                // click.
                waitFor(() -> row(f.getView().findViewById(R.id.rv_datalist), R.id.tv_name, name) != null);
                click(row(f.getView().findViewById(R.id.rv_datalist), R.id.tv_name, name).findViewById(R.id.ll_root));
            }
        }
        // The row click starts DoctorActivity from the main activity, so next() looks for it
        // there.
        DoctorActivity doctor = next(main, DoctorActivity.class);
        // Waits until the page shows that doctor's name, which comes with the server's reply,
        // before tapping the consult button.
        waitFor(() -> name.equals(((TextView) doctor.findViewById(R.id.tv_name)).getText().toString()));
        click(doctor, R.id.tv_zx);
        return next(doctor, ChatActivity.class);
    }

    private static void send(Activity chat, String text) {
        type(chat, R.id.et_sendmessage, text);
        click(chat, R.id.btn_send);
    }

    /** The list laid out; the texts of one view of its rows, top to bottom. */
    private static List<String> texts(View list, int textId) {
        // An exact 480×4000 measure and layout make the RecyclerView create row views without a
        // window; rows below 4000 px are not laid out and so are missing from the result.
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static ViewGroup row(View list, int textId, String text) {
        // Returns the laid-out child at the first row whose text matches, or null when none does.
        int i = texts(list, textId).indexOf(text);
        return i < 0 ? null : (ViewGroup) ((RecyclerView) list).getChildAt(i);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden view reads as "", so a hidden unread badge compares like an empty one.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** The pay-or-leave dialog, once it shows. */
    private static ZiXunDialog ziXun() {
        // Both checks are needed: the latest dialog may be of another type or not yet showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZiXunDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ZiXunDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void chatFromDoctorPageShowsSentMessagesInOrderAndTheListShowsTheLastAndReopensIt() {
        JsonObject paid = order("d1", "2");
        MainActivity1 main = signIn();
        ChatActivity chat = chatFromDoctorPage(main, "李明");
        // The title is the doctor's name followed by the title text, here 李明 plus 主任医师.
        assertEquals("李明主任医师", text(chat, R.id.tv_title));
        // Opening the chat moves the paid order from status "2" to "3" in the Store; messages are
        // sent only after that has happened.
        waitFor(() -> "3".equals(paid.get("status").getAsString()));
        send(chat, "你好，医生");
        // A blank message is not sent: the list below holds only the two real ones, in the order
        // sent.
        send(chat, "  ");
        send(chat, "最近血压偏高");
        assertEquals(asList("你好，医生", "最近血压偏高"), texts(chat.findViewById(R.id.message_list), R.id.tv_message));

        chat.finish();
        // main stays alive under the chat, so its conversation list is read directly after the
        // chat finishes; it shows one row with the last message.
        View conversations = main.findViewById(R.id.rv_conversation);
        assertEquals(asList("李明"), texts(conversations, R.id.tv_name));
        assertEquals(asList("最近血压偏高"), texts(conversations, R.id.tv_msg));
        // Reopening the chat from the list loads the same history.
        click(row(conversations, R.id.tv_name, "李明").findViewById(R.id.ll_root));
        ChatActivity again = next(main, ChatActivity.class);
        assertEquals(asList("你好，医生", "最近血压偏高"), texts(again.findViewById(R.id.message_list), R.id.tv_message));
    }

    /** A new start of the app: the chat SDK starts anew from the app's storage, then the launcher opens. */
    private static Activity restart() {
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        return startApp();
    }

    @Test
    public void aNewStartWhileSignedInKeepsTheChatAndItsNewMessages() {
        order("d1", "2");
        send(chatFromDoctorPage(signIn(), "李明"), "你好，医生");

        // Signed in, the launcher goes straight to the main screen, which must list the chat kept
        // in storage.
        Activity main = restart();
        View conversations = main.findViewById(R.id.rv_conversation);
        assertEquals(asList("你好，医生"), texts(conversations, R.id.tv_msg));
        click(row(conversations, R.id.tv_name, "李明").findViewById(R.id.ll_root));
        ChatActivity chat = next(main, ChatActivity.class);
        send(chat, "复诊");
        assertEquals(asList("你好，医生", "复诊"), texts(chat.findViewById(R.id.message_list), R.id.tv_message));
        // After another restart, the conversation shows only the newest message.
        assertEquals(asList("复诊"), texts(restart().findViewById(R.id.rv_conversation), R.id.tv_msg));
    }

    @Test
    public void pinPutsTheChatOnTopAndClearingHistoryRemovesIt() {
        order("d1", "2");
        order("d2", "2");
        MainActivity1 main = signIn();
        send(chatFromDoctorPage(main, "李明"), "甲");
        send(chatFromDoctorPage(main, "王芳"), "乙");
        View conversations = main.findViewById(R.id.rv_conversation);
        // The most recent chat is listed first: 王芳 was messaged after 李明.
        assertEquals(asList("王芳", "李明"), texts(conversations, R.id.tv_name));

        click(row(conversations, R.id.tv_name, "李明").findViewById(R.id.ll_root));
        ChatActivity chat = next(main, ChatActivity.class);
        click(chat, R.id.tv_setting);
        ChatSettingActivity settings = next(chat, ChatSettingActivity.class);
        // Turning the pin switch reorders main's list at once, putting 李明 above the newer chat.
        click(settings.findViewById(R.id.item_switch_top));
        assertEquals(asList("李明", "王芳"), texts(conversations, R.id.tv_name));
        click(chat, R.id.tv_setting);
        // A new settings screen opened from the chat shows the switch on, so the pin is kept and
        // not only drawn.
        assertTrue(((Switch) next(chat, ChatSettingActivity.class).findViewById(R.id.item_switch_top)).isChecked());

        click(settings, R.id.rl_item_clear_history);
        // This is the confirm button of the clear-history dialog. Afterwards the settings screen
        // finishes, and once the main looper has run, 李明 is gone from the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("王芳"), texts(conversations, R.id.tv_name));
    }

    @Test
    public void systemAndOrderMessagesAreListedWithUnreadCountsAndMarkedRead() {
        JsonObject paid = order("d1", "2");
        // Counts every order of patient "1", both the seeded ones and the one just added; this is
        // the expected order badge.
        int count = 0;
        for (JsonElement e : Store.get().table("orders")) {
            count += "1".equals(e.getAsJsonObject().get("patientId").getAsString()) ? 1 : 0;
        }
        String orders = String.valueOf(count);
        MainActivity1 main = signIn();
        // The seed has two system messages, the two titles checked below.
        waitFor(() -> "2".equals(text(main, R.id.tv_system_count)) && orders.equals(text(main, R.id.tv_order_count)));

        click(main, R.id.ll_system_msg);
        SystemMessageListActivity system = next(main, SystemMessageListActivity.class);
        waitFor(() -> texts(system.findViewById(R.id.rv_datalist), R.id.tv_title).equals(asList("欢迎使用", "服务通知")));
        click(main, R.id.ll_order_msg);
        OrderMessageListActivity list = next(main, OrderMessageListActivity.class);
        // One row per order of the patient; the first is this test's order, described by its
        // number and paid status.
        waitFor(() -> texts(list.findViewById(R.id.rv_datalist), R.id.tv_content).size() == Integer.parseInt(orders));
        assertEquals("订单号：" + paid.get("orderNo").getAsString() + "，已付款", texts(list.findViewById(R.id.rv_datalist), R.id.tv_content).get(0));
        // Opening both lists writes one read record per message: 2 for the system messages plus
        // one per order.
        waitFor(() -> Store.get().table("msgReads").size() == 2 + Integer.parseInt(orders));

        // Only what came after the reading is unread on the next start.
        JsonObject notice = Store.get().table("systemMsgs").get(0).getAsJsonObject().deepCopy();
        // The copy's new id "3" and the order's new status "3" each give one unread item in their
        // list.
        notice.addProperty("id", "3");
        Store.get().table("systemMsgs").add(notice);
        paid.addProperty("status", "3");
        Activity restarted = startApp();
        waitFor(() -> "1".equals(text(restarted, R.id.tv_system_count)) && "1".equals(text(restarted, R.id.tv_order_count)));
    }

    @Test
    public void aChatScreenShowsOneChatRecreatedAndTheOtherConversationWhenBroughtForwardForIt() throws Exception {
        MainActivity1 main = signIn();
        // Both chats stay open beneath; only their intents are kept, to build a chat screen by
        // hand.
        Intent toLi = chatFromDoctorPage(main, "李明").getIntent();
        Intent toWang = chatFromDoctorPage(main, "王芳").getIntent();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, toLi).setup();
        // the chat's first replies have come, as on a screen in use
        finishRequests();
        // After recreating, there must be exactly one ChatFragment, not a restored one plus a new
        // one.
        chat.recreate();
        assertEquals(1, chat.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).count());
        // An intent for another doctor finishes this screen and starts a new chat for 王芳,
        // recognised by its title.
        chat.newIntent(toWang);
        assertTrue(chat.get().isFinishing());
        assertEquals("王芳副主任医师", text(next(chat.get(), ChatActivity.class), R.id.tv_title));
    }

    @Test
    public void failedMessagePullsEndAndTheFailedPageComesNext() {
        // With the two seeded notices this makes 11, so the first page of 10 leaves one for page
        // 2.
        for (int i = 0; i < 9; i++) {
            JsonObject notice = Store.get().table("systemMsgs").get(0).getAsJsonObject().deepCopy();
            notice.addProperty("id", String.valueOf(10 + i));
            Store.get().table("systemMsgs").add(notice);
        }
        for (int i = 0; i < 7; i++) {
            order("d1", "2");
        }
        MainActivity1 main = signIn();
        click(main, R.id.ll_system_msg);
        SystemMessageListActivity system = next(main, SystemMessageListActivity.class);
        click(main, R.id.ll_order_msg);
        OrderMessageListActivity orders = next(main, OrderMessageListActivity.class);
        for (Activity list : asList(orders, system)) {
            RecyclerView rv = list.findViewById(R.id.rv_datalist);
            SmartRefreshLayout srl = list.findViewById(R.id.srl_control);
            // Each list loads a first page of 10 rows before its pulls are made to fail.
            waitFor(() -> rv.getAdapter().getItemCount() == 10);
            pullFails(srl, srl::autoRefresh);
            pullFails(srl, srl::autoLoadMore);
        }
        // autoLoadMore returns false when no load starts, so waitFor retries it until one does.
        waitFor(((SmartRefreshLayout) system.findViewById(R.id.srl_control))::autoLoadMore);
        // The page that failed comes now: 11 rows, the first 10 plus the last notice.
        waitFor(() -> ((RecyclerView) system.findViewById(R.id.rv_datalist)).getAdapter().getItemCount() == 11);
    }

    @Test
    public void anUnpaidConsultationAsksToPayOrLeaveTheChat() {
        MainActivity1 main = signIn();
        ChatActivity chat = chatFromDoctorPage(main, "王芳");
        // No paid order exists for 王芳, so the pay-or-leave dialog shows; tv_define starts
        // ConfirmOrderActivity with an empty orderId extra.
        click(ziXun().findViewById(R.id.tv_define));
        Intent pay = shadowOf(chat).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("", pay.getStringExtra("orderId"));

        ChatActivity second = chatFromDoctorPage(main, "王芳");
        // Cancelling the dialog closes the chat screen.
        click(ziXun().findViewById(R.id.tv_cancel));
        assertTrue(second.isFinishing());
    }
}
