package server;

import static server.LocalServer.page;
import static server.LocalServer.result;
import static server.LocalServer.signedIn;
import static server.LocalServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Endpoints of the local server: orders, payment parameters, family, outpatient cards.
 * An "orders" row: id, orderNo, patientId, doctorId, orderType ("1" consultation, "3" gift, "4" consultation
 * square), isAppointment, status ("0" cancelled, "1" unpaid, "2" paid, "3" in progress, "4" finished, "5" rated,
 * "8"/"9" refund), price, payPrice, totalPayPrice, createDate (ms), and giftId/giftName/giftImg, consultationId,
 * evaluate where they apply. Lists add the order's doctor (row of "doctors") as userDoctorDto. The pay endpoints only
 * create the request for the billing SDK; nothing here marks an order paid, as no payment can be made.
 */
class OrderApi {

    /** The merchant key the pay requests are signed with (made per run). */
    private static final String PAY_KEY = UUID.randomUUID().toString();

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("order/createOrder", req -> signedIn(req, user -> {
            String type = req.str("orderType");
            JsonObject doctor = Store.get().find("doctors", "id", req.str("doctorId"));
            JsonObject order = new JsonObject();
            if ("3".equals(type)) {
                JsonObject gift = Store.get().find("gifts", "id", req.str("giftId"));
                if (doctor == null || gift == null) {
                    return LocalServer.fail("医生或礼物不存在");
                }
                order.addProperty("giftId", str(gift, "id"));
                order.addProperty("giftName", str(gift, "name"));
                order.addProperty("giftImg", str(gift, "img"));
                order.addProperty("price", str(gift, "money"));
            } else if ("4".equals(type)) {
                if (req.str("consultationId").isEmpty() || !isAmount(req.str("price"))) {
                    return LocalServer.fail("会诊信息有误");
                }
                order.addProperty("consultationId", req.str("consultationId"));
                order.addProperty("price", req.str("price"));
            } else if ("1".equals(type) && doctor != null) {
                order.addProperty("price", isAmount(str(doctor, "outpatientAmount")) ? str(doctor, "outpatientAmount") : "0");
            } else {
                return LocalServer.fail("订单信息有误");
            }
            order.addProperty("doctorId", doctor == null ? "" : str(doctor, "id"));
            order.addProperty("orderType", type);
            order.addProperty("isAppointment", req.str("isAppointment"));
            return LocalServer.ok(withDoctor(newOrder(user, order)));
        }));
        routes.put("order/consultingOrderList", req -> signedIn(req, user -> {
            // status "0" all, "1" unfinished (unpaid, paid, in progress), "2" finished (finished, rated)
            List<String> wanted = "1".equals(req.str("status")) ? Arrays.asList("1", "2", "3")
                    : "2".equals(req.str("status")) ? Arrays.asList("4", "5") : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.get().table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "patientId").equals(str(user, "id")) && (wanted == null || wanted.contains(str(o, "status")))) {
                    rows.add(withDoctor(o));
                }
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "createDate")), Long.parseLong(str(a, "createDate"))));
            return page(req, rows);
        }));
        routes.put("order/cancelReservation", req -> signedIn(req, user -> {
            JsonObject order = ownOrder(user, req.str("orderId"));
            if (order == null || !"2".equals(str(order, "status"))) {
                return LocalServer.fail("该订单不能取消");
            }
            order.addProperty("status", "0");
            return LocalServer.ok(withDoctor(order));
        }));
        routes.put("patient/doctor/evaluate", req -> signedIn(req, user -> {
            JsonObject order = ownOrder(user, req.str("orderId"));
            if (order == null || !"4".equals(str(order, "status")) || !str(order, "doctorId").equals(req.str("doctorId"))) {
                return LocalServer.fail("该订单不能评价");
            }
            float mark = isAmount(req.str("evaluate")) ? Float.parseFloat(req.str("evaluate")) : -1;
            if (mark < 0 || mark > 5) {
                return LocalServer.fail("评分有误");
            }
            order.addProperty("evaluate", req.str("evaluate"));
            order.addProperty("status", "5");
            // the doctor's grade becomes the mean of their rated orders
            float sum = 0;
            int n = 0;
            for (JsonElement e : Store.get().table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "doctorId").equals(req.str("doctorId")) && !str(o, "evaluate").isEmpty()) {
                    sum += Float.parseFloat(str(o, "evaluate"));
                    n++;
                }
            }
            JsonObject doctor = Store.get().find("doctors", "id", req.str("doctorId"));
            if (doctor != null) {
                doctor.addProperty("grade", String.format("%.1f", sum / n));
            }
            return result("true");
        }));
        routes.put("alipay/pay", req -> signedIn(req, user -> {
            JsonObject order = payable(user, req.str("orderId"));
            if (order == null) {
                return LocalServer.fail("该订单不能支付");
            }
            TreeMap<String, String> p = new TreeMap<>();
            p.put("app_id", "local");
            p.put("method", "alipay.trade.app.pay");
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("biz_content", "{\"out_trade_no\":\"" + str(order, "orderNo") + "\",\"total_amount\":\"" + str(order, "price") + "\"}");
            StringBuilder info = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                info.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            JsonObject data = new JsonObject();
            data.addProperty("payInfo", info + "sign=" + sign(p));
            return LocalServer.ok(data);
        }));
        routes.put("wxpay/apppay", req -> signedIn(req, user -> {
            JsonObject order = payable(user, req.str("orderId"));
            if (order == null) {
                return LocalServer.fail("该订单不能支付");
            }
            order.addProperty("prepayId", "wx" + System.currentTimeMillis() + Store.get().newId());
            TreeMap<String, String> p = new TreeMap<>();
            p.put("partnerid", "local");
            p.put("prepayid", str(order, "prepayId"));
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("package", "Sign=WXPay");
            JsonObject data = LocalServer.GSON.toJsonTree(p).getAsJsonObject();
            data.addProperty("sign", sign(p));
            return LocalServer.ok(data);
        }));

        routes.put("patient/personal/patientFamilyList", req -> signedIn(req, user -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.get().table("families")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject member = Store.get().find("patients", "id", str(f, "familyPatientId"));
                if (str(f, "patientId").equals(str(user, "id")) && member != null) {
                    JsonObject row = publicPatient(member);
                    row.addProperty("relation", str(f, "relation"));
                    rows.add(row);
                }
            }
            return page(req, rows);
        }));
        routes.put("patient/personal/deletePatientFamily", req -> signedIn(req, user -> {
            JsonObject f = family(user, req.str("id"));
            if (f == null) {
                return LocalServer.fail("该成员不存在");
            }
            Store.get().table("families").remove(f);
            return LocalServer.ok(null);
        }));
        routes.put("patient/personal/searchPatientFamily", req -> signedIn(req, user -> {
            String key = req.str("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.get().table("patients")) {
                JsonObject p = e.getAsJsonObject();
                if (!key.isEmpty() && !str(p, "id").equals(str(user, "id")) && (key.equals(str(p, "jkNo"))
                        || key.equals(str(p, "phoneNo")) || str(p, "realName").contains(key))) {
                    rows.add(publicPatient(p));
                }
            }
            return page(req, rows);
        }));
        routes.put("patient/personal/addPatientFamily", req -> signedIn(req, user -> {
            String id = req.str("familyPatientId");
            if (Store.get().find("patients", "id", id) == null || id.equals(str(user, "id")) || req.str("relation").isEmpty()) {
                return LocalServer.fail("无法添加该成员");
            }
            if (family(user, id) != null) {
                return LocalServer.fail("已是家庭成员");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", Store.get().newId());
            f.addProperty("patientId", str(user, "id"));
            f.addProperty("familyPatientId", id);
            f.addProperty("relation", req.str("relation"));
            Store.get().table("families").add(f);
            return LocalServer.ok(null);
        }));

        routes.put("patient/personal/outPatientCardList", req -> signedIn(req, user -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.get().table("outPatientCards")) {
                if (str(e.getAsJsonObject(), "patientId").equals(str(user, "id"))) {
                    rows.add(0, e.getAsJsonObject());
                }
            }
            return page(req, rows);
        }));
        routes.put("patient/personal/addOutPatientCard", req -> signedIn(req, user -> {
            if (req.str("content").trim().isEmpty()) {
                return LocalServer.fail("请输入门诊卡信息");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", Store.get().newId());
            card.addProperty("patientId", str(user, "id"));
            card.addProperty("content", req.str("content").trim());
            card.addProperty("img", req.str("img"));
            Store.get().table("outPatientCards").add(card);
            return LocalServer.ok(null);
        }));
        routes.put("patient/personal/deleteOutPatientCard", req -> signedIn(req, user -> {
            JsonObject card = Store.get().find("outPatientCards", "id", req.str("id"));
            if (card == null || !str(card, "patientId").equals(str(user, "id"))) {
                return LocalServer.fail("门诊卡不存在");
            }
            Store.get().table("outPatientCards").remove(card);
            return LocalServer.ok(null);
        }));
    }

    /**
     * Adds an order of the patient (the fields set by the caller: doctorId, orderType, price, ...) as unpaid,
     * with its number and date; for other endpoints that create orders (booking).
     */
    static JsonObject newOrder(JsonObject patient, JsonObject order) {
        order.addProperty("id", Store.get().newId());
        order.addProperty("orderNo", "DD" + System.currentTimeMillis() + order.get("id").getAsString());
        order.addProperty("patientId", str(patient, "id"));
        order.addProperty("status", "1");
        order.addProperty("payPrice", str(order, "price"));
        order.addProperty("totalPayPrice", str(order, "price"));
        order.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
        Store.get().table("orders").add(order);
        return order;
    }

    private static boolean isAmount(String s) {
        return s.matches("\\d+(\\.\\d+)?");
    }

    /** A copy of the order with its doctor as userDoctorDto (empty when it has none). */
    private static JsonObject withDoctor(JsonObject order) {
        JsonObject copy = order.deepCopy();
        JsonObject doctor = Store.get().find("doctors", "id", str(order, "doctorId"));
        copy.add("userDoctorDto", doctor == null ? new JsonObject() : doctor.deepCopy());
        return copy;
    }

    private static JsonObject ownOrder(JsonObject user, String orderId) {
        JsonObject order = Store.get().find("orders", "id", orderId);
        return order != null && str(order, "patientId").equals(str(user, "id")) ? order : null;
    }

    private static JsonObject payable(JsonObject user, String orderId) {
        JsonObject order = ownOrder(user, orderId);
        return order != null && "1".equals(str(order, "status")) ? order : null;
    }

    /** MD5 of the sorted parameters and the merchant key, as the pay services sign requests. */
    private static String sign(TreeMap<String, String> params) throws Exception {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        s.append("key=").append(PAY_KEY);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }

    /** The patient as others may see them, with an age worked out from the ID card number. */
    private static JsonObject publicPatient(JsonObject p) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "jkNo", "realName", "logo", "sex", "provinceName", "cityName"}) {
            row.addProperty(f, str(p, f));
        }
        String idCard = str(p, "idCardNo");
        if (idCard.matches("\\d{17}[\\dXx]")) {
            row.addProperty("age", String.valueOf(java.time.Period.between(java.time.LocalDate.parse(idCard.substring(6, 14),
                    java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears()));
        }
        return row;
    }

    /** The patient's family row for that member, or null. */
    private static JsonObject family(JsonObject user, String memberId) {
        for (JsonElement e : Store.get().table("families")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "patientId").equals(str(user, "id")) && str(f, "familyPatientId").equals(memberId)) {
                return f;
            }
        }
        return null;
    }
}
