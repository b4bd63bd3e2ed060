/*
 * Part of the local stand-ins (see StubServer): the server of Firebase Remote Config, which the
 * config's stand-in (stubs/src/com/google/firebase/remoteconfig) asks for the values it holds, at
 * GET {host}/remoteconfig. It answers {"entries": {key: value as text}, "state": "UPDATE"} from the
 * seed's "remoteConfig" (a JSON value is sent as its text), with this server's address filled in
 * where the values name it: GPL_Config's apiBaseUrl (the Realist services, see Realist) and the
 * view tour pages' pictures given as a path ("/...").
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class RemoteConfig {

    private RemoteConfig() {
    }

    /** Answers the exchange when it asks for the config's values; false when it asks for something else. */
    static boolean answer(Store st, HttpExchange ex, String base) throws IOException {
        if (!ex.getRequestURI().getPath().endsWith("/remoteconfig")) {
            return false;
        }
        JsonObject entries = new JsonObject();
        JsonObject seeded = Json.obj(st.data, "remoteConfig");
        for (Map.Entry<String, JsonElement> entry : (seeded == null ? new JsonObject() : seeded).entrySet()) {
            JsonElement value = entry.getValue().deepCopy();
            if ("GPL_Config".equals(entry.getKey()) && value.isJsonObject()) {
                value.getAsJsonObject().addProperty("apiBaseUrl", base);
            } else if ("Show_Viewtours".equals(entry.getKey()) && value.isJsonArray()) {
                for (JsonElement page : value.getAsJsonArray()) {
                    String picture = Json.str(page.getAsJsonObject(), "imagePath");
                    if (picture != null && picture.startsWith("/")) {
                        page.getAsJsonObject().addProperty("imagePath", base + picture);
                    }
                }
            }
            entries.addProperty(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        // The state is always UPDATE here, even when the seed holds no remoteConfig. The real
        // Remote Config fetch can also answer NO_CHANGE or EMPTY_CONFIG.
        byte[] body = Json.o("entries", entries, "state", "UPDATE").toString().getBytes(StandardCharsets.UTF_8);
        StubServer.reply(ex, 200, "application/json; charset=utf-8", body);
        return true;
    }
}
