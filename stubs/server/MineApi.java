package server;

import static server.LocalServer.signedIn;
import static server.LocalServer.str;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Endpoints of the local server: profile, account and security. They work on the signed-in row of "patients".
 */
class MineApi {

    /** The allow code of a checked current phone, by patient id, for the second step of a phone change. */
    private static final Map<String, String> allowCodes = new HashMap<>();

    static void register(Map<String, LocalServer.Handler> routes) {
        routes.put("patient/personal/patientInfo", req -> signedIn(req, user -> {
            JsonObject data = user.deepCopy();
            data.remove("password");
            data.addProperty("setPassword", !str(user, "password").isEmpty());
            if (str(user, "qrcodeUrl").isEmpty()) {
                user.addProperty("qrcodeUrl", LocalServer.fileUrl(Store.get().putFile("qrcode.png", qrCode(str(user, "jkNo")))));
            }
            data.add("qrcodeUrl", user.get("qrcodeUrl"));
            return LocalServer.ok(data);
        }));
        routes.put("patient/personal/updatePatientInfo", req -> signedIn(req, user -> {
            for (String field : new String[]{"logo", "realName", "sex", "provinceId", "provinceName", "cityId", "cityName", "idCardNo"}) {
                if (req.body.has(field)) {
                    user.addProperty(field, req.str(field));
                }
            }
            return LocalServer.ok(null);
        }));
        routes.put("patient/bindingPhoneNo", req -> signedIn(req, user -> {
            String phone = req.str("phoneNo");
            if (!Store.get().checkCode(phone, req.str("vcCode"))) {
                return LocalServer.fail("验证码错误");
            }
            if (Store.get().find("patients", "phoneNo", phone) != null) {
                return LocalServer.fail("该手机号已被绑定");
            }
            user.addProperty("phoneNo", phone);
            return LocalServer.ok(null);
        }));
        routes.put("patient/editPhoneNoVcCodeValid", req -> signedIn(req, user -> {
            if (!req.str("phoneNo").equals(str(user, "phoneNo")) || !Store.get().checkCode(req.str("phoneNo"), req.str("vcCode"))) {
                return LocalServer.fail("验证码错误");
            }
            String allowCode = UUID.randomUUID().toString();
            allowCodes.put(str(user, "id"), allowCode);
            return LocalServer.result(allowCode);
        }));
        routes.put("patient/editPhoneNo", req -> signedIn(req, user -> {
            String phone = req.str("newestPhoneNo");
            if (!req.str("oldPhoneNo").equals(str(user, "phoneNo")) || !req.str("allowCode").equals(allowCodes.get(str(user, "id")))) {
                return LocalServer.fail("请先验证原手机号");
            }
            if (!Store.get().checkCode(phone, req.str("vcCode"))) {
                return LocalServer.fail("验证码错误");
            }
            if (Store.get().find("patients", "phoneNo", phone) != null) {
                return LocalServer.fail("该手机号已被绑定");
            }
            allowCodes.remove(str(user, "id"));
            user.addProperty("phoneNo", phone);
            return LocalServer.ok(null);
        }));
        routes.put("patient/setPasswordByOldPw", req -> {
            JsonObject user = Store.get().find("patients", "jkNo", req.str("jkno"));
            if (user == null || !req.str("oldPw").equals(str(user, "password"))) {
                return LocalServer.fail("旧密码错误");
            }
            user.addProperty("password", req.str("newestPw"));
            return LocalServer.ok(null);
        });
        // The account is removed: it can no longer sign in.
        routes.put("patient/addUserCancellations", req -> signedIn(req, user -> {
            if (!req.str("userId").equals(str(user, "id"))) {
                return LocalServer.fail("只能注销自己的账号");
            }
            Store.get().table("patients").remove(user);
            return LocalServer.ok(null);
        }));
    }

    /** A PNG of the QR code of the text. */
    private static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
