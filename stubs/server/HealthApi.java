package server;

import static server.LocalServer.page;
import static server.LocalServer.signedIn;
import static server.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the local server: dictionaries (seed "dicts": dictType, id, name), the basic health profile
 * ("healthInfos", one row per patient), health archives ("healthArchives") and review reminders ("returnVisits"),
 * kept per signed-in patient, and the patient's collected articles (the "collects" rows that DoctorApi's
 * addCollect keeps: patientId, type = infoType, targetId, content, collectDate; type "3", a post, is left out). Dates come in as yyyy-MM-dd or
 * yyyy/MM/dd text and are kept and returned as millisecond timestamps.
 */
class HealthApi {

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("common/selectDict", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : rows("dicts", "dictType", req.str("name"))) {
                JsonObject dict = new JsonObject();
                dict.add("id", d.get("id"));
                dict.add("name", d.get("name"));
                list.add(dict);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return LocalServer.ok(data);
        });
        routes.put("patient/personal/patientHealthInfo", req -> signedIn(req, user -> {
            JsonObject info = Store.get().find("healthInfos", "patientId", str(user, "id"));
            return LocalServer.ok(info);
        }));
        routes.put("patient/personal/addPatientInfo", req -> signedIn(req, user -> saveInfo(req, user, new JsonObject())));
        routes.put("patient/personal/editPatientInfo", req -> signedIn(req, user -> {
            JsonObject info = Store.get().find("healthInfos", "patientId", str(user, "id"));
            if (info == null || !str(info, "id").equals(req.str("id"))) {
                return LocalServer.fail("健康资料不存在");
            }
            return saveInfo(req, user, info);
        }));
        routes.put("patient/personal/healthArchiveList", req -> signedIn(req, user -> {
            List<JsonObject> list = rows("healthArchives", "patientId", str(user, "id"));
            list.sort(Comparator.comparing((JsonObject a) -> Long.parseLong(str(a, "archiveDate"))).reversed());
            return page(req, list);
        }));
        routes.put("patient/personal/addOrUpdateHealthArchive", req -> signedIn(req, user -> {
            JsonObject archive = req.str("id").isEmpty() ? null : own("healthArchives", req.str("id"), user);
            if (archive == null) {
                if (!req.str("id").isEmpty()) {
                    return LocalServer.fail("档案不存在");
                }
                archive = newRow("healthArchives", user);
            }
            archive.addProperty("content", req.str("content"));
            archive.addProperty("img", req.str("img"));
            archive.addProperty("archiveDate", millis(req.str("archiveDate")));
            return LocalServer.ok(null);
        }));
        routes.put("patient/personal/deleteHealthArchive", req -> signedIn(req, user -> remove("healthArchives", req, user)));
        routes.put("patient/personal/returnVisitList", req -> signedIn(req, user -> {
            List<JsonObject> list = rows("returnVisits", "patientId", str(user, "id"));
            list.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(str(r, "returnVisitDate"))));
            return page(req, list);
        }));
        routes.put("patient/personal/addReturnVisit", req -> signedIn(req, user -> {
            JsonObject visit = newRow("returnVisits", user);
            visit.addProperty("returnVisitDate", millis(req.str("returnVisitDate")));
            visit.addProperty("status", req.str("status"));
            return LocalServer.ok(null);
        }));
        // status comes as a JSON boolean and is kept as "1" (on) or "0"
        routes.put("patient/personal/updateReturnVisit", req -> signedIn(req, user -> {
            JsonObject visit = own("returnVisits", req.str("id"), user);
            if (visit == null) {
                return LocalServer.fail("提醒不存在");
            }
            visit.addProperty("status", "true".equals(req.str("status")) ? "1" : "0");
            return LocalServer.ok(null);
        }));
        routes.put("patient/personal/deleteReturnVisit", req -> signedIn(req, user -> remove("returnVisits", req, user)));
        routes.put("patient/circle/myCollectList", req -> signedIn(req, user -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows("collects", "patientId", str(user, "id"))) {
                if ("3".equals(str(c, "type"))) {
                    continue; // a doctor's circle post: the list holds articles only
                }
                JsonObject item = new JsonObject();
                item.add("content", c.get("content"));
                item.add("collectDate", c.get("collectDate"));
                item.add("infoId", c.get("targetId"));
                item.add("infoType", c.get("type"));
                list.add(item);
            }
            list.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(str(c, "collectDate"))).reversed());
            return page(req, list);
        }));
    }

    /** Writes every field the app sends into the patient's profile row (bornDate as a timestamp); data.result = true. */
    private static JsonObject saveInfo(LocalServer.Req req, JsonObject user, JsonObject info) throws ParseException {
        for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
            info.add(e.getKey(), e.getValue());
        }
        info.addProperty("bornDate", millis(req.str("bornDate")));
        info.addProperty("patientId", str(user, "id"));
        if (!info.has("id")) {
            info.addProperty("id", Store.get().newId());
            Store.get().table("healthInfos").add(info);
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return LocalServer.ok(data);
    }

    private static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.get().table(table)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The row of the table with that id when it belongs to the patient, else null. */
    private static JsonObject own(String table, String id, JsonObject user) {
        JsonObject row = Store.get().find(table, "id", id);
        return row != null && str(row, "patientId").equals(str(user, "id")) ? row : null;
    }

    private static JsonObject newRow(String table, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.get().newId());
        row.addProperty("patientId", str(user, "id"));
        Store.get().table(table).add(row);
        return row;
    }

    private static JsonObject remove(String table, LocalServer.Req req, JsonObject user) {
        JsonObject row = own(table, req.str("id"), user);
        if (row == null) {
            return LocalServer.fail("记录不存在");
        }
        Store.get().table(table).remove(row);
        return LocalServer.ok(null);
    }

    /** A yyyy-MM-dd or yyyy/MM/dd date as a millisecond timestamp text. */
    private static String millis(String date) throws ParseException {
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date.replace('/', '-')).getTime());
    }
}
