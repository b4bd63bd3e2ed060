/*
 * Part of the local stand-in for the app's web service (see StubServer): an agent's contacts, leads,
 * messages (notes) with its contacts, private notes, carts, the agent directory and the invitation
 * and lead-form texts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class Crm {

    private Crm() {
    }

    static void register(Map<String, Function<Call, JsonObject>> h) {
        h.put("getContacts", Crm::getContacts);
        h.put("addContacts", c -> addContacts(c, c.flag("force")));
        h.put("exportLocalContacts", c -> addContacts(c, true));
        h.put("updateContacts", Crm::updateContacts);
        h.put("deleteContacts", Crm::deleteContacts);
        h.put("getLeads", Crm::getLeads);
        h.put("addLead", Crm::addLead);
        h.put("updateLeads", Crm::updateLeads);
        h.put("getLeadMsg", Crm::getLeadMsg);
        h.put("getNotes", Crm::getNotes);
        h.put("addNotes", Crm::addNotes);
        h.put("updateNotes", Crm::updateNotes);
        h.put("getPrivateNotes", Crm::getPrivateNotes);
        h.put("updatePrivateNotes", Crm::updatePrivateNotes);
        h.put("getAgents", Crm::getAgents);
        h.put("getCarts", Crm::getCarts);
        h.put("addCart", Crm::addCart);
        h.put("updateCart", Crm::updateCart);
        h.put("deleteCarts", Crm::deleteCarts);
        h.put("addListingsToCart", c -> changeCart(c, true));
        h.put("removeListingsFromCart", c -> changeCart(c, false));
        h.put("getBrandingMsg", Crm::getBrandingMsg);
    }

    /** The page asked with "page" (from 0) and "pageSize", or everything. */
    private static <T> List<T> page(Call c, List<T> all) {
        Double page = Json.num(c.p("page"));
        Double size = Json.num(c.p("pageSize"));
        if (page == null || size == null || size <= 0) {
            return all;
        }
        int from = (int) (page * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size.intValue()));
    }

    private static String name(JsonObject person) {
        return (Json.str(person, "fn", "") + " " + Json.str(person, "ln", "")).trim();
    }

    // ---- contacts ----

    static List<JsonObject> contactsOf(Call c) {
        String agentId = Json.str(c.user(), "agentId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject contact : c.st.all("contacts")) {
            if (agentId.equals(Json.str(contact, "aId"))) {
                out.add(contact);
            }
        }
        return out;
    }

    static JsonObject getContacts(Call c) {
        List<String> ids = c.l("ids");
        String fnLn = c.p("fn_ln");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject contact : contactsOf(c)) {
            String status = Json.str(Json.obj(contact, "publicApp"), "status", "-1");
            if ((ids.isEmpty() || ids.contains(Json.str(contact, "id")))
                    && (fnLn == null || name(contact).toLowerCase(Locale.ROOT).contains(fnLn.toLowerCase(Locale.ROOT)))
                    && (c.p("fn") == null || Json.str(contact, "fn", "").toLowerCase(Locale.ROOT).startsWith(c.p("fn").toLowerCase(Locale.ROOT)))
                    && (c.p("ln") == null || Json.str(contact, "ln", "").toLowerCase(Locale.ROOT).startsWith(c.p("ln").toLowerCase(Locale.ROOT)))
                    && (c.l("palSt").isEmpty() || c.l("palSt").contains(status))) {
                hits.add(contact);
            }
        }
        hits.sort(Comparator.comparing((JsonObject k) -> -unreadNotes(c, Json.str(k, "id")))
                .thenComparing(k -> Json.str(k, "ln", "")).thenComparing(k -> Json.str(k, "fn", "")));
        JsonArray out = new JsonArray();
        for (JsonObject contact : page(c, hits)) {
            // Every contact has its access code from the start, and the link that hands it to the app.
            String code = code(contact);
            JsonObject w = Json.wire(contact);
            w.getAsJsonObject("publicApp").addProperty("url", invitationLink(c, code));
            w.addProperty("unread", unreadNotes(c, Json.str(contact, "id")));
            out.add(w);
        }
        return Json.o("contacts", out, "status", Json.o("nbRes", hits.size()));
    }

    /** Lists that the app sends as "" when empty are kept as empty lists; new phones get ids. */
    private static void tidy(Call c, JsonObject contact) {
        for (String list : new String[]{"phones", "addresses", "dates", "kw"}) {
            if (contact.has(list) && !contact.get(list).isJsonArray()) {
                contact.add(list, new JsonArray());
            }
        }
        // The edit form sends every date type, "d" empty where no date was given: those are not dates.
        for (JsonObject date : Json.objs(contact, "dates")) {
            if (Json.empty(Json.str(date, "d"))) {
                contact.getAsJsonArray("dates").remove(date);
            }
        }
        for (JsonObject phone : Json.objs(contact, "phones")) {
            if (Json.empty(Json.str(phone, "id"))) {
                phone.addProperty("id", c.st.newId());
            }
        }
    }

    /** Adds contacts; without force, one with the email or the name of an existing contact is not added. */
    static JsonObject addContacts(Call c, boolean force) {
        String agentId = Json.str(c.user(), "agentId");
        JsonArray added = new JsonArray();
        JsonArray existing = new JsonArray();
        for (JsonObject sent : Json.objs(c.req, "contacts")) {
            String local = Json.str(sent, "remoteId", "");
            JsonObject same = null;
            for (JsonObject contact : contactsOf(c)) {
                String email = Json.str(sent, "em", "");
                if ((!email.isEmpty() && email.equalsIgnoreCase(Json.str(contact, "em"))) || name(sent).equalsIgnoreCase(name(contact))) {
                    same = contact;
                }
            }
            if (same != null && !force) {
                existing.add(Json.o(local, Json.str(same, "id")));
                continue;
            }
            JsonObject contact = Json.o("id", c.st.newId());
            Json.merge(contact, sent, "id", "remoteId");
            contact.addProperty("aId", agentId);
            contact.add("publicApp", Json.o("status", "-1"));
            tidy(c, contact);
            c.st.list("contacts").add(contact);
            added.add(Json.o(local, Json.str(contact, "id")));
        }
        return Json.o("contactIds", added, "existingContactIds", existing);
    }

    static JsonObject updateContacts(Call c) {
        JsonArray updated = new JsonArray();
        JsonArray missing = new JsonArray();
        List<JsonObject> mine = contactsOf(c);
        for (JsonObject sent : Json.objs(c.req, "contacts")) {
            JsonObject contact = c.st.byId("contacts", Json.str(sent, "id"));
            if (contact == null || !mine.contains(contact)) {
                missing.add(Json.str(sent, "id"));
                continue;
            }
            Json.merge(contact, sent, "id", "remoteId", "aId", "publicApp");
            tidy(c, contact);
            updated.add(Json.o(Json.str(sent, "remoteId", Json.str(sent, "id")), Json.str(contact, "id")));
        }
        return Json.o("contactIds", updated, "nonExistingContactIds", missing);
    }

    /** Deletes contacts; without force, those with favourites, carts, messages or searches are kept and listed. */
    static JsonObject deleteContacts(Call c) {
        JsonArray linked = new JsonArray();
        JsonArray missing = new JsonArray();
        List<JsonObject> mine = contactsOf(c);
        String[][] data = {{"favorites", "_owner"}, {"carts", "contactId"}, {"notes", "contactId"}, {"savedSearches", "_owner"}};
        for (String id : c.l("ids")) {
            JsonObject contact = c.st.byId("contacts", id);
            if (contact == null || !mine.contains(contact)) {
                missing.add(id);
                continue;
            }
            List<JsonObject[]> attached = new ArrayList<>();
            for (String[] kind : data) {
                for (JsonObject record : c.st.all(kind[0])) {
                    if (id.equals(Json.str(record, kind[1]))) {
                        attached.add(new JsonObject[]{record, Json.o("list", kind[0])});
                    }
                }
            }
            if (!attached.isEmpty() && !c.flag("force")) {
                linked.add(id);
                continue;
            }
            for (JsonObject[] record : attached) {
                c.st.remove(Json.str(record[1], "list"), record[0]);
            }
            c.st.remove("contacts", contact);
        }
        return Json.o("linkedToDataContactIds", linked, "nonExistingContactIds", missing, "nonDeletableContactIds", new JsonArray());
    }

    // ---- leads ----

    static List<JsonObject> leadsOf(Call c) {
        String agentId = c.agentId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lead : c.st.all("leads")) {
            if (agentId.equals(Json.str(lead, "_agent"))) {
                out.add(lead);
            }
        }
        return out;
    }

    static JsonObject getLeads(Call c) {
        c.user();
        List<String> ids = c.l("ids");
        List<String> statuses = c.l("statuses");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject lead : leadsOf(c)) {
            if ((ids.isEmpty() || ids.contains(Json.str(lead, "id"))) && (statuses.isEmpty() || statuses.contains(Json.str(lead, "status")))) {
                hits.add(lead);
            }
        }
        hits.sort(Comparator.comparing((JsonObject l) -> "NPAR".indexOf(Json.str(l, "status", "N")))
                .thenComparing(l -> Json.str(Json.obj(l, "dates"), "created", ""), Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        page(c, hits).forEach(l -> out.add(Json.wire(l)));
        return Json.o("leads", out, "status", Json.o("nbRes", hits.size()));
    }

    /** A client asks to be contacted: a new lead for the agent, or the contact that already has this email. */
    static JsonObject addLead(Call c) {
        JsonObject sent = Json.obj(c.req, "lead");
        String email = Json.str(sent, "em", "");
        if (sent == null || (Json.empty(Json.str(sent, "fn")) && Json.empty(Json.str(sent, "ln"))) || email.isEmpty()) {
            throw new Fault(Fault.WARNING, "Please give your name and your email.");
        }
        String agentId = c.agentId();
        for (JsonObject contact : c.st.all("contacts")) {
            if (agentId.equals(Json.str(contact, "aId")) && email.equalsIgnoreCase(Json.str(contact, "em"))) {
                return Json.o("contactId", Json.str(contact, "id"));
            }
        }
        JsonObject lead = Json.o("id", c.st.newId(), "_agent", agentId);
        Json.merge(lead, sent, "id", "contactId");
        lead.addProperty("status", "N");
        lead.add("dates", Json.o("created", Store.now()));
        lead.addProperty("src", "App");
        lead.addProperty("srcType", 1);
        c.st.list("leads").add(lead);
        return Json.o("leadId", Json.str(lead, "id"));
    }

    /**
     * Sets the status of leads. Accepting links the lead to the contact sent, or to a new contact made
     * from it; when contacts with its email exist and "forceCreate" is not set, they are returned instead.
     */
    static JsonObject updateLeads(Call c) {
        String status = c.p("status");
        JsonArray multiple = new JsonArray();
        JsonArray missing = new JsonArray();
        List<JsonObject> mine = leadsOf(c);
        for (JsonObject sent : Json.objs(c.req, "leads")) {
            JsonObject lead = c.st.byId("leads", Json.str(sent, "id"));
            if (lead == null || !mine.contains(lead)) {
                missing.add(Json.str(sent, "id"));
                continue;
            }
            JsonObject dates = Json.obj(lead, "dates");
            if (dates == null) {
                dates = new JsonObject();
                lead.add("dates", dates);
            }
            if ("A".equals(status) && Json.empty(Json.str(lead, "contactId"))) {
                String contactId = Json.str(sent, "contactId");
                if (!Json.empty(contactId)) {
                    c.ownContact(contactId);
                } else {
                    JsonArray same = new JsonArray();
                    for (JsonObject contact : contactsOf(c)) {
                        if (Json.str(lead, "em", "").equalsIgnoreCase(Json.str(contact, "em"))) {
                            same.add(Json.wire(contact));
                        }
                    }
                    if (same.size() > 0 && !c.flag("forceCreate")) {
                        multiple.add(Json.o("id", Json.str(lead, "id"), "contacts", same));
                        continue;
                    }
                    JsonObject contact = Json.o("id", c.st.newId(), "aId", c.agentId(), "fn", Json.str(lead, "fn"), "ln", Json.str(lead, "ln"),
                            "em", Json.str(lead, "em"), "loc", Json.str(lead, "loc"), "phones", Json.arr(lead, "phones").deepCopy(),
                            "addresses", Json.arr(lead, "address").deepCopy(), "publicApp", Json.o("status", "1"));
                    c.st.list("contacts").add(contact);
                    contactId = Json.str(contact, "id");
                }
                lead.addProperty("contactId", contactId);
                dates.addProperty("accepted", Store.now());
            } else if ("R".equals(status)) {
                if (!dates.has("rejected")) {
                    dates.add("rejected", new JsonArray());
                }
                dates.getAsJsonArray("rejected").add(Store.now());
            }
            lead.addProperty("status", status);
        }
        return Json.o("multipleContacts", multiple, "nonExistingLeadIds", missing);
    }

    /** The lead form's text (type 0 or 1) in the caller's language, naming the agent. */
    static JsonObject getLeadMsg(Call c) {
        String text = Json.str(Account.text(c, "leadMsg"), Json.str(c.req, "type", "0"), "");
        return Json.o("content", text.replace("{agent}", c.agent == null ? "your agent" : name(c.agent)));
    }

    // ---- messages (notes) ----

    /** The notes the sender may read: a member's with its contacts (or one of them), a client's with its agent. */
    private static List<JsonObject> notesOf(Call c, String contactId) {
        List<JsonObject> out = new ArrayList<>();
        if (c.user == null) {
            contactId = c.contactId();
            if (contactId == null) {
                return out;
            }
        } else if (!Json.empty(contactId)) {
            c.ownContact(contactId);
        }
        List<JsonObject> contacts = c.user != null ? contactsOf(c) : List.of(c.contact);
        for (JsonObject note : c.st.all("notes")) {
            JsonObject contact = c.st.byId("contacts", Json.str(note, "contactId"));
            if (contacts.contains(contact) && (Json.empty(contactId) || contactId.equals(Json.str(note, "contactId")))) {
                out.add(note);
            }
        }
        return out;
    }

    private static boolean unread(Call c, JsonObject note) {
        return !c.authorId().equals(Json.str(note, "authorId")) && !"1".equals(Json.str(note, "status"));
    }

    static int unreadNotes(Call c, String contactId) {
        int n = 0;
        for (JsonObject note : notesOf(c, c.user != null ? contactId : null)) {
            n += unread(c, note) ? 1 : 0;
        }
        return n;
    }

    /** Notes newest first with their counts, or with lookup 3 and cnt, one count line per conversation. */
    static JsonObject getNotes(Call c) {
        List<String> ids = c.l("ids");
        List<String> authors = c.l("authorIds");
        String text = Json.str(c.search, "search");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject note : notesOf(c, c.p("contactId"))) {
            if ((ids.isEmpty() || ids.contains(Json.str(note, "id"))) && (authors.isEmpty() || authors.contains(Json.str(note, "authorId")))
                    && (Json.empty(c.p("listingId")) || c.p("listingId").equals(Json.str(note, "listingId")))
                    && (Json.empty(text) || Json.str(note, "note", "").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))) {
                hits.add(note);
            }
        }
        hits.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "date", "")).reversed());
        if ("3".equals(c.p("lookup")) && c.flag("cnt")) {
            Map<String, JsonObject> conversations = new LinkedHashMap<>();
            for (JsonObject note : hits) {
                String contactId = Json.str(note, "contactId");
                JsonObject line = conversations.computeIfAbsent(contactId, k -> Json.o("contactId", k,
                        "contactName", name(c.st.byId("contacts", k)), "unread", 0, "total", 0, "lastMsgDate", Json.str(note, "date")));
                line.addProperty("total", line.get("total").getAsInt() + 1);
                line.addProperty("unread", line.get("unread").getAsInt() + (unread(c, note) ? 1 : 0));
            }
            JsonArray counts = new JsonArray();
            page(c, new ArrayList<>(conversations.values())).forEach(counts::add);
            return Json.o("counts", counts, "status", Json.o("nbRes", conversations.size()));
        }
        int unread = 0;
        for (JsonObject note : hits) {
            unread += unread(c, note) ? 1 : 0;
        }
        JsonArray out = new JsonArray();
        page(c, hits).forEach(n -> out.add(Json.wire(n)));
        return Json.o("notes", out, "counts", Json.o("1", unread, "0", hits.size()), "status", Json.o("nbRes", hits.size()));
    }

    static JsonObject addNote(Call c, JsonObject contact, String listingId, String text) {
        JsonObject note = Json.o("id", c.st.newId(), "date", Store.now(), "author", name(c.user != null ? c.agent() : contact),
                "authorId", c.authorId(), "note", text, "contactId", Json.str(contact, "id"), "listingId", listingId, "status", "0");
        c.st.list("notes").add(note);
        return note;
    }

    static JsonObject addNotes(Call c) {
        JsonObject contact = c.user != null ? c.ownContact(c.p("contactId")) : c.contact;
        if (contact == null) {
            throw new Fault(Fault.WARNING, "Messages need an agent's access code.");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject sent : Json.objs(c.req, "notes")) {
            if (!Json.empty(Json.str(sent, "note"))) {
                JsonObject note = addNote(c, contact, c.p("listingId"), Json.str(sent, "note"));
                ids.add(Json.o(Json.str(sent, "remoteId", ""), Json.str(note, "id")));
            }
        }
        return Json.o("noteIds", ids);
    }

    /** Marks notes as read ("status":"1"). */
    static JsonObject updateNotes(Call c) {
        List<JsonObject> visible = notesOf(c, c.p("contactId"));
        JsonArray missing = new JsonArray();
        for (JsonObject sent : Json.objs(c.req, "notes")) {
            JsonObject note = c.st.byId("notes", Json.str(sent, "id"));
            if (note == null || !visible.contains(note)) {
                missing.add(Json.str(sent, "id"));
            } else if (sent.has("status")) {
                note.addProperty("status", Json.str(sent, "status"));
            }
        }
        return Json.o("nonExistingNoteIds", missing);
    }

    /** The member's private notes on one contact ("t":"c") or one listing ("t":"l"). */
    static JsonObject getPrivateNotes(Call c) {
        String agentId = Json.str(c.user(), "agentId");
        String contactId = c.p("contactId");
        String type = Json.empty(contactId) ? "l" : "c";
        String ref = Json.empty(contactId) ? c.p("listingId") : contactId;
        JsonArray notes = new JsonArray();
        for (JsonObject note : c.st.all("privateNotes")) {
            if (agentId.equals(Json.str(note, "_agent")) && type.equals(Json.str(note, "_t")) && Json.str(note, "_ref", "").equals(ref)) {
                notes.add(Json.wire(note));
            }
        }
        return Json.o("privateNotes", Json.o("id", ref, "t", type, "n", notes), "status", Json.o("nbRes", notes.size()));
    }

    /** Adds (no noteId), changes or, with an empty text, deletes private notes. */
    static JsonObject updatePrivateNotes(Call c) {
        JsonObject agent = c.agent();
        String agentId = Json.str(c.user(), "agentId");
        JsonArray noContact = new JsonArray();
        JsonArray noListing = new JsonArray();
        for (JsonObject sent : Json.objs(c.req, "notes")) {
            String listingId = Json.str(sent, "listingId");
            String contactId = Json.str(sent, "contactId");
            if (!Json.empty(listingId) && c.st.byId("listings", listingId) == null) {
                noListing.add(listingId);
                continue;
            }
            JsonObject contact = c.st.byId("contacts", contactId);
            if (Json.empty(listingId) && (contact == null || !agentId.equals(Json.str(contact, "aId")))) {
                noContact.add(contactId);
                continue;
            }
            JsonObject note = c.st.byId("privateNotes", Json.str(sent, "noteId"));
            String text = Json.str(sent, "note", "");
            if (note != null && text.isEmpty()) {
                c.st.remove("privateNotes", note);
                continue;
            }
            if (note == null) {
                String initials = Json.str(agent, "fn", " ").substring(0, 1) + Json.str(agent, "ln", " ").substring(0, 1);
                note = Json.o("id", c.st.newId(), "_agent", agentId, "_t", Json.empty(listingId) ? "c" : "l",
                        "_ref", Json.empty(listingId) ? contactId : listingId, "cn", name(agent), "ci", initials.trim(),
                        "cd", ZonedDateTime.now().format(Store.NOTE_DATE), "ie", "1", "im", "1");
                c.st.list("privateNotes").add(note);
            }
            note.addProperty("t", text);
            note.addProperty("mn", name(agent));
            note.addProperty("md", ZonedDateTime.now().format(Store.NOTE_DATE));
        }
        return Json.o("nonExistingContactIds", noContact, "nonExistingListingIds", noListing);
    }

    // ---- agents ----

    /** The active agents of the caller's board, filtered by name, office or ids, sorted by name. */
    static JsonObject getAgents(Call c) {
        String boardId = c.board == null ? null : Json.str(c.board, "id");
        String anyText = Json.str(c.search, "search");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject agent : c.st.all("agents")) {
            JsonObject office = Json.obj(agent, "office");
            String text = (name(agent) + " " + Json.str(office, "name", "")).toLowerCase(Locale.ROOT);
            if (!"disabled".equals(Json.str(agent, "_status")) && (boardId == null || boardId.equals(Json.str(agent, "_board")))
                    && (c.p("id") == null || c.p("id").equals(Json.str(agent, "id")))
                    && (c.p("bid") == null || c.p("bid").equals(Json.str(agent, "boardId")))
                    && (c.p("obid") == null || c.p("obid").equals(Json.str(office, "officeBoardId")))
                    && (c.p("fn_ln") == null || name(agent).toLowerCase(Locale.ROOT).contains(c.p("fn_ln").toLowerCase(Locale.ROOT)))
                    && (c.p("fn") == null || Json.str(agent, "fn", "").toLowerCase(Locale.ROOT).startsWith(c.p("fn").toLowerCase(Locale.ROOT)))
                    && (c.p("ln") == null || Json.str(agent, "ln", "").toLowerCase(Locale.ROOT).startsWith(c.p("ln").toLowerCase(Locale.ROOT)))
                    && (c.p("on") == null || Json.str(office, "name", "").toLowerCase(Locale.ROOT).contains(c.p("on").toLowerCase(Locale.ROOT)))
                    && (Json.empty(anyText) || text.contains(anyText.toLowerCase(Locale.ROOT)))) {
                hits.add(agent);
            }
        }
        hits.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "fn", "")).thenComparing(a -> Json.str(a, "ln", "")));
        JsonArray out = new JsonArray();
        page(c, hits).forEach(a -> out.add(Json.wire(a)));
        return Json.o("agents", out, "status", Json.o("nbRes", hits.size()));
    }

    // ---- carts ----

    private static JsonObject ownCart(Call c, String id) {
        JsonObject cart = c.st.byId("carts", id);
        if (cart == null) {
            throw new Fault(Fault.WARNING, "This cart does not exist any more.");
        }
        c.ownContact(Json.str(cart, "contactId"));
        return cart;
    }

    static JsonObject getCarts(Call c) {
        String contactId = c.p("contactId");
        if (!Json.empty(contactId)) {
            c.ownContact(contactId);
        }
        List<JsonObject> mine = c.user != null ? contactsOf(c) : List.of(c.contact == null ? new JsonObject() : c.contact);
        List<String> ids = c.l("ids");
        JsonArray out = new JsonArray();
        for (JsonObject cart : c.st.all("carts")) {
            JsonObject contact = c.st.byId("contacts", Json.str(cart, "contactId"));
            if (mine.contains(contact) && (Json.empty(contactId) || contactId.equals(Json.str(cart, "contactId")))
                    && (ids.isEmpty() || ids.contains(Json.str(cart, "id")))) {
                JsonObject w = Json.wire(cart);
                w.addProperty("nbListings", Json.arr(cart, "listingIds").size());
                if (!"3".equals(c.p("lookup"))) {
                    w.remove("listingIds");
                }
                out.add(w);
            }
        }
        return Json.o("carts", out);
    }

    static JsonObject addCart(Call c) {
        JsonObject contact = c.ownContact(c.p("contactId"));
        if (Json.empty(c.p("description"))) {
            throw new Fault(Fault.WARNING, "Please give the cart a name.");
        }
        JsonObject cart = Json.o("id", c.st.newId(), "contactId", Json.str(contact, "id"), "description", c.p("description"),
                "listingIds", new JsonArray());
        c.st.list("carts").add(cart);
        return Json.o("id", Json.str(cart, "id"));
    }

    static JsonObject updateCart(Call c) {
        JsonObject cart = ownCart(c, c.p("id"));
        if (Json.empty(c.p("description"))) {
            throw new Fault(Fault.WARNING, "Please give the cart a name.");
        }
        cart.addProperty("description", c.p("description"));
        return new JsonObject();
    }

    static JsonObject deleteCarts(Call c) {
        for (String id : c.l("ids")) {
            c.st.remove("carts", ownCart(c, id));
        }
        return new JsonObject();
    }

    static JsonObject changeCart(Call c, boolean add) {
        JsonArray listingIds = ownCart(c, c.p("cartId")).getAsJsonArray("listingIds");
        for (String id : c.l("listingIds")) {
            JsonElement value = Json.of(id);
            if (add && c.st.byId("listings", id) == null) {
                throw new Fault(Fault.WARNING, "There is no listing " + id + ".");
            }
            if (add && !listingIds.contains(value)) {
                listingIds.add(value);
            } else if (!add) {
                listingIds.remove(value);
            }
        }
        return new JsonObject();
    }

    // ---- invitation ----

    /** The contact's own access code, made from its name and id when it has none yet. */
    static String code(JsonObject contact) {
        JsonObject app = Json.obj(contact, "publicApp");
        if (Json.empty(Json.str(app, "code"))) {
            app.addProperty("code", (Json.str(contact, "ln", "C") + Json.str(contact, "id")).toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", ""));
        }
        return Json.str(app, "code");
    }

    /**
     * The invitation to the client app (type 0 html e-mail, 1 SMS, 2 text, 3 share): for a contact, its
     * own access code (marked as sent when it was not); else the agent's public code, and the greeting names no one.
     */
    static JsonObject getBrandingMsg(Call c) {
        JsonObject agent = c.agent();
        String contactId = c.p("contactId");
        String code = Json.str(agent, "_code", "");
        String to = "";
        if (!Json.empty(contactId)) {
            JsonObject contact = c.ownContact(contactId);
            JsonObject app = Json.obj(contact, "publicApp");
            code = code(contact);
            if ("-1".equals(Json.str(app, "status"))) {
                app.addProperty("status", "0");
            }
            to = Json.str(contact, "fn", "");
        }
        JsonObject text = Account.text(c, "brandingMsg");
        String link = invitationLink(c, code);
        String type = Json.str(c.req, "type", "0");
        String content = Json.str(text, "0".equals(type) ? "html" : "text", "")
                .replace(to.isEmpty() ? " {contact}" : "{contact}", to).replace("{agent}", name(agent)).replace("{code}", code).replace("{link}", link);
        return Json.o("subject", Json.str(text, "subject", "").replace("{agent}", name(agent)), "content", content,
                "label", Json.o("link", Json.str(text, "link", ""), "code", Json.str(text, "code", ""), "SMS", Json.str(text, "sms", "SMS"), "email", Json.str(text, "email", "E-mail")));
    }

    /** The invitation link that hands an access code to the app (DemiBrandingActivity opens it). */
    static String invitationLink(Call c, String code) {
        return c.base + "/app?code=" + code;
    }
}
