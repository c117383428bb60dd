package server;

import static server.LocalServer.page;
import static server.LocalServer.result;
import static server.LocalServer.signedIn;
import static server.LocalServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the local server: system and order messages, consultation-order checks.
 * System messages are the notices of seed "systemMsgs" (id, title, msgContent, createDate). Order messages are
 * made from the patient's "orders": one per order, telling its current state, newest order first. A message is
 * read once its key ("s" + id, or "o" + order id + ":" + status, so a new state is a new message) is in the
 * patient's rows of "msgReads".
 */
class ChatApi {

    private static final String[] ORDER_STATES = {"已取消", "待付款", "已付款", "进行中", "已完成", "已评价", "", "", "退款中", "退款成功"};

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("patient/msg/getSystemMsgList", req -> signedIn(req, user -> page(req, systemMsgs())));
        routes.put("patient/msg/getOrderMsgList", req -> signedIn(req, user -> page(req, orderMsgs(user))));
        routes.put("patient/msg/getSystemMsgUnreadCount", req -> signedIn(req, user -> result(unread(user, systemMsgs()))));
        routes.put("patient/msg/getOrderMsgUnreadCount", req -> signedIn(req, user -> result(unread(user, orderMsgs(user)))));
        routes.put("patient/msg/getMsgUnreadCount", req -> signedIn(req, user ->
                result(unread(user, systemMsgs()) + unread(user, orderMsgs(user)))));
        routes.put("patient/msg/readAllSystemMsg", req -> signedIn(req, user -> readAll(user, systemMsgs())));
        routes.put("patient/msg/readAllOrderMsg", req -> signedIn(req, user -> readAll(user, orderMsgs(user))));
        routes.put("order/orderIsPay", req -> signedIn(req, user -> orderIsPay(req, user)));
        routes.put("order/startOrder", req -> signedIn(req, user -> {
            JsonObject order = Store.get().find("orders", "id", req.str("orderId"));
            boolean start = order != null && str(order, "patientId").equals(str(user, "id")) && "2".equals(str(order, "status"));
            if (start) {
                order.addProperty("status", "3");
            }
            return result(String.valueOf(start));
        }));
    }

    /**
     * The patient's consultation order with the doctor that is unpaid, paid or under way (the latest); else the
     * price of a new one and an empty status.
     */
    private static JsonObject orderIsPay(LocalServer.Req req, JsonObject user) {
        if (!str(user, "id").equals(req.str("patientId"))) {
            return LocalServer.fail("请先登录");
        }
        JsonObject doctor = Store.get().find("doctors", "id", req.str("doctorId"));
        if (doctor == null) {
            return LocalServer.fail("医生不存在");
        }
        for (JsonObject order : ordersOf(user)) {
            if (str(order, "doctorId").equals(str(doctor, "id")) && "1".equals(str(order, "orderType"))
                    && str(order, "status").matches("[123]")) {
                return LocalServer.ok(order);
            }
        }
        JsonObject data = new JsonObject();
        String price = str(doctor, "outpatientAmount");
        data.addProperty("payPrice", price.matches("\\d+(\\.\\d+)?") ? price : "0");
        data.addProperty("status", "");
        return LocalServer.ok(data);
    }

    private static List<JsonObject> systemMsgs() {
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonElement e : Store.get().table("systemMsgs")) {
            JsonObject msg = e.getAsJsonObject().deepCopy();
            msg.addProperty("key", "s" + str(msg, "id"));
            msgs.add(msg);
        }
        return msgs;
    }

    private static List<JsonObject> orderMsgs(JsonObject user) {
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonObject order : ordersOf(user)) {
            String type = str(order, "orderType");
            String status = str(order, "status");
            JsonObject msg = new JsonObject();
            msg.addProperty("key", "o" + str(order, "id") + ":" + status);
            msg.addProperty("title", "3".equals(type) ? "礼物订单" : "4".equals(type) ? "会诊订单"
                    : "1".equals(str(order, "isAppointment")) ? "预约订单" : "问诊订单");
            msg.addProperty("msgContent", "订单号：" + str(order, "orderNo") + "，"
                    + (status.matches("\\d") ? ORDER_STATES[Integer.parseInt(status)] : status));
            msg.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(Long.parseLong(str(order, "createDate")))));
            msgs.add(msg);
        }
        return msgs;
    }

    /** The patient's orders, newest first. */
    private static List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Store.get().table("orders")) {
            if (str(e.getAsJsonObject(), "patientId").equals(str(user, "id"))) {
                orders.add(e.getAsJsonObject());
            }
        }
        orders.sort((a, b) -> Long.compare(Long.parseLong(str(b, "createDate")), Long.parseLong(str(a, "createDate"))));
        return orders;
    }

    private static boolean isRead(JsonObject user, JsonObject msg) {
        for (JsonElement e : Store.get().table("msgReads")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "patientId").equals(str(user, "id")) && str(row, "key").equals(str(msg, "key"))) {
                return true;
            }
        }
        return false;
    }

    private static int unread(JsonObject user, List<JsonObject> msgs) {
        int count = 0;
        for (JsonObject msg : msgs) {
            count += isRead(user, msg) ? 0 : 1;
        }
        return count;
    }

    private static JsonObject readAll(JsonObject user, List<JsonObject> msgs) {
        for (JsonObject msg : msgs) {
            if (!isRead(user, msg)) {
                JsonObject row = new JsonObject();
                row.addProperty("patientId", str(user, "id"));
                row.addProperty("key", str(msg, "key"));
                Store.get().table("msgReads").add(row);
            }
        }
        return LocalServer.ok(null);
    }
}
