/*
 * Part of the local stand-in for the app's web service (see StubServer): boards, reference values,
 * sign-in and access codes, user info, version change, terms, push settings, badges, web messages,
 * the per-agent settings blocks and the branding pictures.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Account {

    private Account() {
    }

    static void register(Map<String, Function<Call, JsonObject>> h) {
        h.put("getBoards", Account::getBoards);
        h.put("getRefValues", Account::getRefValues);
        h.put("getUserInfo", Account::getUserInfo);
        h.put("activateBrokerLink", Account::activateBrokerLink);
        h.put("getActivateBrokerLinkMsg", Account::getActivateBrokerLinkMsg);
        h.put("getBrandingAccessCode", Account::getBrandingAccessCode);
        h.put("deactivateBrokerLink", Account::deactivateBrokerLink);
        h.put("externalAuth", Account::externalAuth);
        h.put("getVersionChange", Account::getVersionChange);
        h.put("getTerms", Account::getTerms);
        h.put("setPushConfig", Account::setPushConfig);
        h.put("getBadgeCount", Account::getBadgeCount);
        h.put("getMessages", Account::getMessages);
        h.put("getSyncConfig", c -> Json.o("config", c.st.config(c.owner(null), "sync")));
        h.put("setSyncConfig", c -> setConfig(c, "sync"));
        h.put("getFacebookConfig", c -> Json.o("config", c.st.config(c.owner(null), "facebook")));
        h.put("setFacebookConfig", c -> setConfig(c, "facebook"));
        h.put("getComparablesConfig", c -> Json.o("config", c.st.config(c.owner(null), "comparables")));
        h.put("setComparablesConfig", c -> setConfig(c, "comparables"));
        h.put("getHotsheetConfig", c -> Json.o("config", c.st.config(c.owner(null), "hotsheet")));
        h.put("setHotsheetConfig", c -> setConfig(c, "hotsheet"));
        h.put("getBrandingConfig", c -> Json.o("config", c.st.list("brandingPresets")));
        h.put("getPictures", Account::getPictures);
        h.put("setPictures", Account::setPictures);
    }

    static JsonObject getBoards(Call c) {
        JsonArray boards = new JsonArray();
        for (JsonObject board : c.st.all("boards")) {
            JsonObject w = Json.wire(board);
            // The board's host is this server, at the address the app used to reach it.
            w.addProperty("url", c.base);
            w.addProperty("urlSSL", c.base);
            // The forgotten-password page is served here too, at a whole address the browser opens.
            Json.obj(w, "forgotPwd").addProperty("url", c.base + Json.str(Json.obj(w, "forgotPwd"), "url"));
            boards.add(w);
        }
        return Json.o("boards", boards, "other", Json.obj(c.st.data, "otherBoard"));
    }

    private static JsonObject boardOf(Call c) {
        return c.board != null ? c.board : c.st.all("boards").get(0);
    }

    /** The reference values in the caller's language, with the cities and areas of the caller's board; "ver" is the board's version. */
    static JsonObject getRefValues(Call c) {
        JsonObject board = boardOf(c);
        JsonObject ref = inLanguage(c, Json.obj(c.st.data, "refValues"));
        List<String> cities = Json.strs(board.get("_cities"));
        JsonObject ct = Json.obj(ref, "ct");
        JsonObject qua = Json.obj(ref, "qua");
        for (String city : List.copyOf(ct.keySet())) {
            if (!cities.contains(city)) {
                ct.remove(city);
            }
        }
        for (String area : List.copyOf(qua.keySet())) {
            if (!cities.contains(area.split("\\|\\|")[0])) {
                qua.remove(area);
            }
        }
        // Pages and services of this server, at whole addresses: the privacy policy, the public records by parcel.
        Json.obj(ref, "privacyPolicy").addProperty("url", c.base + Json.str(Json.obj(ref, "privacyPolicy"), "url"));
        ref.addProperty("realistUrl", c.base + "/offmarket?src=parcel");
        // A member's or a client's own Facebook app id, and the social sign-in (LoginRadius) that a client's access offers.
        JsonObject account = c.user != null ? c.user : c.contact;
        if (account != null && account.has("_fbAppId")) {
            ref.addProperty("fbAppId", Json.str(account, "_fbAppId"));
        }
        if (account != null && account.has("_extAuth")) {
            ref.add("extAuth", Json.obj(account, "_extAuth"));
        }
        ref.add("status", Json.o("ver", version(c, board, true)));
        return ref;
    }

    /**
     * The board's version as the caller sees it. A member whose board moved to a new version ("_newVersion") gets it
     * in every answer but the reference values, until the app asks getVersionChange; from then on in those too.
     */
    static String version(Call c, JsonObject board, boolean refValues) {
        boolean moved = c.user != null && c.user.has("_newVersion") && (!refValues || c.st.versionChanged.contains(Json.str(c.user, "usercode")));
        return moved ? Json.str(c.user, "_newVersion") : Json.str(board, "version");
    }

    static JsonObject userInfo(Call c, JsonObject agent) {
        JsonArray phones = new JsonArray();
        for (JsonObject phone : Json.objs(agent, "phones")) {
            phones.add(Json.o("label", Json.str(phone, "label"), "val", Json.str(phone, "val")));
        }
        JsonObject office = Json.obj(agent, "office");
        String fn = Json.str(agent, "fn", "");
        String ln = Json.str(agent, "ln", "");
        return Json.o("boardId", Json.str(agent, "_board"),
                "agent", Json.o("boardId", Json.str(agent, "boardId")),
                "office", office,
                "dn", (fn + " " + ln).trim(), "dnf", (fn + " " + ln + ", " + Json.str(agent, "certType", "")).trim(),
                "sn", Json.str(agent, "comp", ""),
                "certType", Json.str(agent, "certType"), "certNum", Json.str(agent, "certNum"),
                "phones", phones, "em", Json.str(agent, "em"), "www", Json.str(agent, "www"),
                "pic", Json.str(agent, "pic"),
                "branding", Json.o("url", Crm.invitationLink(c, Json.str(agent, "_code", ""))),
                "membership", Json.obj(agent, "_membership"),
                "dates", c.st.list("dateTypes"));
    }

    static JsonObject getUserInfo(Call c) {
        JsonObject agent = c.agent();
        JsonElement features = c.user != null ? c.user.get("features") : null;
        return Json.o("userInfo", userInfo(c, agent), "features", features == null ? new JsonArray() : features);
    }

    /**
     * Links the device to an agent: a contact's own access code gives the contact and its agent, an
     * agent's public code gives the agent. Without a code, re-checks the stored lead or contact; a
     * lead that the agent has since accepted comes back as its contact.
     */
    static JsonObject activateBrokerLink(Call c) {
        String code = c.p("code");
        JsonObject agent;
        String contactId = null;
        String leadId = null;
        if (!Json.empty(code)) {
            JsonObject contact = null;
            for (JsonObject candidate : c.st.all("contacts")) {
                if (code.equalsIgnoreCase(Json.str(Json.obj(candidate, "publicApp"), "code"))) {
                    contact = candidate;
                }
            }
            if (contact != null) {
                // A client may take back an access it turned off (2); one the agent turned off (3) stays off.
                if ("3".equals(Json.str(Json.obj(contact, "publicApp"), "status"))) {
                    throw new Fault(Fault.ACCESS_CODE_DISABLED, "The access code " + code + " has been turned off.");
                }
                c.checkAccount(contact, "contact" + Json.str(contact, "id"));
                Json.obj(contact, "publicApp").addProperty("status", "1");
                Json.obj(contact, "publicApp").addProperty("dateLastAccess", Store.now());
                contactId = Json.str(contact, "id");
                agent = c.st.byId("agents", Json.str(contact, "aId"));
            } else {
                agent = c.st.find("agents", "_code", code);
                if (agent == null) {
                    throw new Fault(Fault.ACCESS_CODE_NOT_VALID, "The access code " + code + " is not valid.");
                }
                // The client's lead of this agent, once the agent has accepted it, comes back as its contact.
                JsonObject lead = c.st.byId("leads", c.p("leadId"));
                if (lead != null && Json.str(agent, "id").equals(Json.str(lead, "_agent"))
                        && c.st.byId("contacts", Json.str(lead, "contactId")) != null) {
                    contactId = Json.str(lead, "contactId");
                }
            }
            if ("disabled".equals(Json.str(agent, "_status"))) {
                throw new Fault(Fault.AGENT_DISABLED, "This agent does not use the service any more.");
            }
        } else {
            if (c.lead != null && c.st.byId("contacts", Json.str(c.lead, "contactId")) != null) {
                contactId = Json.str(c.lead, "contactId");
            } else if (c.lead != null) {
                leadId = Json.str(c.lead, "id");
            } else {
                contactId = c.contactId();
            }
            agent = c.agent;
            if (agent == null) {
                return Json.o("status", Json.o("message", "No agent is linked to this device."));
            }
        }
        JsonArray pictures = new JsonArray();
        pictures.add(currentPicture(c, Json.str(agent, "id")));
        return Json.o("userInfo", userInfo(c, agent), "pictures", pictures,
                "agentId", Json.str(agent, "id"), "contactId", contactId, "leadId", leadId);
    }

    /** The access code of an invitation link opened on this device, handed over once; else none. */
    static JsonObject getBrandingAccessCode(Call c) {
        String code = c.st.pendingCodes.remove(c.from);
        return Json.o("code", code == null ? "" : code);
    }

    /** The texts of the access-code screen, in the caller's language, naming the board. */
    static JsonObject getActivateBrokerLinkMsg(Call c) {
        JsonObject text = text(c, "activateBrokerLinkMsg");
        String board = Json.str(boardOf(c), "desc", "");
        return Json.o("subject", Json.str(text, "subject", "").replace("{board}", board),
                "content", Json.str(text, "content", "").replace("{board}", board),
                "nac", Json.str(text, "nac", "").replace("{board}", board));
    }

    /** A record of the seed for the app, with its fields in the caller's language (its block "_fr" and so on) over the English ones. */
    static JsonObject inLanguage(Call c, JsonObject record) {
        JsonObject w = Json.wire(record);
        JsonObject local = Json.obj(record, "_" + Json.str(c.customer, "loc", "en"));
        if (local != null) {
            Json.merge(w, local);
        }
        return w;
    }

    /** A text block of the seed in the caller's language (customer "loc"), English otherwise. */
    static JsonObject text(Call c, String name) {
        JsonObject texts = Json.obj(Json.obj(c.st.data, "texts"), name);
        JsonObject text = Json.obj(texts, Json.str(c.customer, "loc", "en"));
        return text != null ? text : Json.obj(texts, "en");
    }

    /** Without "force", the warning the client confirms; forced, the client turns off its access: later requests with this contact get 1030. */
    static JsonObject deactivateBrokerLink(Call c) {
        JsonObject contact = c.contact;
        String code = c.p("code");
        if (!Json.empty(code)) {
            for (JsonObject candidate : c.st.all("contacts")) {
                if (code.equalsIgnoreCase(Json.str(Json.obj(candidate, "publicApp"), "code"))) {
                    contact = candidate;
                }
            }
        }
        // Without "force" the client only asks what to confirm: the link it would lose.
        if (!"1".equals(c.p("force"))) {
            JsonObject agent = contact != null ? c.st.byId("agents", Json.str(contact, "aId")) : c.agent;
            String name = agent == null ? "your agent" : (Json.str(agent, "fn", "") + " " + Json.str(agent, "ln", "")).trim();
            return Json.o("warning", "Removing your code unlinks this device from " + name + ".");
        }
        if (contact != null && Json.obj(contact, "publicApp") != null) {
            Json.obj(contact, "publicApp").addProperty("status", "2");
        }
        String token = c.p("deviceToken");
        JsonObject push = pushConfigs(c);
        for (String owner : List.copyOf(push.keySet())) {
            if (!Json.empty(token) && token.equals(Json.str(Json.obj(push, owner), "deviceToken"))) {
                push.remove(owner);
            }
        }
        return new JsonObject();
    }

    /** Exchanges a social sign-in token for this service's own token. */
    static JsonObject externalAuth(Call c) {
        String social = Json.str(c.customer, "authToken");
        if (Json.empty(social)) {
            throw new Fault(Fault.INVALID_CREDENTIALS, "The social sign-in did not succeed.");
        }
        return Json.o("tok", "tok" + Integer.toHexString(social.hashCode()));
    }

    /** The board's current version; listing ids that still exist map to themselves. */
    static JsonObject getVersionChange(Call c) {
        JsonObject board = boardOf(c);
        JsonObject ids = new JsonObject();
        boolean gone = false;
        for (String id : c.l("listingIds")) {
            if (c.st.byId("listings", id) != null) {
                ids.addProperty(id, id);
            } else {
                gone = true;
            }
        }
        String asked = Json.str(c.customer, "boardId", "");
        String boardId = Json.str(board, "id");
        String newVersion = version(c, board, false);
        String message = "";
        if (!asked.isEmpty() && !asked.equals(boardId)) {
            c.st.versionChanged.add(Json.str(c.user, "usercode"));
            message = "Your account now belongs to the " + Json.str(board, "desc") + ".";
        } else if (!newVersion.equals(Json.str(board, "version"))) {
            c.st.versionChanged.add(Json.str(c.user, "usercode"));
            message = "The listings of your board have been updated.";
        }
        return Json.o("newVersion", newVersion, "newBoardId", asked.equals(boardId) ? "" : boardId,
                "listingIds", ids, "message", message, "flags", Json.o("FLUSH_LISTINGS", gone ? 1 : 0, "FLUSH_SAVED_SEARCHES", 0));
    }

    /** The terms of the board that the request names (the app checks that board's termsVersion), else the caller's. */
    static JsonObject getTerms(Call c) {
        JsonObject asked = c.st.byId("boards", Json.str(c.customer, "boardId", ""));
        JsonObject board = asked != null ? asked : boardOf(c);
        return Json.o("content", Json.str(board, "_terms", ""), "version", Json.str(board, "termsVersion", ""));
    }

    private static JsonObject pushConfigs(Call c) {
        if (Json.obj(c.st.data, "_push") == null) {
            c.st.data.add("_push", new JsonObject());
        }
        return Json.obj(c.st.data, "_push");
    }

    /** Keeps the push settings of the sender (member, contact or lead, else the device). */
    static JsonObject setPushConfig(Call c) {
        JsonObject sent = Json.obj(c.req, "config");
        String owner = c.owner(null);
        JsonObject push = pushConfigs(c);
        JsonObject config = Json.obj(push, owner);
        if (config == null) {
            config = new JsonObject();
            push.add(owner, config);
        }
        if (sent != null) {
            Json.merge(config, sent, "previousDeviceToken");
        }
        return new JsonObject();
    }

    /** Counts for the requested badges: new leads, unread messages, unread favourites and suggestions. */
    static JsonObject getBadgeCount(Call c) {
        List<String> filters = c.l("filters");
        if (filters.isEmpty()) {
            filters = List.of("leads", "msgs", "favs", "suggs", "contacts");
        }
        JsonObject badges = new JsonObject();
        String contactId = c.p("contactId");
        for (String filter : filters) {
            int n = 0;
            if (c.agent != null) {
                switch (filter) {
                    case "leads":
                        for (JsonObject lead : Crm.leadsOf(c)) {
                            n += "N".equals(Json.str(lead, "status")) ? 1 : 0;
                        }
                        break;
                    case "msgs":
                        n = Crm.unreadNotes(c, contactId);
                        break;
                    case "favs":
                    case "suggs":
                        String status = "favs".equals(filter) ? "5" : "7";
                        for (JsonObject fav : Listings.favoritesOf(c, Listings.favoritesOwner(c, contactId))) {
                            n += status.equals(Json.str(fav, "status")) && "0".equals(Json.str(fav, "read")) ? 1 : 0;
                        }
                        break;
                    case "contacts":
                        if (c.user != null) {
                            for (JsonObject contact : Crm.contactsOf(c)) {
                                n += Crm.unreadNotes(c, Json.str(contact, "id")) > 0 ? 1 : 0;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            badges.addProperty(filter, n);
        }
        return Json.o("badges", badges);
    }

    /**
     * The buttons of a web message page and the functions the app calls after loading it (WebMessageActivity):
     * Previous, Next and Close show as the app asks, each calling the app back through its "Android" interface.
     * Their labels ({previous}, ...) come from the seed's texts in the caller's language.
     */
    private static final String MESSAGE_BUTTONS = "<p><button id=\"previous\" style=\"display:none\" onclick=\"Android.DoPrevious()\">{previous}</button>"
            + " <button id=\"next\" style=\"display:none\" onclick=\"Android.DoNext()\">{next}</button>"
            + " <button id=\"close\" style=\"display:none\" onclick=\"Android.DoClose()\">{close}</button></p>"
            + "<p><label><input type=\"checkbox\" id=\"dsa\" onclick=\"Android.DoDontShowAgain()\">{dsa}</label></p>"
            + "<script>function show(id) { document.getElementById(id).style.display = 'inline'; }"
            + " function ShowPreviousButton() { show('previous'); } function ShowNextButton() { show('next'); }"
            + " function ShowCloseButton() { show('close'); } function CheckDontShowAgain() { document.getElementById('dsa').checked = true; }</script>";

    /** The web messages for the caller's board, in the caller's language, each page with its buttons. */
    static JsonObject getMessages(Call c) {
        JsonArray msgs = new JsonArray();
        String boardId = Json.str(boardOf(c), "id");
        String buttons = MESSAGE_BUTTONS;
        JsonObject labels = text(c, "messageButtons");
        for (String key : labels.keySet()) {
            buttons = buttons.replace("{" + key + "}", Json.str(labels, key));
        }
        for (JsonObject msg : c.st.all("messages")) {
            String only = Json.str(msg, "_board");
            if (only == null || only.equals(boardId)) {
                JsonObject w = inLanguage(c, msg);
                w.addProperty("content", Json.str(w, "content", "") + buttons);
                msgs.add(w);
            }
        }
        return Json.o("msgs", msgs);
    }

    /** Merges the sent "config" block into the sender's settings; "reset":"1" restores the defaults. */
    static JsonObject setConfig(Call c, String name) {
        JsonObject sent = Json.obj(c.req, "config");
        if (sent == null) {
            throw new Fault(Fault.WARNING, "No settings were sent.");
        }
        String owner = c.owner(null);
        if ("1".equals(Json.str(sent, "reset"))) {
            c.st.resetConfig(owner, name);
        } else {
            Json.merge(c.st.config(owner, name), sent, "limit", "reset");
        }
        return Json.o("config", c.st.config(owner, name));
    }

    static JsonArray picturesOf(Call c, String agentId) {
        JsonObject all = Json.obj(c.st.data, "pictures");
        if (!all.has(agentId)) {
            all.add(agentId, new JsonArray());
        }
        return all.getAsJsonArray(agentId);
    }

    /** The agent's banner (type 0), else one made from the reference values' default colours. */
    static JsonObject currentPicture(Call c, String agentId) {
        for (JsonElement picture : picturesOf(c, agentId)) {
            if (Json.num(picture.getAsJsonObject(), "type", 0) == 0) {
                return picture.getAsJsonObject();
            }
        }
        return Json.o("type", 0, "name", "", "url", "", "attributes",
                Json.o("colors", Json.obj(Json.obj(c.st.data, "refValues"), "colors")));
    }

    static JsonObject getPictures(Call c) {
        String agentId = c.agentId();
        int type = (int) Json.num(c.req, "type", 0);
        JsonArray out = new JsonArray();
        for (JsonElement picture : picturesOf(c, agentId)) {
            if (Json.num(picture.getAsJsonObject(), "type", 0) == type) {
                out.add(picture);
            }
        }
        if (out.size() == 0) {
            JsonObject made = currentPicture(c, agentId).deepCopy();
            made.addProperty("type", type);
            out.add(made);
        }
        return Json.o("pictures", out);
    }

    /** Replaces the agent's pictures of the sent types: a new logo, no logo, a preset or new colours. */
    static JsonObject setPictures(Call c) {
        String agentId = c.agentId();
        JsonArray pictures = picturesOf(c, agentId);
        for (JsonObject sent : Json.objs(c.req, "pictures")) {
            int type = (int) Json.num(sent, "type", 0);
            JsonObject picture = null;
            for (JsonElement e : pictures) {
                if (Json.num(e.getAsJsonObject(), "type", 0) == type) {
                    picture = e.getAsJsonObject();
                }
            }
            if (picture == null) {
                picture = Json.o("type", type, "name", "logo", "url", "");
                pictures.add(picture);
            }
            String name = Json.str(sent, "name", "");
            String preset = Json.str(sent, "preset", "");
            if ("nologo".equals(name)) {
                picture.addProperty("url", "");
            } else if ("newlogo".equals(name) && !Json.empty(Json.str(sent, "content"))) {
                String path = "/img/logo-" + agentId + "-" + c.st.newId() + ".png";
                c.st.images.put(path, Base64.getMimeDecoder().decode(Json.str(sent, "content")));
                picture.addProperty("url", path);
            }
            picture.addProperty("preset", preset);
            JsonObject chosen = c.st.find("brandingPresets", "preset", preset);
            if (chosen != null) {
                picture.addProperty("url", Json.str(chosen, "url"));
                picture.add("attributes", Json.o("colors", Json.obj(chosen, "colors")));
            } else if (Json.obj(sent, "attributes") != null) {
                picture.add("attributes", Json.obj(sent, "attributes").deepCopy());
            }
        }
        return Json.o("pictures", pictures);
    }
}
