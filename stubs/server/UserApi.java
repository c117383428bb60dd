package server;

import static server.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of the local server: sign-in, registration, passwords, codes, uploads, basic config.
 * Accounts are rows of "patients"; provinces and cities come from the seed's "positions".
 */
class UserApi {

    /** The allow code handed out after a checked code, by phone, for setting a new password. */
    private static final Map<String, String> allowCodes = new HashMap<>();

    static void register(Map<String, LocalServer.Handler> routes) {
        // type 2 = register, 4 = set or recover a password, 6 = sign in; other purposes just send
        routes.put("common/getCode", req -> {
            String phone = req.str("phoneNo");
            String type = req.str("type");
            boolean known = Store.get().find("patients", "phoneNo", phone) != null;
            if (!phone.matches("1\\d{10}")) {
                return LocalServer.fail("请输入正确的手机号码");
            } else if ("2".equals(type) && known) {
                return LocalServer.fail("该手机号已注册");
            } else if (("4".equals(type) || "6".equals(type)) && !known) {
                return LocalServer.fail("该手机号未注册");
            }
            Store.get().newCode(phone, type);
            return LocalServer.ok(null);
        });
        routes.put("patient/loginByVcCode", req -> {
            JsonObject user = Store.get().find("patients", "phoneNo", req.str("phoneNo"));
            if (!Store.get().checkCode(req.str("phoneNo"), req.str("vcCode"))) {
                return LocalServer.fail("验证码错误");
            } else if (user == null) {
                return LocalServer.fail("该手机号未注册");
            }
            return signIn(user);
        });
        // the account name is a phone number, an ID card number or a health number (jkNo)
        routes.put("patient/loginByPassword", req -> {
            String name = req.str("passName");
            JsonObject user = Store.get().find("patients", "phoneNo", name);
            if (user == null) {
                user = Store.get().find("patients", "idCardNo", name);
            }
            if (user == null) {
                user = Store.get().find("patients", "jkNo", name);
            }
            if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(req.str("password"))) {
                return LocalServer.fail("账号或密码错误");
            }
            return signIn(user);
        });
        routes.put("patient/loginByToken", req -> {
            JsonObject user = Store.get().userByToken(req.str("token"));
            if (user == null || !str(user, "id").equals(req.str("id"))) {
                return LocalServer.fail("登录已失效，请重新登录");
            }
            return signIn(user);
        });
        routes.put("patient/registerByPhoneNo", req -> {
            String phone = req.str("phoneNo");
            if (!Store.get().checkCode(phone, req.str("vcCode"))) {
                return LocalServer.fail("验证码错误");
            } else if (Store.get().find("patients", "phoneNo", phone) != null) {
                return LocalServer.fail("该手机号已注册");
            }
            JsonObject user = newPatient(req);
            user.addProperty("phoneNo", phone);
            user.addProperty("idCardNo", "");
            user.addProperty("password", "");
            return LocalServer.ok(null);
        });
        routes.put("patient/registerByIdCard", req -> {
            String idCard = req.str("idCardNo");
            if (!idCard.matches("\\d{15}[\\dXx]{1,3}") || req.str("password").length() < 6) {
                return LocalServer.fail("身份证号或密码格式不正确");
            } else if (Store.get().find("patients", "idCardNo", idCard) != null) {
                return LocalServer.fail("该身份证号已注册");
            }
            JsonObject user = newPatient(req);
            user.addProperty("phoneNo", "");
            user.addProperty("idCardNo", idCard);
            user.addProperty("password", req.str("password"));
            return LocalServer.ok(null);
        });
        routes.put("patient/setPasswordVcCodeValid", req -> {
            String phone = req.str("phoneNo");
            if (!Store.get().checkCode(phone, req.str("vcCode"))) {
                return LocalServer.fail("验证码错误");
            } else if (Store.get().find("patients", "phoneNo", phone) == null) {
                return LocalServer.fail("该手机号未注册");
            }
            String allowCode = UUID.randomUUID().toString();
            allowCodes.put(phone, allowCode);
            return LocalServer.result(allowCode);
        });
        routes.put("patient/setPassword", req -> {
            String phone = req.str("phoneNo");
            JsonObject user = Store.get().find("patients", "phoneNo", phone);
            if (user == null || !req.str("allowCode").equals(allowCodes.get(phone))) {
                return LocalServer.fail("验证已失效，请重新获取验证码");
            }
            allowCodes.remove(phone);
            user.addProperty("password", req.str("password"));
            return LocalServer.ok(null);
        });
        // an ID-photo recovery is an application that customer service reviews; the password is not changed here
        routes.put("patient/retrievePassword", req -> {
            JsonObject user = Store.get().find("patients", "idCardNo", req.str("idCardNo"));
            if (user == null) {
                return LocalServer.fail("该身份证号未注册");
            } else if (req.str("idCardFrontUrl").isEmpty() || req.str("idCardRearUrl").isEmpty()) {
                return LocalServer.fail("请上传身份证正反面");
            }
            JsonObject application = req.body.deepCopy();
            application.addProperty("patientId", str(user, "id"));
            Store.get().table("passwordApplications").add(application);
            return LocalServer.ok(null);
        });
        // type 1 = provinces, 2 = cities of province pid, 3 = districts of city pid
        routes.put("common/selectPosition", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.get().table("positions")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "type").equals(req.str("type")) && ("1".equals(req.str("type")) || str(p, "pid").equals(req.str("pid")))) {
                    JsonObject city = new JsonObject();
                    city.add("name", p.get("name"));
                    city.add("code", p.get("code"));
                    list.add(city);
                }
            }
            return LocalServer.list(list);
        });
        routes.put("common/uploadFile", req -> {
            if (req.files.isEmpty()) {
                return LocalServer.fail("请选择要上传的文件");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, byte[]> file : req.files) {
                JsonObject item = new JsonObject();
                item.addProperty("fileUrl", LocalServer.fileUrl(Store.get().putFile(file.getKey(), file.getValue())));
                list.add(item);
            }
            return LocalServer.list(list);
        });
        routes.put("common/basicsConfigInfo", req -> LocalServer.ok(Store.get().seed("basicsConfigInfo")));
    }

    /** Signs the account in with a fresh token: data = the account as the app's UserBean, without its password. */
    private static JsonObject signIn(JsonObject user) {
        Store.get().newToken(user);
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.addProperty("setPassword", !str(user, "password").isEmpty());
        return LocalServer.ok(data);
    }

    /** A new account row from the registration fields, with its health number and chat password. */
    private static JsonObject newPatient(LocalServer.Req req) {
        JsonObject user = new JsonObject();
        String id = Store.get().newId();
        user.addProperty("id", id);
        user.addProperty("jkNo", "JK" + id);
        user.addProperty("imPassword", UUID.randomUUID().toString().substring(0, 8));
        user.addProperty("realName", req.str("realName"));
        user.addProperty("sex", req.str("sex"));
        user.addProperty("logo", "");
        for (String level : new String[]{"province", "city"}) {
            JsonObject place = Store.get().find("positions", "code", req.str(level + "Id"));
            user.addProperty(level + "Id", req.str(level + "Id"));
            user.addProperty(level + "Name", place == null ? "" : str(place, "name"));
        }
        Store.get().table("patients").add(user);
        return user;
    }
}
