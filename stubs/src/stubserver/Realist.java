/*
 * Part of the local stand-ins (see StubServer): the Realist services behind the map's flood zone
 * and parcel layers, at the addresses that Firebase Remote Config's GPL_Config gives the app (seed
 * "remoteConfig", with this server as apiBaseUrl, see RemoteConfig):
 * - the session (SOAP SessionCreds posted to {authenticatorUrl}?WSDL): the user name and password
 *   of one of the seed's "realistAccounts" get an AuthenticationResponse holding a new token, valid
 *   for the sessionValidSeconds asked; others get a SOAP fault;
 * - the map tiles (GET {tileUrl}?QUADKEY=..&LAYERS=..&SessionToken=..): a plain 256x256 PNG of the
 *   layer's colour (seed "realistLayers"), refused (401) without a valid token;
 * - the parcel lookup (SOAP LocateGeomRequest posted to {locatorUrl}, the token in its header):
 *   LocateGeomResponse results (state, county, formattedApn, situsAddress) for the seed's "parcels"
 *   whose outline holds the point, and that outline as a MULTIPOLYGON;
 * - a parcel's public record (GET /realist/record?..&countyId=..&taxId=APN, the reference values'
 *   realistUrl followed by what the app adds): the public-record service's XML (see OffMarket).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.xml.parsers.DocumentBuilderFactory;

final class Realist {

    private static final String RECORD_PATH = "/realist/record";

    private Realist() {
    }

    /** The reference values name the parcels' public records here (realistUrl, to which the app adds countyId and taxId). */
    static void register(Map<String, Function<Call, JsonObject>> h) {
        Function<Call, JsonObject> refValues = h.get("getRefValues");
        h.put("getRefValues", c -> {
            JsonObject ref = refValues.apply(c);
            ref.addProperty("realistUrl", c.base + RECORD_PATH + "?report=property");
            return ref;
        });
    }

    /** Answers the exchange when it asks a Realist service; false when it asks for something else. */
    static boolean answer(Store st, HttpExchange ex, String base) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject config = Json.obj(Json.obj(st.data, "remoteConfig"), "GPL_Config");
        if (config == null) {
            return false;
        }
        if (path.equals(Json.str(config, "authenticatorUrl"))) {
            session(st, ex);
        } else if (path.equals(Json.str(config, "locatorUrl"))) {
            locate(st, ex, Json.str(config, "locatorNamespace0", ""));
        } else if (path.equals(Json.str(config, "tileUrl"))) {
            tile(st, ex);
        } else if (path.equals(RECORD_PATH)) {
            String apn = StubServer.query(ex).get("taxId");
            StubServer.reply(ex, 200, "text/xml; charset=utf-8", OffMarket.answer(st, "apn=" + apn).getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    private static void session(Store st, HttpExchange ex) throws IOException {
        Document soap = parse(ex);
        String user = text(soap, "userName");
        String password = text(soap, "password");
        JsonObject account = st.find("realistAccounts", "userName", user);
        if (account == null || !Json.str(account, "password", "").equals(password)) {
            fault(ex, "Invalid user name or password");
            return;
        }
        Double seconds = Json.num(text(soap, "sessionValidSeconds"));
        String token = UUID.randomUUID().toString();
        st.list("_realistSessions").add(Json.o("token", token,
                "until", System.currentTimeMillis() + 1000 * (seconds == null ? 3600 : seconds.longValue())));
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<AuthenticationResponse>" + token + "</AuthenticationResponse>"
                + "</soap:Body></soap:Envelope>";
        StubServer.reply(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean validToken(Store st, String token) {
        for (JsonObject session : st.all("_realistSessions")) {
            if (Json.str(session, "token").equals(token) && Json.num(session, "until", 0) > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    private static void tile(Store st, HttpExchange ex) throws IOException {
        Map<String, String> q = StubServer.query(ex);
        if (!validToken(st, q.get("SessionToken"))) {
            StubServer.reply(ex, 401, "text/plain", "a valid SessionToken is required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String colour = Json.str(Json.obj(st.data, "realistLayers"), q.getOrDefault("LAYERS", ""));
        if (colour == null) {
            StubServer.reply(ex, 404, "text/plain", ("no layer " + q.get("LAYERS")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Every tile of a layer is the same solid colour, whatever its QUADKEY. The real tile
        // service draws the layer's features that fall within the tile.
        StubServer.reply(ex, 200, "image/png", png(256, 256, colour));
    }

    private static void locate(Store st, HttpExchange ex, String namespace) throws IOException {
        Document soap = parse(ex);
        if (!validToken(st, text(soap, "session-token"))) {
            fault(ex, "Invalid session token");
            return;
        }
        Double lat = Json.num(text(soap, "latitude"));
        Double lng = Json.num(text(soap, "longitude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject parcel : st.all("parcels")) {
            if (lat != null && lng != null && contains(Json.arr(parcel, "polygon"), lng, lat)) {
                found.add(parcel);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns0:LocateGeomResponse xmlns:ns0=\"").append(escape(namespace)).append("\">");
        for (JsonObject parcel : found) {
            xml.append("<ns0:result>")
                    .append(element("state", Json.str(parcel, "state")))
                    .append(element("county", Json.str(parcel, "county")))
                    .append(element("formattedApn", Json.str(parcel, "APN")))
                    .append("<ns0:situsAddress>")
                    .append(element("number", Json.str(parcel, "number")))
                    .append(element("streetName", Json.str(parcel, "streetName")))
                    .append(element("unit", Json.str(parcel, "unit")))
                    .append("</ns0:situsAddress></ns0:result>");
        }
        if (!found.isEmpty()) {
            StringBuilder wkt = new StringBuilder("MULTIPOLYGON(((");
            for (JsonElement point : Json.arr(found.get(0), "polygon")) {
                JsonArray p = point.getAsJsonArray();
                wkt.append(wkt.length() > 15 ? "," : "").append(p.get(0).getAsString()).append(' ').append(p.get(1).getAsString());
            }
            xml.append(element("geometry", wkt.append(")))").toString()));
        }
        xml.append("</ns0:LocateGeomResponse></soap:Body></soap:Envelope>");
        StubServer.reply(ex, 200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the outline ([lng, lat] points) holds the point (ray casting). */
    private static boolean contains(JsonArray polygon, double x, double y) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).getAsJsonArray().get(0).getAsDouble();
            double yi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = polygon.get(j).getAsJsonArray().get(0).getAsDouble();
            double yj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static String element(String name, String value) {
        return value == null ? "" : "<ns0:" + name + ">" + escape(value) + "</ns0:" + name + ">";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Document parse(HttpExchange ex) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
        } catch (Exception e) {
            throw new IllegalArgumentException("not a SOAP request: " + e);
        }
    }

    /** The text of the first element of that local name, in any namespace, or null. */
    private static String text(Document soap, String localName) {
        NodeList nodes = soap.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private static void fault(HttpExchange ex, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Client</faultcode><faultstring>" + escape(message) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>";
        StubServer.reply(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** A PNG of one colour ("#RRGGBB" or "#AARRGGBB"), width x height pixels, RGBA. */
    static byte[] png(int width, int height, String colour) throws IOException {
        long argb = Long.parseLong(colour.substring(1), 16);
        int alpha = colour.length() > 7 ? (int) (argb >> 24) & 0xFF : 0xFF;
        byte[] raw = new byte[height * (1 + 4 * width)];
        for (int row = 0, i = 0; row < height; row++) {
            raw[i++] = 0; // no filter
            for (int col = 0; col < width; col++) {
                raw[i++] = (byte) (argb >> 16);
                raw[i++] = (byte) (argb >> 8);
                raw[i++] = (byte) argb;
                raw[i++] = (byte) alpha;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
