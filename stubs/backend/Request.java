// Stand-in for the app's backend (not available): one request as the server received it, and
// what was answered (kept in Backend.requests() for tests).
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final String method;
    public final String scheme;
    public final String host;
    public final String path;
    public final String query;
    /** Query parameters plus the fields of an url-encoded form body (the body wins). */
    public final Map<String, String> params = new LinkedHashMap<String, String>();
    /** Header names in lower case. */
    public final Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
    public final String contentType;
    public final byte[] body;
    public final long time = System.currentTimeMillis();

    int status = 200;
    String replyType = "application/json; charset=utf-8";
    final Map<String, String> replyHeaders = new LinkedHashMap<String, String>();
    String reply;
    byte[] replyBytes;

    Request(String method, String scheme, String host, String path, String query,
            Map<String, List<String>> rawHeaders, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.query = query;
        for (Map.Entry<String, List<String>> e : rawHeaders.entrySet()) {
            headers.put(e.getKey().toLowerCase(), new ArrayList<String>(e.getValue()));
        }
        this.contentType = header("content-type");
        this.body = body;
        parseForm(query, params);
        if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, java.nio.charset.StandardCharsets.UTF_8), params);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase());
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The member whose session is the "abc" parameter, or null. */
    public Member member() {
        return Backend.store().memberBySession(param("abc"));
    }

    /** Answer an HTML page instead of JSON. */
    public String html(String page) {
        replyType = "text/html; charset=utf-8";
        return page;
    }

    /** Answer the given bytes (a picture) instead of text. */
    public String bytes(String type, byte[] data) {
        replyType = type;
        replyBytes = data;
        return "";
    }

    public String redirect(String url) {
        status = 302;
        replyHeaders.put("Location", url);
        return "";
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int replyStatus() {
        return status;
    }

    public String reply() {
        return reply;
    }

    public String url() {
        return scheme + "://" + host + path + (query == null ? "" : "?" + query);
    }

    @Override
    public String toString() {
        return method + " " + url() + " -> " + status;
    }
}
