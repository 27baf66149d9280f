// Stand-in for the SDK servers (not available): galnetec's event collector
// (android.events-backend.example /events and /crashes, android.kohort.io /users and /users_put)
// and notifypassive's API (api.sdk-host.example /api/v1/...), plus the
// promo logos on images.example. notifypassive calls are checked the way the SDK signs them
// (HashUtilNew): a bad signature is answered 401. What arrives is kept in ExtraState (events,
// crashes, sdkUsers, sdkCalls, rejectedSdkCalls) for tests to read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SdkEndpoints {
    static final String EVENTS_HOST = "android.events-backend.example";
    static final String KOHORT_HOST = "android.kohort.io";
    static final String NOTIPHI_HOST = "api.sdk-host.example";
    static final String IMAGES_HOST = "images.example";
    /** The app's strings notiphi_app_token -> notiphi_app_secret. */
    static final Map<String, String> APP_SECRETS = new LinkedHashMap<String, String>();
    /** HashUtilNew's SYS_SECRET, appended to the app secret to make the HMAC key. */
    static final String SYS_SECRET = "YOUR_SYS_SECRET";
    static final String[] NOTIPHI_PATHS = {"/api/v1/appusers", "/api/v1/clients/track", "/api/v1/clients/heartbeat",
            "/api/v1/clients/sync-token", "/api/v1/clients/sync-download-source"};

    static {
        APP_SECRETS.put("elnoro-android", "elnoro-sdk-secret");
    }

    static void register() {
        Backend.route(EVENTS_HOST, "/events", new Handler() {
            public String handle(Request r) {
                return events(r);
            }
        });
        Backend.route(EVENTS_HOST, "/crashes", new Handler() {
            public String handle(Request r) {
                return crashes(r);
            }
        });
        Backend.route(KOHORT_HOST, "/users", new Handler() {
            public String handle(Request r) {
                return user(r, true);
            }
        });
        Backend.route(KOHORT_HOST, "/users_put", new Handler() {
            public String handle(Request r) {
                return user(r, false);
            }
        });
        for (String path : NOTIPHI_PATHS) {
            Backend.route(NOTIPHI_HOST, path, new Handler() {
                public String handle(Request r) throws Exception {
                    return notiphi(r);
                }
            });
        }
        uploadedImageUrl("logo.png");
    }

    /** Makes http://images.example/uploaded/<name> answer with a small picture; returns the URL. */
    public static String uploadedImageUrl(final String name) {
        Backend.route(IMAGES_HOST, "/uploaded/" + name, new Handler() {
            public String handle(Request r) {
                return Images.placeholder(r, name);
            }
        });
        return "http://" + IMAGES_HOST + "/uploaded/" + name;
    }

    private static String status(int code, String message) {
        return Json.str(Json.obj("status", Json.obj("code", code, "message", message)));
    }

    /** Form fields data (a JSON array of event rows) and app_id. */
    static String events(Request r) {
        JsonArray rows = array(r.param("data"));
        if (rows == null || r.param("app_id") == null || r.param("app_id").isEmpty()) {
            return status(400, "data must be a JSON array of events and app_id is required");
        }
        for (JsonElement row : rows) {
            if (!row.isJsonObject()) {
                return status(400, "every event must be a JSON object");
            }
        }
        for (JsonElement row : rows) {
            Map<String, String> event = new LinkedHashMap<String, String>();
            event.put("app_id", r.param("app_id"));
            for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                event.put(field.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            ExtraState.current().events.add(event);
        }
        return status(200, "ok");
    }

    static String crashes(Request r) {
        String data = r.param("data");
        if (data == null || data.isEmpty() || r.param("app_id") == null) {
            return status(400, "data and app_id are required");
        }
        ExtraState.current().crashes.add(data);
        return status(200, "ok");
    }

    /** /users gives the device its uId (the one it sends, or a new one); /users_put updates it. */
    static String user(Request r, boolean handshake) {
        String uid = r.param("uId");
        Map<String, Map<String, String>> users = ExtraState.current().sdkUsers;
        if (handshake) {
            if (r.param("app_id") == null || r.param("app_id").isEmpty()) {
                return status(400, "app_id is required");
            }
            if (uid == null || uid.isEmpty()) {
                uid = Backend.store().token();
            }
        } else if (uid == null || !users.containsKey(uid)) {
            return status(404, "unknown uId");
        }
        Map<String, String> fields = users.containsKey(uid) ? users.get(uid) : new LinkedHashMap<String, String>();
        fields.putAll(r.params);
        fields.put("uId", uid);
        users.put(uid, fields);
        if (!handshake) {
            return status(200, "ok");
        }
        return Json.str(Json.obj("status", Json.obj("code", 200, "message", ""),
                "data", Json.obj("uId", uid, "screens", new Object[0])));
    }

    /** Checks Authorization "SDKTOKEN <token>:<signature>" against X-Date, the body and the URL. */
    static String notiphi(Request r) throws Exception {
        ExtraState.SdkCall call = new ExtraState.SdkCall();
        call.path = r.path;
        call.date = r.header("X-Date");
        call.body = new String(r.body, StandardCharsets.UTF_8);
        String auth = r.header("Authorization");
        String signature = null;
        if (auth != null && auth.startsWith("SDKTOKEN ") && auth.indexOf(':') > 0) {
            call.token = auth.substring("SDKTOKEN ".length(), auth.lastIndexOf(':'));
            signature = auth.substring(auth.lastIndexOf(':') + 1);
        }
        String secret = call.token == null ? null : APP_SECRETS.get(call.token);
        if (secret == null || call.date == null || !sign(secret, call.body, call.date,
                r.scheme + "://" + r.host + r.path).equals(signature)) {
            ExtraState.current().rejectedSdkCalls.add(call);
            r.setStatus(401);
            return Json.str(Json.obj("status", "error", "message", "invalid signature"));
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(call.body).getAsJsonObject();
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            r.setStatus(400);
            return Json.str(Json.obj("status", "error", "message", "the body must be a JSON object"));
        }
        ExtraState.current().sdkCalls.add(call);
        return Json.str(Json.obj("status", "success"));
    }

    static String sign(String secret, String body, String date, String url) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest(body.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        String raw = "POST\n" + hex + "\napplication/json\n" + date + "\n" + url;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((secret + SYS_SECRET).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(raw.getBytes(StandardCharsets.UTF_8)));
    }

    private static JsonArray array(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
