/*
 * Part of the local stand-ins (see StubServer): the school service that the map's schools layer
 * asks, on a host of its own (RetrofitFactory's school service address, a setting that the start
 * and the tests point here). GET .../schools/get.php?coordinates=LAT,LNG&language=..&hash=.. answers
 * a bare JSON array of the seed's "schools" (place_id, name, vicinity, geometry.location) within
 * RADIUS_METRES of the coordinates, nearest first. The hash (the app's key) is required: without
 * it the request is refused.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Schools {

    /** How far from the asked point a school counts as near it. */
    static final double RADIUS_METRES = 3000;

    private Schools() {
    }

    /** Answers the exchange when it asks for schools; false when it asks for something else. */
    static boolean answer(Store st, HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().endsWith("/schools/get.php")) {
            return false;
        }
        Map<String, String> q = StubServer.query(ex);
        String[] point = q.getOrDefault("coordinates", "").split(",");
        if (Json.empty(q.get("hash")) || point.length != 2 || Json.num(point[0]) == null || Json.num(point[1]) == null) {
            StubServer.reply(ex, 403, "text/plain", "a hash and coordinates=LAT,LNG are required".getBytes(StandardCharsets.UTF_8));
            return true;
        }
        double lat = Json.num(point[0]);
        double lng = Json.num(point[1]);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject school : st.all("schools")) {
            if (metres(lat, lng, Json.num(school, "geometry.location.lat", 0), Json.num(school, "geometry.location.lng", 0)) <= RADIUS_METRES) {
                near.add(school);
            }
        }
        near.sort(Comparator.comparingDouble(s -> metres(lat, lng, Json.num(s, "geometry.location.lat", 0), Json.num(s, "geometry.location.lng", 0))));
        JsonArray out = new JsonArray();
        near.forEach(school -> out.add(Json.wire(school)));
        StubServer.reply(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The distance along the earth's surface between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
