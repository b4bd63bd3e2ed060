/*
 * Part of the local stand-in for the app's web service (see StubServer): the listing search with its
 * criteria, listing details and edits, open houses, showings, favourites, saved searches,
 * comparables, statistics, the location autocomplete and the texts built from listings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

final class Listings {

    private Listings() {
    }

    static void register(Map<String, Function<Call, JsonObject>> h) {
        h.put("getListings", Listings::getListings);
        h.put("getFavorites", Listings::getFavorites);
        h.put("updateFavorites", Listings::updateFavorites);
        h.put("getSavedSearches", Listings::getSavedSearches);
        h.put("setSavedSearches", Listings::setSavedSearches);
        h.put("autoCompleteEmplacements", Listings::autoComplete);
        h.put("getComparables", Listings::getComparables);
        h.put("getStats", Listings::getStats);
        h.put("updateListing", Listings::updateListing);
        h.put("getListingEditLink", Listings::getListingEditLink);
        h.put("addOpenHouse", c -> openHouse(c, false));
        h.put("updateOpenHouse", c -> openHouse(c, true));
        h.put("deleteOpenHouses", Listings::deleteOpenHouses);
        h.put("getShowingAvailabilities", Listings::getShowingAvailabilities);
        h.put("scheduleShowing", Listings::scheduleShowing);
        h.put("sendListings", Listings::sendListings);
        h.put("getPreview", Listings::getPreview);
        h.put("getFacebookPreview", Listings::getFacebookPreview);
    }

    // ---- search ----

    static JsonObject getListings(Call c) {
        List<JsonObject> hits = search(c);
        String lookup = c.p("lookup") == null ? "1" : c.p("lookup");
        JsonArray out = new JsonArray();
        Set<String> addresses = new HashSet<>();
        for (JsonObject l : hits) {
            addresses.add(lat(l) + "x" + lng(l));
            if ("0".equals(lookup)) {
                out.add(Json.o("id", Json.str(l, "id"), "photos", c.flag("withPictures") ? l.get("photos") : null));
            } else {
                out.add("2".equals(lookup) || "3".equals(lookup) ? detail(c, l) : summary(l));
            }
        }
        return Json.o("listings", out, "addressCount", addresses.size(), "status", Json.o("nbRes", hits.size()));
    }

    /** The listings that meet every criterion of the request, in the asked order. */
    static List<JsonObject> search(Call c) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject l : c.st.all("listings")) {
            if (matches(c, l)) {
                hits.add(l);
            }
        }
        if (c.flag("rndm")) {
            Collections.shuffle(hits);
            return hits;
        }
        String[] sort = c.p("sortf") == null ? new String[]{"LISTING_DATE", "desc"} : c.p("sortf").split(" ");
        Comparator<JsonObject> order;
        switch (sort[0]) {
            case "PRICE":
                order = Comparator.comparingDouble(Listings::price);
                break;
            case "ADDRESS":
                order = Comparator.comparing(Listings::address);
                break;
            case "LIVING_AREA":
                order = Comparator.comparingDouble(l -> Json.num(l, "la", 0));
                break;
            case "STATUS_CHANGE_DATE":
                order = Comparator.comparingDouble(l -> -Json.num(l, "_chg", 0));
                break;
            case "DISTANCE":
                double[] from = point(c.p("cur_pos"));
                order = Comparator.comparingDouble(l -> from == null ? 0 : km(from[0], from[1], lat(l), lng(l)));
                break;
            default:
                order = Comparator.comparingDouble(l -> -Json.num(l, "dom", 0));
                break;
        }
        hits.sort(sort.length > 1 && "desc".equalsIgnoreCase(sort[1]) ? order.reversed() : order);
        return hits;
    }

    private static boolean matches(Call c, JsonObject l) {
        JsonObject address = Json.obj(Json.obj(l, "location"), "address");
        String ctq = Json.str(l, "_ctq", "");
        if (!anyOf(c.l("ids"), Json.str(l, "id")) || !anyOf(c.l("nmls"), Json.str(l, "mls"))) {
            return false;
        }
        List<String> statuses = c.l("sl");
        if (!statuses.isEmpty() && !statuses.contains(Json.str(l, "status")) && !statuses.contains(Json.str(l, "gStatus"))) {
            return false;
        }
        List<String> categories = c.l("cat_tp");
        if (!inPlace(categories, Json.str(l, "cat", "") + "||" + Json.str(l, "tp", ""))) {
            return false;
        }
        if (!inPlace(c.l("ct"), ctq) || !anyOf(c.l("qua"), ctq) || !inPlace(c.l("ct_qua"), ctq)) {
            return false;
        }
        String zip = Json.str(address, "zp", "").replace(" ", "").toUpperCase(Locale.ROOT);
        if (c.p("zip") != null && !zip.startsWith(c.p("zip").replace(" ", "").toUpperCase(Locale.ROOT))) {
            return false;
        }
        if (c.p("rzip") != null && !zip.endsWith(c.p("rzip").replace(" ", "").toUpperCase(Locale.ROOT))) {
            return false;
        }
        if (c.p("st") != null && !contains(Json.str(address, "stn"), c.p("st"))) {
            return false;
        }
        boolean rental = Json.path(l, "price.rental.val") != null;
        if (("R".equals(c.p("sr")) && !rental) || ("S".equals(c.p("sr")) && Json.path(l, "price.sale.val") == null)) {
            return false;
        }
        if (c.flag("oh") && openHouses(l).size() == 0) {
            return false;
        }
        if (c.flag("my") && !c.agentId().equals(Json.str(l, "_agent"))) {
            return false;
        }
        if (c.flag("my_team") && !sameOffice(c, Json.str(l, "_agent"))) {
            return false;
        }
        List<String> agentBoardIds = c.l("agbid");
        if (!agentBoardIds.isEmpty()) {
            JsonObject agent = c.st.byId("agents", Json.str(l, "s".equals(c.p("listingOrSelling")) ? "_seller" : "_agent"));
            if (agent == null || !agentBoardIds.contains(Json.str(agent, "boardId"))) {
                return false;
            }
        }
        if (!within(price(l), c.p("apf"), c.p("apt")) || !within(Json.num(l, "nbbd", 0), c.p("nbr"), null)
                || !within(Json.num(l, "nbb", 0), c.p("nbb"), null) || !within(Json.num(l, "la", 0), c.p("laf"), c.p("lat"))
                || !within(Json.num(l, "_attrs.yb", 0), c.p("ybf"), c.p("ybt"))
                || !within(Json.num(l, "_attrs.lnd", 0), c.p("lndf"), c.p("lndt"))) {
            return false;
        }
        for (String saleType : c.l("fc_sh")) {
            if (!"1".equals(Json.str(Json.obj(l, "sale"), saleType))) {
                return false;
            }
        }
        double chg = Json.num(l, "_chg", 9999);
        double dom = Json.num(l, "dom", 9999);
        double prc = Json.num(l, "_prc", 9999);
        double previous = Json.num(l, "price.sale.previousVal", price(l));
        if (!recent(chg, c.p("frm_d"), c.p("frm")) || !recent(dom, c.p("frmcreate_d"), c.p("frmcreate"))
                || ((c.p("frmlower_d") != null || c.p("frmlower") != null) && !(recent(prc, c.p("frmlower_d"), c.p("frmlower")) && previous > price(l)))
                || (c.p("frmhigher_d") != null && !(recent(prc, c.p("frmhigher_d"), null) && previous < price(l)))) {
            return false;
        }
        if (!inViewport(c.p("vp"), lat(l), lng(l)) || !inPolygon(c.p("poly"), lat(l), lng(l))) {
            return false;
        }
        double[] from = point(c.p("cur_pos"));
        Double radius = Json.num(c.p("radius"));
        if (from != null && radius != null && km(from[0], from[1], lat(l), lng(l)) > radius) {
            return false;
        }
        for (JsonElement crit : Json.arr(c.search, "crit")) {
            if (crit.isJsonObject() && !criterion(c, l, crit.getAsJsonObject())) {
                return false;
            }
        }
        return emplacements(c, l);
    }

    private static boolean anyOf(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.stream().anyMatch(w -> w.equalsIgnoreCase(value));
    }

    /**
     * A city key ("MTL", or "MTL||" with no area) matches its areas ("MTL||PLT"); an area key matches itself.
     * Categories and their types ("CON", "CON||", "CON||APT") match the same way.
     */
    private static boolean inPlace(List<String> places, String ctq) {
        return places.isEmpty() || places.stream().map(p -> p.endsWith("||") ? p.substring(0, p.length() - 2) : p)
                .anyMatch(p -> ctq.equals(p) || ctq.startsWith(p + "||"));
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static boolean within(double value, String min, String max) {
        Double lo = Json.num(min);
        Double hi = Json.num(max);
        return (lo == null || value >= lo) && (hi == null || value <= hi);
    }

    /** Days since a change against "within N days" or "since date". */
    private static boolean recent(double days, String nbDays, String sinceDate) {
        Double n = Json.num(nbDays);
        Long since = Store.daysSince(sinceDate);
        return (n == null || days <= n) && (since == null || days <= since);
    }

    private static boolean sameOffice(Call c, String agentId) {
        JsonObject other = c.st.byId("agents", agentId);
        String mine = Json.str(Json.obj(c.agent(), "office"), "officeBoardId");
        return other != null && mine != null && mine.equals(Json.str(Json.obj(other, "office"), "officeBoardId"));
    }

    /**
     * One criterion of the reference values ({c, t, v}): the code names a listing attribute, or the
     * minimum or maximum of a range criterion; free text looks in the remarks and the address.
     */
    private static boolean criterion(Call c, JsonObject l, JsonObject crit) {
        String code = Json.str(crit, "c", "");
        List<String> values = Json.strs(crit.get("v"));
        if (values.isEmpty()) {
            return true;
        }
        String field = code;
        int bound = 0;
        String type = Json.str(crit, "t", "");
        for (JsonObject def : Json.objs(Json.obj(c.st.data, "refValues"), "criteria")) {
            List<JsonObject> range = Json.objs(def, "r");
            for (int i = 0; i < range.size(); i++) {
                if (code.equals(Json.str(range.get(i), "c"))) {
                    field = Json.str(def, "c");
                    bound = i == 0 ? -1 : 1;
                }
            }
            if (field.equals(Json.str(def, "c"))) {
                type = Json.str(def, "t", type);
            }
        }
        String value = Json.str(Json.path(l, "_attrs." + field));
        switch (type) {
            case "0":
                return contains(Json.str(l, "_desc", "") + " " + address(l), values.get(0));
            case "2":
                return within(Json.num(l, "_attrs." + field, 0), values.get(0), null);
            case "1":
            case "5":
            case "6":
                Double number = Json.num(value);
                String v = values.get(0);
                if (number != null && Json.num(v) != null) {
                    return bound > 0 ? number <= Json.num(v) : number >= Json.num(v);
                }
                return value != null && (bound > 0 ? value.compareTo(v) <= 0 : value.compareTo(v) >= 0);
            default:
                return values.contains(value);
        }
    }

    /** The autocomplete choices ({id, gid, v}): a city, an area, a postal code or a listing. */
    private static boolean emplacements(Call c, JsonObject l) {
        List<JsonObject> chosen = Json.objs(c.search, "emplCrit");
        if (chosen.isEmpty()) {
            return true;
        }
        String ctq = Json.str(l, "_ctq", "");
        for (JsonObject e : chosen) {
            String v = Json.str(e, "v", "");
            JsonObject group = null;
            for (JsonObject g : Json.objs(Json.obj(c.st.data, "refValues"), "emplCriteria")) {
                if (Json.str(g, "gid", "").equals(Json.str(e, "gid"))) {
                    group = g;
                }
            }
            String type = Json.str(group, "type", "");
            if (("area".equals(type) && inPlace(List.of(v), ctq)) || ("subarea".equals(type) && ctq.equals(v))
                    || ("zip".equals(type) && postalCode(l).startsWith(v)) || ("listing".equals(type) && v.equals(Json.str(l, "id")))) {
                return true;
            }
        }
        return false;
    }

    static double lat(JsonObject l) {
        return Json.num(l, "location.lat", 0);
    }

    static double lng(JsonObject l) {
        return Json.num(l, "location.long", 0);
    }

    static double price(JsonObject l) {
        JsonElement sale = Json.path(l, "price.sale.val");
        return Json.num(l, sale != null ? "price.sale.val" : "price.rental.val", 0);
    }

    /** The price a listing went for: its sold price once sold, else its asking price. */
    static double finalPrice(JsonObject l) {
        return Json.num(l, "sale.sold.val", price(l));
    }

    static String address(JsonObject l) {
        JsonObject a = Json.obj(Json.obj(l, "location"), "address");
        return (Json.str(a, "num", "") + " " + Json.str(a, "stn", "") + ", " + Json.str(a, "ct", "")).trim();
    }

    private static String postalCode(JsonObject l) {
        return Json.str(Json.path(l, "location.address.zp")) == null ? "" : Json.str(Json.path(l, "location.address.zp")).replace(" ", "");
    }

    /** "latxlng" as {lat, lng}, or null. */
    static double[] point(String text) {
        if (Json.empty(text) || !text.contains("x")) {
            return null;
        }
        String[] parts = text.trim().split("x");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static boolean inViewport(String vp, double lat, double lng) {
        if (Json.empty(vp)) {
            return true;
        }
        String[] corners = vp.split(",");
        double[] a = point(corners[0]);
        double[] b = point(corners[1]);
        return lat >= Math.min(a[0], b[0]) && lat <= Math.max(a[0], b[0]) && lng >= Math.min(a[1], b[1]) && lng <= Math.max(a[1], b[1]);
    }

    /** Ray casting over the polygon's corners "latxlng,latxlng,...". */
    private static boolean inPolygon(String poly, double lat, double lng) {
        if (Json.empty(poly)) {
            return true;
        }
        List<double[]> corners = new ArrayList<>();
        for (String corner : poly.split(",")) {
            corners.add(point(corner));
        }
        boolean inside = false;
        for (int i = 0, j = corners.size() - 1; i < corners.size(); j = i++) {
            double[] p = corners.get(i);
            double[] q = corners.get(j);
            if ((p[1] > lng) != (q[1] > lng) && lat < (q[0] - p[0]) * (lng - p[1]) / (q[1] - p[1]) + p[0]) {
                inside = !inside;
            }
        }
        return inside;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---- listing output ----

    /** The open houses still to come, earliest first; a registration page's address is made whole from base. */
    static JsonArray openHouses(JsonObject l, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement oh : openHouses(l)) {
            JsonObject w = oh.getAsJsonObject().deepCopy();
            if (Json.str(w, "url", "").startsWith("/")) {
                w.addProperty("url", base + Json.str(w, "url"));
            }
            out.add(w);
        }
        return out;
    }

    static JsonArray openHouses(JsonObject l) {
        List<JsonObject> coming = new ArrayList<>();
        for (JsonObject oh : Json.objs(l, "_oh")) {
            if (ZonedDateTime.parse(Json.str(oh, "dateTo"), Store.DATE_TIME).isAfter(ZonedDateTime.now())) {
                coming.add(oh);
            }
        }
        coming.sort(Comparator.comparing(oh -> ZonedDateTime.parse(Json.str(oh, "dateFrom"), Store.DATE_TIME)));
        JsonArray out = new JsonArray();
        coming.forEach(out::add);
        return out;
    }

    static JsonObject summary(JsonObject l) {
        JsonObject w = Json.wire(l);
        JsonArray coming = openHouses(l);
        if (coming.size() > 0) {
            w.addProperty("nextOpenHouse", Json.str(coming.get(0).getAsJsonObject(), "dateFrom").substring(0, 10));
        }
        return w;
    }

    /** The full listing: its modules (map, remarks, open houses, listing agent) and, for its agent, what can be edited. */
    static JsonObject detail(Call c, JsonObject l) {
        JsonObject w = summary(l);
        JsonArray modules = new JsonArray();
        modules.add(Json.o("k", "map", "t", "Map", "v", 1, "uid", "map"));
        JsonArray remarks = new JsonArray();
        remarks.add(Json.o("k", "", "v", Json.str(l, "_desc", "")));
        modules.add(Json.o("k", "text", "t", "Remarks", "v", 1, "uid", "remarks", "d", Json.o("c", remarks, "s", 0)));
        if (openHouses(l).size() > 0) {
            modules.add(Json.o("k", "open_house", "t", "Open houses", "v", 1, "uid", "openHouses", "d", openHouses(l, c.base)));
        }
        String id = Json.str(l, "id");
        if (l.has("_web")) {
            modules.add(Json.o("k", "webview", "t", Json.str(l, "_web"), "v", 1, "uid", "web", "d", Json.o("url", c.base + "/web?listingId=" + id)));
        }
        JsonArray documents = new JsonArray();
        List<JsonObject> docs = Json.objs(l, "_docs");
        for (int i = 0; i < docs.size(); i++) {
            documents.add(Json.o("u", c.base + "/documents?listingId=" + id + "&n=" + i, "d", Json.str(docs.get(i), "d"), "s", docs.get(i).get("s")));
        }
        if (documents.size() > 0) {
            modules.add(Json.o("k", "files", "t", "Documents", "v", 1, "uid", "documents", "d", documents));
        }
        if (c.user != null) {
            modules.add(Json.o("k", "priv_notes", "t", "Private notes", "v", 1, "uid", "privateNotes"));
        }
        JsonObject history = history(c, l);
        if (history != null) {
            modules.add(Json.o("k", "history", "t", "History", "v", 1, "uid", "history", "d", history));
        }
        JsonObject agent = c.st.byId("agents", Json.str(l, "_agent"));
        if (agent != null) {
            JsonArray agents = new JsonArray();
            agents.add(Json.o("bid", Json.str(agent, "boardId"), "fn", Json.str(agent, "fn"), "ln", Json.str(agent, "ln"),
                    "t", agent.get("phones"), "em", Json.str(agent, "em"), "www", Json.str(agent, "www"),
                    "cert", Json.str(agent, "certNum"), "comp", Json.str(agent, "comp"), "pic", Json.str(agent, "pic"),
                    "shw", agent.has("_shw") ? agent.get("_shw") : Json.o("c", "s", "l", "Request a showing")));
            modules.add(Json.o("k", "agent_lister", "t", "Listing agent", "v", 1, "uid", "agent", "d", agents));
        }
        if (Json.obj(Json.obj(l, "price"), "sale") != null) {
            modules.add(Json.o("k", "calc", "t", "Mortgage calculator", "v", 1, "uid", "calculator", "d", Json.o("c", l.has("_fees") ? l.get("_fees") : new JsonArray())));
        }
        String publicRecord = OffMarket.url(c.st, c.base, l);
        if (publicRecord != null) {
            modules.add(Json.o("k", "realist", "t", "Public record", "v", 1, "uid", "publicRecord", "d", Json.o("url", publicRecord)));
        }
        w.add("modu", modules);
        // The source of the data: its publisher and when the listing last changed.
        JsonArray publishers = new JsonArray();
        if (agent != null) {
            publishers.add(Json.str(agent, "comp"));
        }
        w.add("src", Json.o("modts", ZonedDateTime.now().minusDays((long) Json.num(l, "_chg", 0)).format(Store.DATE_TIME), "pb", publishers));
        w.addProperty("ver", Json.str(l, "_ver", "1"));
        w.addProperty("print_url", "/preview?listingId=" + Json.str(l, "id"));
        JsonArray toolbar = new JsonArray();
        toolbar.add(Json.o("a", "Share", "k", "share"));
        toolbar.add(Json.o("a", "Print", "k", "prnt"));
        toolbar.add(Json.o("a", "Add to cart", "k", "addcart"));
        toolbar.add(Json.o("a", "Request a showing", "k", "shw"));
        w.add("toolbar", toolbar);
        if (c.user != null && Json.strs(c.user.get("features")).contains("Comp")) {
            toolbar.add(Json.o("a", "Comparables", "k", "cma"));
        }
        if (c.user != null && c.agentId().equals(Json.str(l, "_agent"))) {
            toolbar.add(Json.o("a", "Edit", "k", "edt"));
            JsonArray mod = new JsonArray();
            mod.add(Json.o("f", "ec1_ap", "l", "Asking price", "v", String.valueOf((long) price(l))));
            mod.add(Json.o("f", "ec2_txt", "l", "Public remarks", "v", Json.str(l, "_desc", "")));
            mod.add(Json.o("f", "ec8_txt", "l", "Private remarks", "v", Json.str(l, "_privDesc", "")));
            mod.add(Json.o("f", "OpenHouse", "l", "Open houses", "v", ""));
            w.add("mod", mod);
        }
        return w;
    }

    /**
     * The listings of the listing's property (same address and unit), latest status change first, each with that
     * change's date, price and status; its days on market and its price change against the one before it. Null
     * when the property was listed only once.
     */
    private static JsonObject history(Call c, JsonObject l) {
        List<JsonObject> property = new ArrayList<>();
        for (JsonObject other : c.st.all("listings")) {
            if (address(other).equals(address(l)) && Objects.equals(Json.str(Json.path(other, "location.address.unit")),
                    Json.str(Json.path(l, "location.address.unit")))) {
                property.add(other);
            }
        }
        if (property.size() < 2) {
            return null;
        }
        property.sort(Comparator.comparingDouble(other -> Json.num(other, "_chg", 0)));
        JsonArray ids = new JsonArray();
        JsonArray events = new JsonArray();
        for (JsonObject other : property) {
            ids.add(Json.str(other, "id"));
            String label = Json.str(other, "status");
            String color = "";
            for (JsonObject group : Json.objs(Json.obj(c.st.data, "refValues"), "statuses")) {
                if (Json.str(group, "n", "").equals(Json.str(other, "gStatus"))) {
                    color = Json.str(group, "c", "");
                    for (JsonObject status : Json.objs(group, "v")) {
                        label = Json.str(status, Json.str(other, "status"), label);
                    }
                }
            }
            events.add(Json.o("d", Store.today().minusDays((long) Json.num(other, "_chg", 0)).toString(),
                    "p", "$" + String.format(Locale.ROOT, "%,d", (long) price(other)), "lbl", label, "color", color));
        }
        int at = property.indexOf(l);
        double before = Json.num(l, "price.sale.previousVal", at + 1 < property.size() ? price(property.get(at + 1)) : price(l));
        return Json.o("dm", (long) Json.num(l, "dom", 0), "diff", before == 0 ? 0 : Math.round((price(l) - before) / before * 1000) / 1000.0,
                "ol", ids, "d", events);
    }

    /** A listing of the signed-in agent, else a warning. */
    private static JsonObject ownListing(Call c, String id) {
        JsonObject l = c.st.byId("listings", id);
        if (l == null || !Json.str(c.user(), "agentId").equals(Json.str(l, "_agent"))) {
            throw new Fault(Fault.WARNING, "Only the listing agent can change this listing.");
        }
        return l;
    }

    static JsonObject updateListing(Call c) {
        JsonObject l = ownListing(c, c.p("id"));
        String ver = Json.str(l, "_ver", "1");
        if (!ver.equals(c.p("ver"))) {
            return Json.o("msg", "This listing was changed meanwhile. Open it again to edit it.");
        }
        for (JsonObject change : Json.objs(c.req, "mod")) {
            String value = Json.str(change, "v", "");
            switch (Json.str(change, "f", "")) {
                case "ec1_ap":
                    Double newPrice = Json.num(value.replaceAll("[^0-9.]", ""));
                    if (newPrice == null || newPrice <= 0) {
                        return Json.o("msg", "The asking price is not valid.");
                    }
                    JsonObject sale = Json.obj(Json.obj(l, "price"), "sale");
                    sale.addProperty("previousVal", (long) price(l));
                    sale.addProperty("val", newPrice.longValue());
                    l.addProperty("_prc", 0);
                    break;
                case "ec2_txt":
                    l.addProperty("_desc", value);
                    break;
                case "ec8_txt":
                    l.addProperty("_privDesc", value);
                    break;
                default:
                    return Json.o("msg", "The field " + Json.str(change, "f") + " can't be changed here.");
            }
        }
        l.addProperty("_ver", String.valueOf(Integer.parseInt(ver) + 1));
        JsonArray listings = new JsonArray();
        listings.add(detail(c, l));
        return Json.o("listings", listings);
    }

    static JsonObject getListingEditLink(Call c) {
        JsonObject l = ownListing(c, c.p("listingId"));
        String url = c.base + "/edit?listingId=" + Json.str(l, "id");
        return Json.o("listingEditLink", Json.o("externalId", Json.str(l, "mls"), "desktopUrl", url, "mobileUrl", url + "&mobile=1"));
    }

    static JsonObject openHouse(Call c, boolean update) {
        JsonObject l = ownListing(c, c.p("id"));
        JsonObject sent = Json.obj(c.req, "openHouse");
        ZonedDateTime from;
        ZonedDateTime to;
        try {
            from = ZonedDateTime.parse(Json.str(sent, "dateFrom"), Store.DATE_TIME);
            to = ZonedDateTime.parse(Json.str(sent, "dateTo"), Store.DATE_TIME);
        } catch (RuntimeException e) {
            throw new Fault(Fault.WARNING, "The open house needs a start and an end.");
        }
        if (!to.isAfter(from)) {
            throw new Fault(Fault.WARNING, "The open house must end after it starts.");
        }
        JsonObject oh = null;
        if (update) {
            for (JsonObject candidate : Json.objs(l, "_oh")) {
                if (candidate.get("id").getAsString().equals(Json.str(sent, "id"))) {
                    oh = candidate;
                }
            }
            if (oh == null) {
                throw new Fault(Fault.WARNING, "This open house does not exist any more.");
            }
        } else {
            oh = Json.o("id", c.st.newId());
            if (!l.has("_oh")) {
                l.add("_oh", new JsonArray());
            }
            l.getAsJsonArray("_oh").add(oh);
        }
        oh.addProperty("type", Json.str(sent, "type", "public"));
        oh.addProperty("dateFrom", Json.str(sent, "dateFrom"));
        oh.addProperty("dateTo", Json.str(sent, "dateTo"));
        return new JsonObject();
    }

    static JsonObject deleteOpenHouses(Call c) {
        JsonObject l = ownListing(c, c.p("id"));
        JsonArray missing = new JsonArray();
        for (String id : c.l("ids")) {
            JsonObject found = null;
            for (JsonObject oh : Json.objs(l, "_oh")) {
                found = id.equals(Json.str(oh, "id")) ? oh : found;
            }
            if (found == null) {
                missing.add(id);
            } else {
                l.getAsJsonArray("_oh").remove(found);
            }
        }
        return Json.o("nonExistingOpenHousesIds", missing, "nonDeletableOpenHousesIds", new JsonArray(), "nonDeletedOpenHouseIds", new JsonArray());
    }

    // ---- showings ----

    private static JsonObject byMls(Call c) {
        JsonObject l = c.st.find("listings", "mls", c.p("mls"));
        if (l == null) {
            throw new Fault(Fault.WARNING, "There is no listing " + c.p("mls") + ".");
        }
        return l;
    }

    /** Free showing slots of the listing for a week from the asked day, within the showing hours. */
    static JsonObject getShowingAvailabilities(Call c) {
        JsonObject l = byMls(c);
        JsonObject hours = Json.obj(c.st.data, "showings");
        LocalTime start = LocalTime.parse(Json.str(hours, "start"));
        LocalTime end = LocalTime.parse(Json.str(hours, "end"));
        int minutes = (int) Json.num(hours, "dur", 30);
        LocalDate day = c.p("day") == null ? Store.today() : LocalDate.parse(c.p("day"));
        JsonArray avail = new JsonArray();
        for (int d = 0; d < 7; d++, day = day.plusDays(1)) {
            JsonArray slots = new JsonArray();
            for (LocalTime t = start; !t.plusMinutes(minutes).isAfter(end); t = t.plusMinutes(minutes)) {
                LocalDateTime at = day.atTime(t);
                if (at.isAfter(LocalDateTime.now()) && !booked(c, Json.str(l, "mls"), at)) {
                    slots.add(Json.o("st", t.toString(), "en", t.plusMinutes(minutes).toString()));
                }
            }
            avail.add(Json.o("day", day.toString(), "slots", slots));
        }
        return Json.o("start", start.toString(), "end", end.toString(), "tz", Json.str(hours, "tz"), "dur", minutes, "avail", avail);
    }

    private static boolean booked(Call c, String mls, LocalDateTime at) {
        for (JsonObject showing : c.st.all("_showings")) {
            if (mls.equals(Json.str(showing, "mls")) && at.equals(LocalDateTime.parse(Json.str(showing, "st")))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject scheduleShowing(Call c) {
        JsonObject l = byMls(c);
        JsonObject hours = Json.obj(c.st.data, "showings");
        LocalDateTime st;
        LocalDateTime en;
        try {
            st = LocalDateTime.parse(c.p("st"));
            en = LocalDateTime.parse(c.p("en"));
        } catch (RuntimeException e) {
            throw new Fault(Fault.WARNING, "The showing needs a start and an end.");
        }
        if (!st.isAfter(LocalDateTime.now()) || !en.isAfter(st) || st.toLocalTime().isBefore(LocalTime.parse(Json.str(hours, "start")))
                || en.toLocalTime().isAfter(LocalTime.parse(Json.str(hours, "end"))) || booked(c, Json.str(l, "mls"), st)) {
            throw new Fault(Fault.WARNING, "This time is not available for a showing.");
        }
        c.st.list("_showings").add(Json.o("mls", Json.str(l, "mls"), "st", st.toString(), "en", en.toString(),
                "clFirst", c.p("clFirst"), "clLast", c.p("clLast"), "clEmail", c.p("clEmail"), "clPhone", c.p("clPhone"),
                "pubComments", c.p("pubComments"), "privComments", c.p("privComments")));
        return new JsonObject();
    }

    // ---- favourites and saved searches ----

    static List<JsonObject> favoritesOf(Call c, String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject fav : c.st.all("favorites")) {
            if (owner.equals(Json.str(fav, "_owner"))) {
                out.add(fav);
            }
        }
        return out;
    }

    /** Whose favourites: a contact of the signed-in agent, or the sender itself. */
    static String favoritesOwner(Call c, String contactId) {
        if (!Json.empty(contactId) && c.user != null) {
            c.ownContact(contactId);
        }
        return c.owner(c.user != null ? contactId : null);
    }

    /** Counts by status ("cnt"), or the ids with their read flag by status; "read":"0" keeps the unread ones. */
    static JsonObject getFavorites(Call c) {
        List<JsonObject> favs = favoritesOf(c, favoritesOwner(c, c.p("contactId")));
        List<String> statuses = c.l("statuses");
        boolean unreadOnly = "0".equals(c.p("read"));
        JsonObject counts = new JsonObject();
        JsonObject byStatus = new JsonObject();
        int n = 0;
        for (JsonObject fav : favs) {
            String status = Json.str(fav, "status");
            if ((!statuses.isEmpty() && !statuses.contains(status)) || (unreadOnly && !"0".equals(Json.str(fav, "read")))) {
                continue;
            }
            n++;
            counts.addProperty(status, counts.has(status) ? counts.get(status).getAsInt() + 1 : 1);
            if (!byStatus.has(status)) {
                byStatus.add(status, new JsonArray());
            }
            byStatus.getAsJsonArray(status).add(Json.o("id", Json.str(fav, "listingId"), "read", Json.str(fav, "read")));
        }
        return c.flag("cnt") ? Json.o("counts", counts, "status", Json.o("nbRes", n))
                : Json.o("listingsRead", byStatus, "status", Json.o("nbRes", n));
    }

    static JsonObject updateFavorites(Call c) {
        JsonArray invalid = new JsonArray();
        for (JsonObject op : Json.objs(c.req, "favoritesOp")) {
            for (JsonObject sent : Json.objs(op, "favorites")) {
                String listingId = Json.str(sent, "listingId");
                if (c.st.byId("listings", listingId) == null) {
                    invalid.add(listingId);
                    continue;
                }
                String owner = favoritesOwner(c, Json.str(sent, "contactId"));
                JsonObject fav = null;
                for (JsonObject candidate : favoritesOf(c, owner)) {
                    fav = listingId.equals(Json.str(candidate, "listingId")) ? candidate : fav;
                }
                if ("del".equals(Json.str(op, "op"))) {
                    if (fav != null) {
                        c.st.remove("favorites", fav);
                    }
                    continue;
                }
                if (fav == null) {
                    // What the agent puts in a contact's folders is unread for the contact.
                    boolean forOther = c.user != null && !owner.startsWith("agent");
                    fav = Json.o("_owner", owner, "listingId", listingId, "status", "5", "read", forOther ? "0" : "1");
                    c.st.list("favorites").add(fav);
                }
                if (!Json.empty(Json.str(sent, "status"))) {
                    fav.addProperty("status", Json.str(sent, "status"));
                }
                if (!Json.empty(Json.str(sent, "read"))) {
                    fav.addProperty("read", Json.str(sent, "read"));
                }
            }
        }
        return Json.o("invalidListingIds", invalid);
    }

    static JsonObject getSavedSearches(Call c) {
        String owner = favoritesOwner(c, c.p("contactId"));
        String only = c.p("savedSearchId");
        JsonArray out = new JsonArray();
        for (JsonObject s : c.st.all("savedSearches")) {
            if (owner.equals(Json.str(s, "_owner")) && (Json.empty(only) || only.equals(Json.str(s, "id")))) {
                out.add(Json.wire(s));
            }
        }
        return Json.o("savedSearch", out);
    }

    /** Adds (echoing the app's tempId), updates or deletes ("toDelete") the sender's saved searches. */
    static JsonObject setSavedSearches(Call c) {
        JsonArray echo = new JsonArray();
        for (JsonObject sent : Json.objs(c.req, "savedSearches")) {
            String id = Json.str(sent, "id");
            String owner = favoritesOwner(c, Json.str(sent, "contactId"));
            JsonObject s = null;
            for (JsonObject candidate : c.st.all("savedSearches")) {
                s = !Json.empty(id) && id.equals(Json.str(candidate, "id")) && owner.equals(Json.str(candidate, "_owner")) ? candidate : s;
            }
            if ("true".equalsIgnoreCase(Json.str(sent, "toDelete")) || (!Json.empty(id) && s == null)) {
                if (s != null) {
                    c.st.remove("savedSearches", s);
                }
                echo.add(Json.o("id", id, "toDelete", "true"));
                continue;
            }
            if (s == null) {
                s = Json.o("id", "p_" + c.st.newId(), "_owner", owner);
                c.st.list("savedSearches").add(s);
            }
            Json.merge(s, sent, "id", "tempId", "toDelete");
            if (Json.empty(Json.str(s, "lastModified"))) {
                s.addProperty("lastModified", Store.now());
            }
            JsonObject out = Json.wire(s);
            if (sent.has("tempId")) {
                out.add("tempId", sent.get("tempId"));
            }
            echo.add(out);
        }
        return Json.o("savedSearches", echo);
    }

    // ---- comparables, statistics, autocomplete ----

    /** Listings like the given one: same category, price within the fraction p of its own, within r km, same bedrooms, in status group sc. */
    static JsonObject getComparables(Call c) {
        JsonObject subject = c.st.byId("listings", c.p("listingId"));
        if (subject == null) {
            throw new Fault(Fault.WARNING, "There is no such listing to compare.");
        }
        double fraction = Json.num(c.p("p")) == null ? 0.1 : Json.num(c.p("p"));
        double radius = Json.num(c.p("r")) == null ? 2 : Json.num(c.p("r"));
        JsonArray ids = new JsonArray();
        for (JsonObject l : c.st.all("listings")) {
            if (l != subject && Json.str(subject, "cat", "").equals(Json.str(l, "cat"))
                    && Math.abs(price(l) - price(subject)) <= price(subject) * fraction
                    && km(lat(subject), lng(subject), lat(l), lng(l)) <= radius
                    && (!c.flag("nb") || Json.num(l, "nbbd", 0) == Json.num(subject, "nbbd", 0))
                    && (Json.empty(c.p("sc")) || c.p("sc").equals(Json.str(l, "gStatus")))) {
                ids.add(Json.str(l, "id"));
            }
        }
        return Json.o("listingIds", ids);
    }

    static JsonObject getStats(Call c) {
        List<JsonObject> hits = search(c);
        // The tabs' statuses (for sale, sold) select sales: a rental's monthly rent counts only where rentals are asked for.
        hits.removeIf(l -> !"R".equals(c.p("sr")) && Json.path(l, "price.sale.val") == null);
        JsonArray stats = new JsonArray();
        if (hits.isEmpty()) {
            return Json.o("stats", stats);
        }
        List<JsonObject> byPrice = new ArrayList<>(hits);
        byPrice.sort(Comparator.comparingDouble(Listings::finalPrice));
        List<JsonObject> byAge = new ArrayList<>(hits);
        byAge.sort(Comparator.comparingDouble(l -> Json.num(l, "dom", 0)));
        double total = 0;
        double days = 0;
        JsonObject categories = new JsonObject();
        JsonArray ids = new JsonArray();
        for (JsonObject l : hits) {
            total += finalPrice(l);
            days += Json.num(l, "dom", 0);
            String cat = Json.str(l, "cat", "");
            categories.addProperty(cat, categories.has(cat) ? categories.get(cat).getAsInt() + 1 : 1);
            ids.add(Json.str(l, "id"));
        }
        double median = byPrice.size() % 2 == 1 ? finalPrice(byPrice.get(byPrice.size() / 2))
                : (finalPrice(byPrice.get(byPrice.size() / 2 - 1)) + finalPrice(byPrice.get(byPrice.size() / 2))) / 2;
        stats.add(stat("minP", finalPrice(byPrice.get(0)), byPrice.get(0)));
        stats.add(stat("avgP", Math.round(total / hits.size()), null));
        stats.add(stat("medP", median, null));
        stats.add(stat("maxP", finalPrice(byPrice.get(byPrice.size() - 1)), byPrice.get(byPrice.size() - 1)));
        stats.add(stat("newest", Json.num(byAge.get(0), "dom", 0), byAge.get(0)));
        stats.add(stat("oldest", Json.num(byAge.get(byAge.size() - 1), "dom", 0), byAge.get(byAge.size() - 1)));
        stats.add(stat("avgDOM", Math.round(days / hits.size()), null));
        JsonArray values = new JsonArray();
        for (String cat : categories.keySet()) {
            values.add(Json.o("n", cat, "v", categories.get(cat)));
        }
        stats.add(Json.o("type", "catStat", "values", values, "listingIds", ids));
        return Json.o("stats", stats);
    }

    private static JsonObject stat(String type, double value, JsonObject l) {
        return Json.o("type", type, "value", (long) value, "listingId", l == null ? null : Json.str(l, "id"),
                "listingMLS", l == null ? null : Json.str(l, "mls"));
    }

    /** Cities, areas, postal codes and listings whose name or number holds the typed text (marked with em tags). */
    static JsonObject autoComplete(Call c) {
        String typed = Json.str(c.req, "s", "").trim();
        JsonArray emps = new JsonArray();
        if (typed.isEmpty()) {
            return Json.o("emps", emps);
        }
        JsonObject ref = Account.getRefValues(c);
        Map<String, String> groups = new java.util.HashMap<>();
        for (JsonObject g : Json.objs(ref, "emplCriteria")) {
            groups.put(Json.str(g, "type"), Json.str(g, "gid"));
        }
        for (String city : Json.obj(ref, "ct").keySet()) {
            add(emps, "ct" + city, groups.get("area"), tag(Json.str(Json.obj(ref, "ct"), city), typed), "", "", city);
        }
        for (String area : Json.obj(ref, "qua").keySet()) {
            add(emps, "qua" + area, groups.get("subarea"), tag(Json.str(Json.obj(ref, "qua"), area), typed), "", "", area);
        }
        Set<String> zips = new HashSet<>();
        for (JsonObject l : c.st.all("listings")) {
            String zip = postalCode(l);
            if (zip.toUpperCase(Locale.ROOT).startsWith(typed.replace(" ", "").toUpperCase(Locale.ROOT)) && zips.add(zip)) {
                add(emps, "zp" + zip, groups.get("zip"), zip, "", tag(zip, typed.replace(" ", "")), zip);
            }
            String mls = Json.str(l, "mls", "");
            String hl = tag(address(l), typed);
            String hm = tag(mls, typed);
            if (hl != null || hm != null) {
                add(emps, "l" + Json.str(l, "id"), groups.get("listing"), hl != null ? hl : address(l), hm != null ? hm : mls, "", Json.str(l, "id"));
            }
        }
        return Json.o("emps", emps);
    }

    private static void add(JsonArray emps, String id, String gid, String hl, String hm, String hc, String v) {
        if (gid != null && hl != null && emps.size() < 10) {
            emps.add(Json.o("id", id, "gid", gid, "hl", hl, "hm", hm, "hc", hc, "v", v));
        }
    }

    /** The text with its first match of typed (any case) between em tags, or null without a match. */
    static String tag(String text, String typed) {
        int at = text == null ? -1 : text.toLowerCase(Locale.ROOT).indexOf(typed.toLowerCase(Locale.ROOT));
        if (at < 0) {
            return null;
        }
        return text.substring(0, at) + "<em>" + text.substring(at, at + typed.length()) + "</em>" + text.substring(at + typed.length());
    }

    // ---- texts built from listings ----

    /** The listings to share as html (type 0), an SMS (1) or text (2); sending to contacts also puts it in their messages. */
    static JsonObject sendListings(Call c) {
        List<JsonObject> listings = new ArrayList<>();
        for (String id : c.l("listingIds")) {
            JsonObject l = c.st.byId("listings", id);
            if (l != null) {
                listings.add(l);
            }
        }
        if (listings.isEmpty()) {
            throw new Fault(Fault.WARNING, "There is no listing to send.");
        }
        String type = c.p("type") == null ? "0" : c.p("type");
        String subject = listings.size() == 1 ? address(listings.get(0)) : listings.size() + " listings";
        StringBuilder text = new StringBuilder(Json.empty(c.p("note")) ? "" : c.p("note") + "\n");
        for (JsonObject l : listings) {
            String link = c.base + Json.str(l, "shr_url", "/listing/" + Json.str(l, "id"));
            String line = address(l) + " - $" + String.format(Locale.ROOT, "%,d", (long) price(l));
            if ("0".equals(type)) {
                text.append("<li><a href=\"").append(link).append("\">").append(line).append("</a></li>");
            } else {
                text.append(line).append(" ").append(link).append("\n");
            }
        }
        String content = "0".equals(type) ? "<ul>" + text + "</ul>" : text.toString().trim();
        if (!c.flag("co") && c.user != null) {
            for (String contactId : c.l("contactIds")) {
                Crm.addNote(c, c.ownContact(contactId), null, subject + "\n" + text.toString().replaceAll("<[^>]+>", " ").trim());
            }
        }
        // The app hands an SMS's subject to the message as its whole text.
        return Json.o("subject", "1".equals(type) ? content : subject, "content", content);
    }

    static JsonObject getPreview(Call c) {
        JsonObject colors = Json.obj(Json.obj(c.req, "attributes"), "colors");
        String header = Json.str(colors, "header", "");
        String main = Json.str(colors, "main", "");
        String secondary = Json.str(colors, "secondary", "");
        String listingId = c.p("listingId");
        String url = c.base + "/preview?type=" + c.p("type") + "&listingId=" + (listingId == null ? "" : listingId)
                + "&header=" + header + "&main=" + main + "&secondary=" + secondary;
        return Json.o("url", url, "content", preview(c.st, c.base, listingId, header, main, secondary));
    }

    /** A listing page in the given colours (the first listing when none is named). */
    static String preview(Store st, String base, String listingId, String header, String main, String secondary) {
        JsonObject l = st.byId("listings", listingId);
        if (l == null) {
            l = st.all("listings").get(0);
        }
        String photo = Json.str(Json.objs(l, "photos").isEmpty() ? null : Json.objs(l, "photos").get(0), "url", "");
        return "<html><body style=\"margin:0\"><div style=\"background:#" + header + ";color:#fff;padding:8px\">"
                + address(l) + "</div><img src=\"" + base + photo + "\" width=\"100%\"/><div style=\"color:#" + main
                + ";padding:8px\">$" + String.format(Locale.ROOT, "%,d", (long) price(l)) + "</div><div style=\"background:#"
                + secondary + ";padding:8px\">" + Json.str(l, "_desc", "") + "</div></body></html>";
    }

    /** The picture of an automatic post about a listing (the placeholder picture). */
    static JsonObject getFacebookPreview(Call c) {
        if (c.st.byId("listings", c.p("uid")) == null) {
            throw new Fault(Fault.WARNING, "There is no such listing to post.");
        }
        return Json.o("preview", Json.o("image64", Base64.getEncoder().encodeToString(c.st.placeholder)));
    }
}
