package server;

import static server.LocalServer.list;
import static server.LocalServer.page;
import static server.LocalServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Endpoints of the local server: doctors, filters, doctor pages, follows, posts, gifts. Doctors, hospitals,
 * departments, treatment subjects, circle posts and gifts come from seed.json; follows ("follows": patientId,
 * doctorId), likes and collects ("likes", "collects": patientId, type = infoType, targetId) and appointment orders
 * ("orders") are kept.
 */
class DoctorApi {

    /** Keys of the generated pictures (Store files), by seed name. */
    private static final Map<String, String> images = new HashMap<>();

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("patient/doctor/doctorList", req -> LocalServer.signedIn(req, user -> page(req, doctors(req, d -> matches(req, d)))));
        routes.put("common/hospitalListByLocal", req -> page(req, rows("hospitals", h -> inRegion(req, h))));
        routes.put("common/searchHospital", req -> page(req, rows("hospitals", h -> str(h, "name").contains(req.str("keyword")))));
        routes.put("common/departmentList", req -> list(rows("departments", d -> str(d, "hospitalId").equals(req.str("hospitalId")))));
        routes.put("doctor/circle/treatmentSubjectList", req -> list(rows("treatmentSubjects", s -> true)));
        routes.put("patient/doctor/giftList", req -> page(req, gifts()));
        routes.put("patient/doctor/nearByDoctorList", DoctorApi::nearBy);
        routes.put("doctor/chat/getDoctorHomePage", req -> {
            JsonObject doctor = Store.get().find("doctors", "id", req.str("doctorId"));
            return doctor == null ? LocalServer.fail("医生不存在") : LocalServer.ok(view(doctor, req.user()));
        });
        routes.put("patient/chat/flow", req -> follow(req, true));
        routes.put("patient/chat/cancelFlow", req -> follow(req, false));
        routes.put("order/doctorAppointment", DoctorApi::appointment);
        routes.put("patient/circle/xlCircleList", DoctorApi::posts);
        routes.put("patient/circle/updateInformationCount", req -> mark(req, req.body.has("giveCount") ? "likes" : "forwards",
                req.str("id"), !req.str("giveCount").equals("-1"), null));
        routes.put("patient/circle/addCollect", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("content", req.str("content"));
            row.addProperty("doctorName", req.str("doctorName"));
            row.addProperty("collectDate", String.valueOf(System.currentTimeMillis()));
            return mark(req, "collects", req.str("infoId"), true, row);
        });
        routes.put("patient/circle/removeCollect", req -> mark(req, "collects", req.str("infoId"), false, null));
    }

    /** Region, hospital, department, subject and search text filters of the doctor list; "" and "null" match all. */
    private static boolean matches(LocalServer.Req req, JsonObject d) {
        for (String field : new String[]{"hospitalId", "departmentId", "subjectId"}) {
            if (given(req, field) && !req.str(field).equals(str(d, field))) {
                return false;
            }
        }
        String search = given(req, "search") ? req.str("search") : "";
        return inRegion(req, d) && (str(d, "realName") + str(d, "hospitalName") + str(d, "departmentName")
                + str(d, "beGoodAt")).contains(search);
    }

    private static boolean inRegion(LocalServer.Req req, JsonObject row) {
        for (String field : new String[]{"provinceName", "cityName", "countyName"}) {
            if (given(req, field) && !req.str(field).equals(str(row, field))) {
                return false;
            }
        }
        return true;
    }

    private static boolean given(LocalServer.Req req, String field) {
        return !req.str(field).isEmpty() && !req.str(field).equals("null");
    }

    private static List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Store.get().table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static List<JsonObject> doctors(LocalServer.Req req, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : rows("doctors", filter)) {
            list.add(view(d, req.user()));
        }
        return list;
    }

    /** A doctor as the patient sees it: follow state and fan count from "follows". */
    private static JsonObject view(JsonObject doctor, JsonObject user) {
        JsonObject d = doctor.deepCopy();
        String id = str(doctor, "id");
        d.addProperty("fansQuantity", String.valueOf(rows("follows", f -> str(f, "doctorId").equals(id)).size()));
        d.addProperty("follow", user != null && find("follows", str(user, "id"), "doctorId", id) != null);
        return d;
    }

    private static JsonObject follow(LocalServer.Req req, boolean on) {
        JsonObject user = req.user();
        if (user == null) {
            return LocalServer.fail("请先登录");
        }
        String doctorId = req.str("doctorId");
        if (Store.get().find("doctors", "id", doctorId) == null) {
            return LocalServer.fail("医生不存在");
        }
        JsonObject row = find("follows", str(user, "id"), "doctorId", doctorId);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("patientId", str(user, "id"));
            row.addProperty("doctorId", doctorId);
            Store.get().table("follows").add(row);
        } else if (!on && row != null) {
            Store.get().table("follows").remove(row);
        }
        return LocalServer.ok(null);
    }

    /** An unpaid appointment order (OrderApi's row: orderType "1", isAppointment "1") at the doctor's outpatient price. */
    private static JsonObject appointment(LocalServer.Req req) {
        JsonObject user = req.user();
        if (user == null) {
            return LocalServer.fail("请先登录");
        }
        JsonObject doctor = Store.get().find("doctors", "id", req.str("doctorId"));
        if (doctor == null) {
            return LocalServer.fail("医生不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("doctorId", str(doctor, "id"));
        order.addProperty("orderType", "1");
        order.addProperty("isAppointment", "1");
        order.addProperty("price", str(doctor, "outpatientAmount"));
        String id = OrderApi.newOrder(user, order).get("id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("result", Integer.parseInt(id));
        return LocalServer.ok(data);
    }

    /** Doctors within 50 km of the given point, nearest first, with the distance in km. */
    private static JsonObject nearBy(LocalServer.Req req) {
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(req.str("longitude"));
            lat = Double.parseDouble(req.str("latitude"));
        } catch (NumberFormatException e) {
            return LocalServer.fail("未获取到您的位置");
        }
        List<JsonObject> list = doctors(req, d -> d.has("longitude"));
        for (JsonObject d : list) {
            d.addProperty("distance", String.format(Locale.US, "%.2f", km(lat, lon, d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble())));
        }
        list.removeIf(d -> Double.parseDouble(str(d, "distance")) > 50);
        list.sort((a, b) -> Double.compare(Double.parseDouble(str(a, "distance")), Double.parseDouble(str(b, "distance"))));
        return page(req, list);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A doctor's circle posts, newest first, with the doctor's name and logo and the patient's like and collect. */
    private static JsonObject posts(LocalServer.Req req) {
        JsonObject doctor = Store.get().find("doctors", "id", req.str("doctorId"));
        if (doctor == null) {
            return LocalServer.fail("医生不存在");
        }
        JsonObject user = req.user();
        String patientId = user == null ? "" : str(user, "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows("circlePosts", p -> str(p, "doctorId").equals(str(doctor, "id")))) {
            JsonObject post = p.deepCopy();
            List<String> urls = new ArrayList<>();
            for (String name : str(p, "img").split(",")) {
                urls.add(image(name));
            }
            post.addProperty("img", String.join(",", urls));
            post.addProperty("realName", str(doctor, "realName"));
            post.addProperty("logo", str(doctor, "logo"));
            post.addProperty("isGive", marked(patientId, "likes", p) ? "1" : "0");
            post.addProperty("isCollect", marked(patientId, "collects", p) ? "1" : "0");
            list.add(post);
        }
        list.sort((a, b) -> Long.compare(Long.parseLong(str(b, "releaseDate")), Long.parseLong(str(a, "releaseDate"))));
        return page(req, list);
    }

    private static boolean marked(String patientId, String table, JsonObject post) {
        return find(table, patientId, "targetId", str(post, "id"), "type", "3") != null;
    }

    /** The gifts, their images served (kept on the rows, so a gift order (OrderApi) copies the address). */
    private static List<JsonObject> gifts() {
        List<JsonObject> list = rows("gifts", g -> true);
        list.forEach(g -> g.addProperty("img", image(str(g, "img"))));
        return list;
    }

    /** Adds (on) or removes the patient's row of a like, forward or collect of the item infoType/targetId. */
    private static JsonObject mark(LocalServer.Req req, String table, String targetId, boolean on, JsonObject extra) {
        JsonObject user = req.user();
        if (user == null) {
            return LocalServer.fail("请先登录");
        }
        String type = req.str("infoType");
        JsonObject row = find(table, str(user, "id"), "targetId", targetId, "type", type);
        if (on && row == null) {
            row = extra == null ? new JsonObject() : extra;
            row.addProperty("patientId", str(user, "id"));
            row.addProperty("type", type);
            row.addProperty("targetId", targetId);
            Store.get().table(table).add(row);
        } else if (!on && row != null) {
            Store.get().table(table).remove(row);
        }
        return LocalServer.ok(null);
    }

    /** The row of the patient whose fields have the given values (field, value pairs). */
    private static JsonObject find(String table, String patientId, String... pairs) {
        for (JsonObject row : rows(table, r -> str(r, "patientId").equals(patientId))) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) {
                all &= str(row, pairs[i]).equals(pairs[i + 1]);
            }
            if (all) {
                return row;
            }
        }
        return null;
    }

    /** The served address of a plain picture standing for the seed's image name (its colour from the name). */
    private static String image(String name) {
        if (name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        String key = images.get(name);
        if (key == null || Store.get().file(key) == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, name.hashCode() & 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            key = Store.get().putFile(name, out.toByteArray());
            images.put(name, key);
        }
        return LocalServer.fileUrl(key);
    }
}
