/*
 * Local stand-in for the app's web service, which can't be had here. The app posts JSON to one
 * service URL, {"<key>": {caller, customer, device, search, ...}}, with the key also in the query
 * string (".../service?getListings"); it reads {"<key>Response": {"status": {"code": ...}, ...}}.
 * This server answers each request key that the app's jobs send, computed from the request and an
 * in-memory store seeded from a small data file (stubs/seed.json): searches filter and count,
 * updates persist for the run and read back, and an unknown code or a wrong password gets the app's
 * own status code. It listens on 127.0.0.1 only; the app reaches it through its own settings (the
 * ApplicationConfig hosts, then the board's urlSSL, which this server sets to its own address).
 * GET requests serve pictures (the placeholder, or logos uploaded with setPictures), previews, the
 * invitation link (/app?code=...), whose code then waits for the app on that device, and the small
 * pages the app opens (Pages: forgotten password, tips, privacy policy, a listing's web module,
 * documents and Matrix edit page, open house registration); the Matrix edit page's form posts back to it
 * and its answer leads to the saved page.
 *
 * Start: StubServer.start(port, "stubs/seed.json") (port 0 = any free port), or
 * java stubserver.StubServer PORT [SEED]; stop with stop().
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class StubServer {

    private final HttpServer http;
    private final Store store;
    private final Facebook facebook;
    private final Map<String, Function<Call, JsonObject>> handlers = new HashMap<>();

    private StubServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        facebook = new Facebook(store);
        Account.register(handlers);
        Listings.register(handlers);
        Crm.register(handlers);
        Realist.register(handlers);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at port (0 = any free port), seeded from the file at seedPath. */
    public static StubServer start(int port, String seedPath) throws IOException {
        return new StubServer(port, Path.of(seedPath));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's address, as the app's host settings take it: http://127.0.0.1:PORT. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("Web service stand-in at " + server.url());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            if (RemoteConfig.answer(store, ex, base) || Realist.answer(store, ex, base) || Schools.answer(store, ex) || LoginRadius.answer(store, ex)
                    || facebook.answer(ex, base)) {
                return; // answered by the config server, the Realist services, the school service, the sign-in service or Facebook
            } else if (ex.getRequestURI().getPath().endsWith("/offmarket")) {
                reply(ex, 200, "text/xml; charset=utf-8", OffMarket.answer(store, ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, base);
            } else if (ex.getRequestURI().getPath().endsWith("/edit")) {
                // The Matrix edit page's form: saved, then a redirect to the saved page (as a browser's post is answered).
                String saved = Pages.save(store, base, query(ex), form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                if (saved != null) {
                    ex.getResponseHeaders().set("Location", saved);
                }
                reply(ex, saved == null ? 400 : 303, "text/plain", saved == null ? "The asking price is not valid.".getBytes(StandardCharsets.UTF_8) : new byte[0]);
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String from = ex.getRemoteAddress().getAddress().getHostAddress();
                reply(ex, 200, "application/json; charset=utf-8", post(ex.getRequestURI().getRawQuery(), body, base, from).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers one posted request: dispatches on the query's key, else on the body's first key. */
    String post(String query, String body, String base, String from) {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        String key = query == null || query.isEmpty() ? root.keySet().iterator().next() : query.split("&")[0];
        JsonElement inner = root.get(key);
        JsonObject req = inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
        JsonObject status = Json.o("code", 0);
        JsonObject data;
        Function<Call, JsonObject> handler = handlers.get(key);
        if (handler == null) {
            throw new IllegalArgumentException("unknown request key " + key);
        }
        try {
            Call call = new Call(store, key, req, base, from);
            data = handler.apply(call);
            facebook.used(from, call.user);
            if (call.user != null && call.user.has("_newVersion") && !"getRefValues".equals(key)) {
                status.addProperty("ver", Account.version(call, call.board, false));
            }
            JsonObject extra = Json.obj(data, "status");
            if (extra != null) {
                data.remove("status");
                Json.merge(status, extra);
            }
        } catch (Fault fault) {
            data = new JsonObject();
            status = Json.o("code", fault.code, "message", fault.getMessage());
        }
        data.add("status", status);
        JsonObject out = new JsonObject();
        out.add(key + "Response", data);
        return out.toString();
    }

    private void get(HttpExchange ex, String base) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex);
        if (path.endsWith("/app") && q.containsKey("code")) {
            // The invitation link: the code waits for the app on this device (getBrandingAccessCode).
            store.pendingCodes.put(ex.getRemoteAddress().getAddress().getHostAddress(), q.get("code"));
            String html = "<html><body><p>Open the app on this device: it will use the access code " + q.get("code") + ".</p></body></html>";
            reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/preview")) {
            String html = Listings.preview(store, base, q.get("listingId"), q.get("header"), q.get("main"), q.get("secondary"));
            reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".png")) {
            reply(ex, 200, "image/png", store.images.getOrDefault(path, store.placeholder));
        } else if (Pages.page(store, path, q) != null) {
            reply(ex, 200, "text/html; charset=utf-8", Pages.page(store, path, q).getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, 404, "text/plain", new byte[0]);
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return q;
    }

    /** The fields of a posted form (application/x-www-form-urlencoded). */
    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
