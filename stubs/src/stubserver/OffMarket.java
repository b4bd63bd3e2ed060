/*
 * Part of the local stand-in for the app's web services (see StubServer): the public-record
 * (off-market) property service that the app reaches outside its own web service, at the URL a
 * listing's public-record module gives. It answers with the service's XML, a PROPERTIES list of
 * PROPERTY elements, from the public records of the store (seed "publicRecords", each record's
 * fields named as the service's elements); the record is picked by its APN.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class OffMarket {

    private OffMarket() {
    }

    /** The URL of the public record of a listing, or null when the store holds none for it. */
    static String url(Store st, String base, JsonObject listing) {
        String apn = Json.str(listing, "_apn");
        return st.find("publicRecords", "APN", apn) == null ? null : base + "/offmarket?apn=" + apn;
    }

    /**
     * The XML answer for the query ("apn=...", or a parcel's "countyId=...&taxId=..." from the reference values'
     * realistUrl, the tax id being the APN): the record whose APN is asked, or an empty list.
     */
    static String answer(Store st, String query) {
        String apn = null;
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("apn=") || pair.startsWith("taxId=")) {
                apn = pair.substring(pair.indexOf('=') + 1);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><PROPERTIES>");
        JsonObject record = st.find("publicRecords", "APN", apn);
        if (record != null) {
            xml.append("<PROPERTY>");
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                if (Json.str(field.getValue()) == null) {
                    continue;
                }
                xml.append('<').append(field.getKey()).append('>')
                        .append(escape(Json.str(field.getValue())))
                        .append("</").append(field.getKey()).append('>');
            }
            xml.append("</PROPERTY>");
        }
        return xml.append("</PROPERTIES>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
