// Stand-in for the app's backend (not available): building the JSON replies (key/value maps
// turned into text with Gson, nulls left out as the app's Gson models expect).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** obj("a", 1, "b", "x") gives {"a":1,"b":"x"}; keys keep their order. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static String str(Object value) {
        return GSON.toJson(value);
    }

    /** {"status": status, "expdt": ..., "data": data} for the session of r. */
    public static String reply(Request r, String status, Object data) {
        return str(obj("status", status, "expdt", Backend.store().expdt(r.param("abc")), "data", data));
    }

    public static String ok(Request r, Object data) {
        return reply(r, Codes.SUCCESS_CODE, data);
    }

    /** An error reply: data.error carries status_val and the message. */
    public static String error(Request r, String status, String statusVal, String message) {
        return str(obj("status", status, "expdt", Backend.store().expdt(r.param("abc")), "message", message,
                "data", obj("error", obj("status_val", statusVal, "message", message))));
    }

    /** What every session-bound endpoint answers when "abc" names no session. */
    public static String loggedOut(Request r) {
        return error(r, Codes.LOGOUT_STATUS_CODE, Codes.LOGOUT_CODE, "Your session has expired. Please login again.");
    }
}
