// Stand-in for the app's backend (not available): a small HTTP(S) server on 127.0.0.1:80/443 that
// answers the *.example hosts the app names (mapped to 127.0.0.1 by stubs/hosts through
// -Djdk.net.hosts.file). Requests are dispatched by Host header + path to the handlers that the
// *Endpoints classes register; state lives in the Store loaded from seed.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    public static final String WEDSITE = "www.wedsite.example";
    public static final String APP_HOST = "www.app-host.example";
    public static final String PAYMENTS = "secured.payments.example";
    /** Path prefix of the app's API on WEDSITE and APP_HOST. */
    public static final String API = "/native-apps2";
    /** The loopback address it listens on (the hosts file given to the JVM maps the app's hosts to it). */
    private static final String RUNNING = "backend.running";
    static final String ADDRESS = System.getProperty("backend.address", "127.0.0.1");

    static final String SEED = "stubs/backend/seed.json";
    static final String KEY_STORE = "target/stub.jks";
    static final String KEY_STORE_PASSWORD = "changeit";

    private static final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
    private static final List<Request> requests = new CopyOnWriteArrayList<Request>();
    private static Store store;
    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService executor;

    private Backend() {
    }

    /** One line per area; a new *Endpoints class is added here. */
    private static void registerEndpoints() {
        AuthEndpoints.register();
        IndexEndpoints.register();
        RegistrationEndpoints.register();
        BillingEndpoints.register();
        InboxEndpoints.register();
        ChatEndpoints.register();
        MatchesEndpoints.register();
        ActionsEndpoints.register();
        AccountEndpoints.register();
        PaymentEndpoints.register();
        SdkEndpoints.register();
        GoogleCardEndpoints.register();
    }

    public static synchronized void start() {
        Object running = System.getProperties().get(RUNNING);
        if (http != null && running instanceof HttpServer[] && ((HttpServer[]) running)[0] == http) {
            return;
        }
        if (store == null) {
            store = Store.load(new File(SEED));
        }
        if (routes.isEmpty()) {
            registerEndpoints();
        }
        try {
            // A test runner may load this class again in another class loader: the servers of the
            // copy running (kept in the JVM-wide properties) are stopped first to free the ports,
            // and a copy whose servers were stopped that way starts them again when next used.
            if (running instanceof HttpServer[]) {
                for (HttpServer server : (HttpServer[]) running) {
                    server.stop(0);
                }
            }
            executor = Executors.newCachedThreadPool();
            HttpHandler dispatcher = new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    dispatch(exchange);
                }
            };
            HttpServer plain = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
            plain.createContext("/", dispatcher);
            plain.setExecutor(executor);

            HttpsServer secure = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            secure.createContext("/", dispatcher);
            secure.setExecutor(executor);

            plain.start();
            secure.start();
            http = plain;
            https = secure;
            System.getProperties().put(RUNNING, new HttpServer[] {plain, secure});
            log("listening on " + ADDRESS + ":80 and :443, " + store.members.size() + " members");
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (http == null) {
            return;
        }
        http.stop(0);
        https.stop(0);
        System.getProperties().remove(RUNNING);
        executor.shutdownNow();
        http = null;
        https = null;
        executor = null;
    }

    /** Reloads the seed and forgets the recorded requests (the server keeps running). */
    public static synchronized void reset() {
        store = Store.load(new File(SEED));
        requests.clear();
    }

    public static synchronized Store store() {
        if (store == null) {
            store = Store.load(new File(SEED));
        }
        return store;
    }

    /** Serves the path with the handler; returns the handler that served it before, if any. */
    public static Handler route(String host, String path, Handler handler) {
        return routes.put(host + path, handler);
    }

    /** Every request received since start (or the last reset), oldest first. */
    public static List<Request> requests() {
        return Collections.unmodifiableList(new ArrayList<Request>(requests));
    }

    /** The recorded requests whose path ends with the given text. */
    public static List<Request> requests(String pathEnd) {
        List<Request> found = new ArrayList<Request>();
        for (Request r : requests) {
            if (r.path.endsWith(pathEnd)) {
                found.add(r);
            }
        }
        return found;
    }

    private static SSLContext sslContext() throws Exception {
        File file = new File(KEY_STORE);
        if (!file.isFile()) {
            throw new IllegalStateException(file.getAbsolutePath() + " is missing (the build makes it with keytool)");
        }
        KeyStore keyStore = KeyStore.getInstance("JKS");
        InputStream in = new FileInputStream(file);
        try {
            keyStore.load(in, KEY_STORE_PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEY_STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        // Started before Robolectric puts Conscrypt first among the security providers, the server
        // is the JDK's: its TLS tables are set up now, from the JDK's providers (Conscrypt's EC
        // parameters refuse some of the curves they list).
        context.createSSLEngine();
        return context;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase();
            if (host.indexOf(':') >= 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            String scheme = exchange instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http";
            Request r = new Request(exchange.getRequestMethod(), scheme, host,
                    exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            requests.add(r);

            Handler handler = routes.get(host + r.path);
            String body;
            if (handler == null) {
                log("404 no route for " + r.method + " " + r.url());
                r.status = 404;
                body = Json.str(Json.obj("status", "404", "message", "no route for " + host + r.path));
            } else {
                try {
                    Store current = store();
                    synchronized (current) {
                        body = handler.handle(r);
                    }
                } catch (Exception e) {
                    StringWriter trace = new StringWriter();
                    e.printStackTrace(new PrintWriter(trace));
                    log("500 for " + r.method + " " + r.url() + "\n" + trace);
                    r.status = 500;
                    r.replyType = "text/plain; charset=utf-8";
                    body = String.valueOf(e);
                }
            }
            r.reply = body;
            byte[] bytes = r.replyBytes != null ? r.replyBytes : (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", r.replyType);
            for (Map.Entry<String, String> h : r.replyHeaders.entrySet()) {
                exchange.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            exchange.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
