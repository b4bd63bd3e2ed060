/*
 * Part of the local stand-in for the app's web service (see StubServer): one request as the app
 * sends it, {"<key>": {caller, customer, device, lastSync, search: {...}, ...extension}}, and who
 * sends it. The customer block names either a signed-in member (usercode and password, encoded
 * as the board's passwordType asks) or a public client (contactId, leadId or agentId). The HMAC
 * tokens of the caller block are read but not checked.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Set;

final class Call {

    /** The key the app xors a password with on boards whose passwordType is "pt". */
    private static final String PT_KEY = "KEY_PLACEHLDR";

    final Store st;
    final String key;
    /** The address the app used to reach this server, e.g. http://127.0.0.1:8080. */
    final String base;
    /** The address the request came from. */
    final String from;
    final JsonObject req;
    final JsonObject search;
    final JsonObject customer;
    JsonObject board;
    JsonObject user;
    JsonObject agent;
    JsonObject contact;
    JsonObject lead;

    Call(Store st, String key, JsonObject req, String base, String from) {
        this.st = st;
        this.key = key;
        this.req = req;
        this.base = base;
        this.from = from;
        JsonObject s = Json.obj(req, "search");
        this.search = s == null ? new JsonObject() : s;
        JsonObject c = Json.obj(req, "customer");
        this.customer = c == null ? new JsonObject() : c;
        identify();
    }

    /** A value of the request: under "search" first, then at the top level. */
    JsonElement e(String name) {
        return search.has(name) ? search.get(name) : req.get(name);
    }

    String p(String name) {
        return Json.str(e(name));
    }

    List<String> l(String name) {
        return Json.strs(e(name));
    }

    boolean flag(String name) {
        String v = p(name);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    JsonObject agent() {
        if (agent == null) {
            throw new Fault(Fault.INVALID_CREDENTIALS, "Please sign in first.");
        }
        return agent;
    }

    String agentId() {
        return Json.str(agent(), "id");
    }

    /** The signed-in member; public clients are refused. */
    JsonObject user() {
        if (user == null) {
            throw new Fault(Fault.INVALID_CREDENTIALS, "Please sign in as a member first.");
        }
        return user;
    }

    String contactId() {
        return contact == null ? null : Json.str(contact, "id");
    }

    /** Whose favourites, searches and settings: the contact named, else the sender (client, lead, member or device). */
    String owner(String namedContact) {
        if (!Json.empty(namedContact)) {
            return namedContact;
        }
        if (contact != null) {
            return contactId();
        }
        if (lead != null) {
            return "lead" + Json.str(lead, "id");
        }
        if (user != null) {
            return "agent" + agentId();
        }
        return "device" + Json.str(Json.obj(req, "device"), "udid", "");
    }

    /** The author id of notes written by the sender: "BR" for the agent, "CL" for a client. */
    String authorId() {
        return user != null ? "BR" : "CL";
    }

    /** A contact of the sender's agent (or the signed-in client itself), else a warning. */
    JsonObject ownContact(String id) {
        JsonObject c = st.byId("contacts", id);
        if (c == null || !agentId().equals(Json.str(c, "aId")) || (user == null && contact != c)) {
            throw new Fault(Fault.WARNING, "This contact does not exist.");
        }
        return c;
    }

    private void identify() {
        String boardId = Json.str(customer, "boardId");
        if (!Json.empty(boardId)) {
            board = st.byId("boards", boardId);
            if (board == null) {
                throw new Fault(Fault.BOARD_INVALID_ID, "This board is not served any more.");
            }
        }
        String usercode = Json.str(customer, "usercode");
        if (!Json.empty(usercode)) {
            signIn(usercode, Json.str(customer, "password"));
        } else if (!("activateBrokerLink".equals(key) && !Json.empty(p("code")))) {
            linkClient();
        }
        if (agent != null && "disabled".equals(Json.str(agent, "_status"))) {
            throw new Fault(Fault.AGENT_DISABLED, "This agent does not use the service any more.");
        }
    }

    private void signIn(String usercode, String password) {
        for (JsonObject candidate : st.all("users")) {
            if (usercode.equalsIgnoreCase(Json.str(candidate, "usercode")) && (board == null
                    || Json.str(board, "id").equals(Json.str(candidate, "boardId")) || Json.str(board, "id").equals(Json.str(candidate, "_formerBoard")))) {
                user = candidate;
            }
        }
        if (user == null) {
            throw new Fault(Fault.USER_NOT_FOUND, "There is no member " + usercode + " on this board.");
        }
        JsonObject asked = board;
        board = st.byId("boards", Json.str(user, "boardId"));
        // A member whose account moved to another board keeps the password as its former board encoded it.
        JsonObject former = st.byId("boards", Json.str(user, "_formerBoard"));
        if (!passwordMatches(board, Json.str(user, "password"), password)
                && (former == null || !passwordMatches(former, Json.str(user, "password"), password))) {
            throw new Fault(Fault.INVALID_CREDENTIALS, "The user code or the password is not valid.");
        }
        if (asked == former && former != null && !"getVersionChange".equals(key) && !st.versionChanged.contains(Json.str(user, "usercode"))) {
            throw new Fault(Fault.BOARD_CHANGED, "This account now belongs to the " + Json.str(board, "desc") + ".");
        }
        agent = st.byId("agents", Json.str(user, "agentId"));
        checkAccount(user, usercode.toLowerCase());
    }

    /**
     * The conditions of an account (a member, or a contact's access): deactivated ("_status"), or used on its
     * "maxDevices" devices already (the seed's "_devices" are in use elsewhere) when this device is a new one.
     */
    void checkAccount(JsonObject account, String key) {
        if ("deactivated".equals(Json.str(account, "_status"))) {
            throw new Fault(Fault.DEVICE_DEACTIVATED, "This account has been deactivated on this device.");
        }
        String udid = Json.str(Json.obj(req, "device"), "udid");
        Set<String> seen = st.devicesOf(key);
        if (seen.isEmpty()) {
            seen.addAll(Json.strs(account.get("_devices")));
        }
        if (!Json.empty(udid) && !seen.contains(udid)) {
            double max = Json.num(account, "maxDevices", Json.num(account, "_maxDevices", 0));
            if (max > 0 && seen.size() >= max) {
                throw new Fault(Fault.DEVICE_LIMIT_REACHED, "This account is already used on " + (int) max + " devices.");
            }
            seen.add(udid);
        }
    }

    private void linkClient() {
        String contactId = Json.str(customer, "contactId");
        String leadId = Json.str(customer, "leadId");
        if (!Json.empty(contactId)) {
            contact = st.byId("contacts", contactId);
            if (contact == null) {
                throw new Fault(Fault.ACCESS_CODE_NOT_VALID, "This access is not valid any more.");
            }
            if (disabled(contact)) {
                throw new Fault(Fault.ACCESS_CODE_DISABLED, "This access has been turned off.");
            }
            checkAccount(contact, "contact" + contactId);
            agent = st.byId("agents", Json.str(contact, "aId"));
        } else if (!Json.empty(leadId)) {
            lead = st.byId("leads", leadId);
            if (lead == null) {
                throw new Fault(Fault.ACCESS_CODE_NOT_VALID, "This access is not valid any more.");
            }
            agent = st.byId("agents", Json.str(lead, "_agent"));
        }
        String agentId = Json.str(customer, "agentId");
        if (agent == null && !Json.empty(agentId)) {
            agent = st.byId("agents", agentId);
            if (agent == null) {
                throw new Fault(Fault.ACCESS_CODE_NOT_VALID, "This access is not valid any more.");
            }
        }
    }

    /** A contact whose access was turned off by the client (2) or the agent (3). */
    static boolean disabled(JsonObject contact) {
        String status = Json.str(Json.obj(contact, "publicApp"), "status", "");
        return "2".equals(status) || "3".equals(status);
    }

    /** Compares a sent password with the stored one, encoded as the app does for the board. */
    static boolean passwordMatches(JsonObject board, String stored, String sent) {
        if (stored == null || sent == null) {
            return false;
        }
        String plain = "1".equals(Json.str(board, "lowercase")) ? stored.toLowerCase() : stored;
        String algo = Json.str(board, "passwordType", "");
        String expected = plain;
        if ("pt".equalsIgnoreCase(algo)) {
            StringBuilder hex = new StringBuilder();
            byte[] text = plain.getBytes(StandardCharsets.UTF_8);
            byte[] keyBytes = PT_KEY.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < text.length; i++) {
                hex.append(String.format("%02x", (text[i] ^ keyBytes[i % keyBytes.length]) & 0xff));
            }
            expected = hex.toString();
        } else if ("MD5".equalsIgnoreCase(algo)) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
                expected = String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return expected.equalsIgnoreCase(sent);
    }
}
