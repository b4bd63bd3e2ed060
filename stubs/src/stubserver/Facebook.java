/*
 * Part of the local stand-ins (see StubServer): Facebook, a sign-in service and a server that can't
 * be had here, on the host that the start and the tests name (the setting facebook.host, read by the
 * host's shadows of the Facebook SDK). Two things are answered, from the Facebook accounts of the
 * seed (a member record's "_facebook": id, name, picture, accessToken, permissions with their status,
 * pages with their accessToken, picture and fanCount):
 * - the sign-in dialog, GET .../dialog/oauth?client_id=..&scope=..&redirect_uri=..: the person at the
 *   device is signed in to Facebook with the account of the member who last used the app from it, and
 *   agrees to what it asks but the permissions the account declines; the answer redirects to
 *   redirect_uri with the access token, its lifetime, the asked scopes it grants and those it declines,
 *   and the signed request naming the account (its payload only; the signature is not checked by the
 *   SDK). With no account for the person there is no answer (404);
 * - the Graph API, GET /vX.Y/me and /vX.Y/me/permissions with access_token=..: the account of the
 *   token, its fields as "fields" asks (id, name, picture{url}, accounts{...} with the pages' id, name,
 *   access_token, fan_count, picture), or its permissions; any other request gets a Graph error.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Facebook {

    /** How long a token from the sign-in lasts, in seconds (60 days). */
    static final long TOKEN_SECONDS = 60L * 24 * 3600;

    private final Store st;
    /** The member who last used the app, by the address the app called from: whose Facebook session the device holds. */
    private final Map<String, JsonObject> signedIn = new HashMap<>();

    Facebook(Store st) {
        this.st = st;
    }

    /** The app was used from the address by the member (a signed-in request). */
    void used(String from, JsonObject member) {
        if (member != null) {
            signedIn.put(from, member);
        }
    }

    /** Answers the exchange when it asks the sign-in dialog or the Graph API; false when it asks for something else. */
    boolean answer(HttpExchange ex, String base) throws IOException {
        // The SDK joins its host and a path given with its "/" (//v4.0/me): read as a path, not as a host.
        String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        if (path.endsWith("/dialog/oauth")) {
            signIn(ex);
        } else if (path.matches("/v\\d+\\.\\d+/.*")) {
            graph(ex, base, path.substring(path.indexOf('/', 1) + 1).replaceAll("/$", ""));
        } else {
            return false;
        }
        return true;
    }

    private void signIn(HttpExchange ex) throws IOException {
        Map<String, String> q = StubServer.query(ex);
        JsonObject member = signedIn.get(ex.getRemoteAddress().getAddress().getHostAddress());
        JsonObject account = member == null ? null : Json.obj(member, "_facebook");
        // With no member seen from this address, or with no redirect_uri, this stub answers 404,
        // where Facebook would show its login page or an error page instead.
        if (account == null || Json.empty(q.get("redirect_uri"))) {
            StubServer.reply(ex, 404, "text/plain", "No one is signed in to Facebook on this device.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> declined = new ArrayList<>();
        List<String> asked = new ArrayList<>(Json.strs(Json.of(q.getOrDefault("scope", ""))));
        if (!asked.contains("public_profile")) {
            asked.add(0, "public_profile"); // given with every sign-in
        }
        for (String scope : asked) {
            // The person agrees to every permission asked but those the account declines.
            String status = Json.str(Json.obj(account, "permissions"), scope);
            (status == null || "granted".equals(status) ? granted : declined).add(scope);
        }
        long now = System.currentTimeMillis() / 1000;
        String payload = Json.o("algorithm", "HMAC-SHA256", "issued_at", now, "user_id", Json.str(account, "id")).toString();
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        Map<String, String> values = new LinkedHashMap<>();
        values.put("access_token", Json.str(account, "accessToken"));
        values.put("expires_in", String.valueOf(TOKEN_SECONDS));
        values.put("data_access_expiration_time", String.valueOf(now + TOKEN_SECONDS));
        values.put("granted_scopes", String.join(",", granted));
        values.put("denied_scopes", String.join(",", declined));
        values.put("graph_domain", "facebook");
        // The part before the dot is a fixed text, not a signature. Facebook puts an HMAC-SHA256
        // of the payload there, made with the app secret, so code that checks it would reject this
        // signed request.
        values.put("signed_request", b64.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)));
        if (q.containsKey("e2e")) {
            values.put("e2e", q.get("e2e"));
        }
        StringBuilder fragment = new StringBuilder();
        values.forEach((k, v) -> fragment.append(fragment.length() == 0 ? "#" : "&").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        ex.getResponseHeaders().set("Location", q.get("redirect_uri") + fragment);
        StubServer.reply(ex, 302, "text/plain", new byte[0]);
    }

    private void graph(HttpExchange ex, String base, String node) throws IOException {
        Map<String, String> q = StubServer.query(ex);
        JsonObject account = null;
        for (JsonObject member : st.all("users")) {
            JsonObject own = Json.obj(member, "_facebook");
            if (own != null && !Json.empty(q.get("access_token")) && q.get("access_token").equals(Json.str(own, "accessToken"))) {
                account = own;
            }
        }
        JsonObject body;
        if (account == null) {
            body = error("Invalid OAuth access token.", "OAuthException", 190);
        } else if ("me/permissions".equals(node)) {
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonElement> permission : Json.obj(account, "permissions").entrySet()) {
                data.add(Json.o("permission", permission.getKey(), "status", Json.str(permission.getValue())));
            }
            body = Json.o("data", data);
        } else if ("me".equals(node)) {
            body = select(user(account, base), q.getOrDefault("fields", "id,name"));
        } else {
            body = error("Unsupported get request: " + node, "GraphMethodException", 100);
        }
        StubServer.reply(ex, body.has("error") ? 400 : 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The account in the Graph API's shape, with every field the app may ask for. */
    private static JsonObject user(JsonObject account, String base) {
        JsonArray pages = new JsonArray();
        for (JsonObject page : Json.objs(account, "pages")) {
            pages.add(Json.o("id", Json.str(page, "id"), "name", Json.str(page, "name"), "access_token", Json.str(page, "accessToken"),
                    "fan_count", page.get("fanCount"), "picture", picture(page, base)));
        }
        return Json.o("id", Json.str(account, "id"), "name", Json.str(account, "name"), "picture", picture(account, base),
                "accounts", Json.o("data", pages));
    }

    private static JsonObject picture(JsonObject record, String base) {
        // The picture address is this server's base joined to the record's path. Facebook instead
        // gives an address on its own servers.
        return Json.o("data", Json.o("url", base + Json.str(record, "picture")));
    }

    /**
     * The id and the fields that "fields" asks for, e.g. id,name,picture.height(195){url},accounts{id,name}: a field's
     * modifiers (.height(..)) are taken as given; the fields in braces apply to its data (each entry of a list).
     */
    static JsonObject select(JsonObject node, String fields) {
        JsonObject out = new JsonObject();
        if (node.has("id")) {
            out.add("id", node.get("id")); // a node's id comes with any of its fields
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= fields.length(); i++) {
            char c = i < fields.length() ? fields.charAt(i) : ',';
            depth += c == '{' || c == '(' ? 1 : c == '}' || c == ')' ? -1 : 0;
            if (c != ',' || depth > 0) {
                continue;
            }
            String field = fields.substring(start, i).trim();
            start = i + 1;
            String name = field.split("[.{(]", 2)[0];
            JsonElement value = node.get(name);
            int brace = field.indexOf('{');
            JsonElement data = value != null && value.isJsonObject() ? value.getAsJsonObject().get("data") : null;
            if (data != null && brace >= 0) {
                String inner = field.substring(brace + 1, field.lastIndexOf('}'));
                if (data.isJsonArray()) {
                    JsonArray entries = new JsonArray();
                    for (JsonElement entry : data.getAsJsonArray()) {
                        entries.add(select(entry.getAsJsonObject(), inner));
                    }
                    value = Json.o("data", entries);
                } else {
                    value = Json.o("data", select(data.getAsJsonObject(), inner));
                }
            }
            if (value != null) {
                out.add(name, value.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject error(String message, String type, int code) {
        return Json.o("error", Json.o("message", message, "type", type, "code", code));
    }
}
