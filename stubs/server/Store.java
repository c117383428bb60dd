package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The local server's state, in memory: tables of JSON rows (each starts from the same-named list of seed.json,
 * else empty), SMS codes, sign-in tokens and uploaded files.
 */
public class Store {

    private static final Store instance = new Store();
    private final JsonObject seed;
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long ids = 1000;

    private Store() {
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Store get() {
        return instance;
    }

    /** Back to the seed data alone, as at the server's start. */
    public synchronized void reset() {
        tables.clear();
        codes.clear();
        tokens.clear();
        files.clear();
    }

    /** The last code sent to that phone for that purpose (what the SMS would bring). */
    public String lastCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** The seed's value under that name (for fixed data that is not a table). */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /** The rows of a table. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, n -> seed.has(n) ? seed.getAsJsonArray(n).deepCopy() : new JsonArray());
    }

    /** The first row of the table whose field has that value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized String newId() {
        return String.valueOf(++ids);
    }

    /** Makes a random 6-digit code for that phone and purpose, printed to the log. */
    public String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        LocalServer.log("SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** True when the code is the last one sent to that phone, for any purpose. */
    public boolean checkCode(String phone, String code) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(phone + "/") && e.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Issues a new token for the account (a row of "patients") and stores it on the row. */
    public String newToken(JsonObject patient) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, patient.get("id").getAsString());
        patient.addProperty("token", token);
        return token;
    }

    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("patients", "id", id);
    }

    /** Keeps an uploaded file and returns the path it is served under (after /files/). */
    public String putFile(String name, byte[] data) {
        String key = newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return key;
    }

    public byte[] file(String key) {
        return files.get(key);
    }
}
