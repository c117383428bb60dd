package server;

import static server.LocalServer.list;
import static server.LocalServer.page;
import static server.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;

/**
 * Endpoints of the local server: consultations ("consultations": the patient's requests, each paid through an order of
 * type 4 in "orders"), amount options, article categories and articles (seed "amountConfigs", "informationTypes",
 * "articles"; an article's content is a page this server serves, built from the seed's text). Likes, collects and
 * shares of articles are the rows of "likes", "collects" and "forwards" (type = infoType, targetId = article id) that
 * DoctorApi's endpoints keep.
 */
class FindApi {

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("patient/circle/amountConfigList", req -> list(Store.get().table("amountConfigs")));
        routes.put("patient/circle/addConsultationSquare", FindApi::addConsultation);
        routes.put("patient/circle/updateConsultationSquare", FindApi::updateConsultation);
        routes.put("patient/circle/consultationSquareList", FindApi::consultations);
        routes.put("patient/circle/informationTypeList", req -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : Store.get().table("informationTypes")) {
                if (req.str("category").equals(str(e.getAsJsonObject(), "category"))) {
                    types.add(e);
                }
            }
            return list(types);
        });
        routes.put("patient/circle/informationList", FindApi::articles);
        routes.put("patient/circle/informationDetail", FindApi::article);
    }

    private static JsonObject addConsultation(LocalServer.Req req) {
        JsonObject user = req.user();
        if (user == null) {
            return LocalServer.fail("请先登录");
        }
        String error = checkConsultation(req);
        if (error != null) {
            return LocalServer.fail(error);
        }
        if (!req.str("amount").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(req.str("amount")) <= 0) {
            return LocalServer.fail("金额不正确");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.get().newId());
        row.addProperty("patientId", str(user, "id"));
        for (String field : new String[]{"visitPosition", "content", "img", "amount"}) {
            row.addProperty(field, req.str(field));
        }
        row.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
        Store.get().table("consultations").add(row);
        return LocalServer.ok(row);
    }

    private static JsonObject updateConsultation(LocalServer.Req req) {
        JsonObject user = req.user();
        JsonObject row = Store.get().find("consultations", "id", req.str("id"));
        if (user == null || row == null || !str(user, "id").equals(str(row, "patientId"))) {
            return LocalServer.fail(user == null ? "请先登录" : "会诊不存在");
        }
        String error = checkConsultation(req);
        if (error != null) {
            return LocalServer.fail(error);
        }
        for (String field : new String[]{"visitPosition", "content", "img"}) {
            row.addProperty(field, req.str(field));
        }
        return LocalServer.ok(row);
    }

    /** The fields a consultation needs; null when they are there. */
    private static String checkConsultation(LocalServer.Req req) {
        if (req.str("visitPosition").trim().isEmpty()) {
            return "请输入就诊部位";
        }
        return req.str("content").trim().isEmpty() ? "请输入症状描述" : null;
    }

    /** The signed-in patient's consultations, newest first, with the patient's name, sex, age and picture. */
    private static JsonObject consultations(LocalServer.Req req) {
        JsonObject user = req.user();
        if (user == null) {
            return LocalServer.fail("请先登录");
        }
        JsonArray mine = new JsonArray();
        JsonArray all = Store.get().table("consultations");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject().deepCopy();
            if (str(user, "id").equals(str(row, "patientId"))) {
                row.addProperty("realName", str(user, "realName"));
                row.addProperty("sex", str(user, "sex"));
                row.addProperty("logo", str(user, "logo"));
                row.addProperty("age", age(str(user, "idCardNo")));
                mine.add(row);
            }
        }
        return page(req, mine);
    }

    /** Age in years from the birth year in an 18-digit ID card number, else "". */
    private static String age(String idCardNo) {
        if (!idCardNo.matches("\\d{17}[\\dXx]")) {
            return "";
        }
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(idCardNo.substring(6, 10)));
    }

    /** The articles of one category ("type") and kind ("infoType"). */
    private static JsonObject articles(LocalServer.Req req) {
        JsonArray found = new JsonArray();
        for (JsonElement e : Store.get().table("articles")) {
            JsonObject row = e.getAsJsonObject();
            if (req.str("type").equals(str(row, "typeId")) && req.str("infoType").equals(str(row, "infoType"))) {
                found.add(view(row, req.user()));
            }
        }
        return page(req, found);
    }

    /** One article, counted as read once more. */
    private static JsonObject article(LocalServer.Req req) {
        JsonObject row = Store.get().find("articles", "id", req.str("infoId"));
        if (row == null || !req.str("infoType").equals(str(row, "infoType"))) {
            return LocalServer.fail("文章不存在");
        }
        row.addProperty("watchCount", String.valueOf(Integer.parseInt(str(row, "watchCount")) + 1));
        return LocalServer.ok(view(row, req.user()));
    }

    /** An article as the app reads it: its page's URL as content, its counts, and whether the patient liked or collected it. */
    private static JsonObject view(JsonObject row, JsonObject user) {
        JsonObject a = row.deepCopy();
        a.remove("text");
        a.remove("page");
        a.addProperty("type", str(row, "infoType"));
        a.addProperty("content", pageUrl(row));
        String patientId = user == null ? "" : str(user, "id");
        a.addProperty("isGive", has("likes", patientId, row) ? "1" : "0");
        a.addProperty("isCollect", has("collects", patientId, row) ? "1" : "0");
        a.addProperty("giveCount", String.valueOf(count("likes", row)));
        a.addProperty("collectCount", String.valueOf(count("collects", row)));
        a.addProperty("forwardCount", String.valueOf(count("forwards", row)));
        return a;
    }

    /** The served page of an article (made once from its title and text, kept on its row); #content holds the text. */
    private static String pageUrl(JsonObject row) {
        if (!row.has("page")) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(str(row, "title")).append("</title><script>function $(s){var e=document.querySelector(s);")
                    .append("return {click:function(f){e.addEventListener('click',f);}};}</script></head><body><h3>")
                    .append(str(row, "title")).append("</h3><div id=\"content\">");
            for (String p : str(row, "text").split("\n")) {
                html.append("<p>").append(p).append("</p>");
            }
            html.append("</div></body></html>");
            row.addProperty("page", LocalServer.fileUrl(Store.get().putFile("article" + str(row, "id") + ".html",
                    html.toString().getBytes(StandardCharsets.UTF_8))));
        }
        return str(row, "page");
    }

    /** Whether the patient has a row in the table ("likes" or "collects") for the article. */
    private static boolean has(String table, String patientId, JsonObject article) {
        for (JsonElement e : Store.get().table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (patientId.equals(str(r, "patientId")) && str(article, "infoType").equals(str(r, "type"))
                    && str(article, "id").equals(str(r, "targetId"))) {
                return true;
            }
        }
        return false;
    }

    private static int count(String table, JsonObject article) {
        int n = 0;
        for (JsonElement e : Store.get().table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (str(article, "infoType").equals(str(r, "type")) && str(article, "id").equals(str(r, "targetId"))) {
                n++;
            }
        }
        return n;
    }
}
