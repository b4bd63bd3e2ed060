/*
 * Part of the local stand-in for the app's web service (see StubServer): the small web pages the
 * service serves and the app opens in its web view or the browser: the board's forgotten-password
 * page, the tips for buyers and sellers, the privacy policy, a listing's web module, its documents,
 * its Matrix edit page and an open house's registration page. Each is made from the store.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Pages {

    private Pages() {
    }

    /** The page at path (with its query), or null when there is none. */
    static String page(Store st, String path, Map<String, String> q) {
        JsonObject l = st.byId("listings", q.get("listingId"));
        if (path.endsWith("/forgot")) {
            JsonObject board = st.byId("boards", q.get("board"));
            JsonObject support = Json.obj(board, "support");
            return board == null ? null : html("Forgot your password?", "<p>Your password is kept by the " + Json.str(board, "desc")
                    + ". Write to " + Json.str(support, "email") + " or call " + Json.str(support, "phone") + " to set a new one.</p>");
        } else if (path.contains("/tips/")) {
            boolean fr = "fr".equals(q.get("lang"));
            if (path.endsWith("/buying")) {
                return html(fr ? "Conseils aux acheteurs" : "Tips for buyers", fr ? "<p>Faites-vous préqualifier avant de visiter.</p>"
                        : "<p>Get pre-approved for a mortgage before you visit.</p><p>Compare the sold prices of the neighbourhood.</p>");
            } else if (path.endsWith("/selling")) {
                return html(fr ? "Conseils aux vendeurs" : "Tips for sellers", fr ? "<p>Fixez le prix d'après les ventes récentes.</p>"
                        : "<p>Set the asking price from recent sales.</p><p>Fix small repairs before the photos.</p>");
            }
            return null;
        } else if (path.endsWith("/privacy")) {
            return html("Privacy policy", "<p>The app sends the service your searches, favourites and messages to show them on "
                    + "your devices and to your agent. They are not sold or shared with anyone else.</p>");
        } else if (l == null) {
            return null;
        } else if (path.endsWith("/web")) {
            return html(Json.str(l, "_web"), "<p>" + Listings.address(l) + "</p><p>Schools, parks and transit near the property.</p>");
        } else if (path.endsWith("/documents")) {
            List<JsonObject> docs = Json.objs(l, "_docs");
            int n = Json.num(q.get("n")) == null ? -1 : Json.num(q.get("n")).intValue();
            return n < 0 || n >= docs.size() ? null
                    : html(Json.str(docs.get(n), "d"), "<p>" + Listings.address(l) + ", MLS " + Json.str(l, "mls") + "</p>");
        } else if (path.endsWith("/edit")) {
            // The form posts to this page's own address (save); the answer leads to the saved page.
            return html("Edit listing " + Json.str(l, "mls"), "<p>" + Listings.address(l) + "</p><p>Asking price: $"
                    + String.format(Locale.ROOT, "%,d", (long) Listings.price(l)) + "</p><form method=\"post\"><p><label>New asking price "
                    + "<input name=\"price\" value=\"" + (long) Listings.price(l) + "\" inputmode=\"numeric\"></label></p><button>Save changes</button></form>");
        } else if (path.endsWith("/edit/saved")) {
            return html("Listing " + Json.str(l, "mls") + " saved", "<p>" + Listings.address(l) + "</p><p>Asking price: $"
                    + String.format(Locale.ROOT, "%,d", (long) Listings.price(l)) + "</p>");
        } else if (path.endsWith("/openhouse")) {
            for (JsonObject oh : Json.objs(l, "_oh")) {
                if (Json.str(oh, "id", "").equals(q.get("id"))) {
                    DateTimeFormatter day = DateTimeFormatter.ofPattern("EEEE MMMM d, H:mm", Locale.ENGLISH);
                    return html("Register for the open house", "<p>" + Listings.address(l) + "</p><p>"
                            + ZonedDateTime.parse(Json.str(oh, "dateFrom"), Store.DATE_TIME).format(day) + " to "
                            + ZonedDateTime.parse(Json.str(oh, "dateTo"), Store.DATE_TIME).toLocalTime() + "</p>");
                }
            }
        }
        return null;
    }

    /**
     * Saves the Matrix edit page's form (form fields by name: the asking price) to the listing, for the run; the address
     * of the saved page that the answer leads to, or null when the listing or the price is not valid.
     */
    static String save(Store st, String base, Map<String, String> q, Map<String, String> form) {
        JsonObject l = st.byId("listings", q.get("listingId"));
        Double price = Json.num(form.get("price"));
        if (l == null || price == null || price <= 0) {
            return null;
        }
        Json.obj(Json.obj(l, "price"), Json.path(l, "price.sale.val") != null ? "sale" : "rental").addProperty("val", price.longValue());
        return base + "/edit/saved?listingId=" + Json.str(l, "id");
    }

    private static String html(String title, String body) {
        return "<html><body><h2>" + title + "</h2>" + body + "</body></html>";
    }
}
