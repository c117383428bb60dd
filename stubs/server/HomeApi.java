package server;

import static server.LocalServer.page;
import static server.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the local server: home doctor lists, QR lookups, hospital admission. A doctor is the patient's
 * after an order ("orders") or an admission ("hospitalizations") with them, in hospital after an admission, and
 * followed after a follow ("follows"); doctors are the rows of "doctors".
 */
class HomeApi {

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("patient/chat/getMyDoctorList", req -> doctorPage(req, "orders", "hospitalizations"));
        routes.put("patient/chat/getInhospitalDoctorList", req -> doctorPage(req, "hospitalizations"));
        routes.put("patient/chat/getFlowDoctorList", req -> doctorPage(req, "follows"));
        routes.put("common/doctorInfoByXlNo", req -> {
            JsonObject doctor = Store.get().find("doctors", "xlNo", req.str("xlNo"));
            return doctor == null ? LocalServer.fail("未找到该医生") : LocalServer.ok(doctor);
        });
        routes.put("patient/personal/patientHospitalization", HomeApi::hospitalization);
    }

    /** One page of the doctors that the signed-in patient's rows in the given tables name. */
    private static JsonObject doctorPage(LocalServer.Req req, String... tables) {
        JsonObject user = req.user();
        if (user == null) {
            return LocalServer.fail("请先登录");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (String table : tables) {
            for (JsonElement e : Store.get().table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (user.get("id").getAsString().equals(str(row, "patientId"))) {
                    ids.add(str(row, "doctorId"));
                }
            }
        }
        JsonArray doctors = new JsonArray();
        for (String id : ids) {
            JsonObject doctor = Store.get().find("doctors", "id", id);
            if (doctor != null) {
                doctors.add(doctor);
            }
        }
        return page(req, doctors);
    }

    private static JsonObject hospitalization(LocalServer.Req req) {
        JsonObject user = req.user();
        if (user == null || !user.get("id").getAsString().equals(req.str("patientId"))) {
            return LocalServer.fail("请先登录");
        }
        if (Store.get().find("doctors", "id", req.str("doctorId")) == null) {
            return LocalServer.fail("医生不存在");
        }
        if (req.str("departmentId").isEmpty() || req.str("bedNo").isEmpty()
                || !req.str("hospitalizationTime").matches("\\d{4}-\\d{2}-\\d{2}")) {
            return LocalServer.fail("住院信息不完整");
        }
        JsonObject row = req.body.deepCopy();
        row.addProperty("id", Store.get().newId());
        Store.get().table("hospitalizations").add(row);
        return LocalServer.result("true");
    }
}
