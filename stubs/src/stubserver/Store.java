/*
 * Part of the local stand-in for the app's web service (see StubServer): the in-memory data of one
 * run, seeded from the data file (stubs/seed.json). Records are kept in the service's own JSON shape;
 * fields whose name starts with "_" are the store's own and are never sent. Relative dates in the
 * seed ("dom", "_daysAgo", open houses "inDays") are turned into dates when it is loaded.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    /** Private notes carry their dates as the app shows them. */
    static final DateTimeFormatter NOTE_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", java.util.Locale.ENGLISH);

    final JsonObject data;
    /** The placeholder picture served for every image path that holds no uploaded picture. */
    final byte[] placeholder;
    /** Pictures uploaded with setPictures, by path. */
    final Map<String, byte[]> images = new HashMap<>();
    /** Access codes of invitation links opened, by the address that opened them. */
    final Map<String, String> pendingCodes = new HashMap<>();
    /** Device ids seen per user code, for the device limit. */
    final Map<String, Set<String>> devices = new HashMap<>();
    /** Members (user codes) whose app has taken their board's new version or their new board (getVersionChange). */
    final Set<String> versionChanged = new HashSet<>();
    private final Map<String, JsonObject> configs = new HashMap<>();
    private int nextId = 5000;

    Store(Path seed) throws IOException {
        data = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = Files.readAllBytes(seed.resolveSibling(Json.str(data, "placeholder", "placeholder.png")));
        datesFromSeed();
    }

    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first record of the list whose field equals value (ignoring case), or null. */
    JsonObject find(String name, String field, String value) {
        if (Json.empty(value)) {
            return null;
        }
        for (JsonObject record : all(name)) {
            if (value.equalsIgnoreCase(Json.str(record, field))) {
                return record;
            }
        }
        return null;
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    void remove(String name, JsonObject record) {
        list(name).remove(record);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A setting block of one owner (sync, facebook, comparables, hotsheet), first copied from the seed ("owner/name", else "name"). */
    JsonObject config(String owner, String name) {
        return configs.computeIfAbsent(owner + "/" + name, k -> {
            JsonObject own = Json.obj(Json.obj(data, "configs"), k);
            JsonObject defaults = own != null ? own : Json.obj(Json.obj(data, "configs"), name);
            return defaults == null ? new JsonObject() : defaults.deepCopy();
        });
    }

    void resetConfig(String owner, String name) {
        configs.remove(owner + "/" + name);
    }

    static String now() {
        return ZonedDateTime.now().format(DATE_TIME);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** Days from a "yyyy-MM-dd..." text to today, or null. */
    static Long daysSince(String date) {
        if (Json.empty(date) || date.length() < 10) {
            return null;
        }
        try {
            return today().toEpochDay() - LocalDate.parse(date.substring(0, 10)).toEpochDay();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void datesFromSeed() {
        for (JsonObject listing : all("listings")) {
            int dom = (int) Json.num(listing, "dom", 0);
            JsonObject dates = Json.obj(listing, "dates");
            if (dates == null) {
                dates = new JsonObject();
                listing.add("dates", dates);
            }
            String listed = today().minusDays(dom).format(DATE);
            dates.addProperty("listing", listed);
            dates.addProperty("onMarket", listed);
            for (JsonObject openHouse : Json.objs(listing, "_oh")) {
                LocalDate day = today().plusDays((long) Json.num(openHouse, "inDays", 0));
                openHouse.addProperty("dateFrom", at(day, Json.str(openHouse, "from", "13:00")));
                openHouse.addProperty("dateTo", at(day, Json.str(openHouse, "to", "15:00")));
                openHouse.remove("inDays");
                openHouse.remove("from");
                openHouse.remove("to");
            }
        }
        String[][] relative = {{"notes", "date"}, {"leads", "dates.created"}, {"savedSearches", "lastModified"},
            {"privateNotes", "cd"}, {"privateNotes", "md"}};
        for (String[] kind : relative) {
            for (JsonObject record : all(kind[0])) {
                if (record.has("_daysAgo")) {
                    String when = ZonedDateTime.now().minusDays((long) Json.num(record, "_daysAgo", 0))
                            .format("privateNotes".equals(kind[0]) ? NOTE_DATE : DATE_TIME);
                    JsonObject holder = record;
                    String[] path = kind[1].split("\\.");
                    for (int i = 0; i < path.length - 1; i++) {
                        if (Json.obj(holder, path[i]) == null) {
                            holder.add(path[i], new JsonObject());
                        }
                        holder = Json.obj(holder, path[i]);
                    }
                    holder.addProperty(path[path.length - 1], when);
                }
            }
        }
    }

    static String at(LocalDate day, String time) {
        return day.atTime(LocalTime.parse(time)).atZone(java.time.ZoneId.systemDefault()).format(DATE_TIME);
    }

    Set<String> devicesOf(String userKey) {
        return devices.computeIfAbsent(userKey, k -> new HashSet<>());
    }
}
