/*
 * Part of the local stand-ins (see StubServer): the LoginRadius sign-in service that social sign-in
 * asks through the LoginRadius SDK's stand-in (stubs/src/com/loginradius), at the address
 * that the system property loginradius.host gives it (the start and the tests point it here). Each
 * call posts to /loginradius/<call> the JSON of the SDK's parameters (email, password, accessToken;
 * a registration's email is its list of addresses, {Type, Value}); the answer is the call's JSON,
 * or an error {"Description": ..., "ErrorCode": ...} with status 400. The accounts are the seed's
 * "loginRadiusAccounts" (ID, Email, EmailVerified; the password and the social providers whose
 * sign-in leads to the account are the store's own), registrations add to them and tokens live for
 * the run:
 * - availability {email}: {"IsExist": whether an account has the e-mail};
 * - register {email: [{Type, Value}], password}: a new account, not verified; an e-mail in use is
 *   refused;
 * - login {email, password}: {"access_token": a new token, "Profile": the account's profile}; a
 *   wrong password or an unknown e-mail gets the error 966 (invalid credentials);
 * - profile {accessToken}: the profile of the token's account;
 * - forgotpassword, resendverification {email}: {} for a known e-mail, else an error;
 * - invalidate {accessToken}: the token stops working;
 * - social {provider}: {"access_token"} of the first account whose providers name it, as the
 *   provider's own sign-in gives once the person agrees.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class LoginRadius {

    private static final String PATH = "/loginradius/";
    private static final String ACCOUNTS = "loginRadiusAccounts";
    private static final String TOKENS = "_loginRadiusTokens";
    /** The error code of a sign-in with a wrong e-mail or password. */
    static final int INVALID_CREDENTIALS = 966;

    private LoginRadius() {
    }

    /** Answers the exchange when it is a call to the sign-in service; false when it asks for something else. */
    static boolean answer(Store st, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(PATH)) {
            return false;
        }
        JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        int status = 200;
        JsonObject out;
        try {
            out = call(st, path.substring(PATH.length()), req);
        } catch (Refusal refusal) {
            status = 400;
            out = Json.o("Description", refusal.getMessage(), "ErrorCode", refusal.code == 0 ? null : refusal.code);
        }
        StubServer.reply(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static JsonObject call(Store st, String name, JsonObject req) {
        String email = Json.str(req, "email", "");
        switch (name) {
            case "availability":
                return Json.o("IsExist", byEmail(st, email) != null);
            case "register":
                for (JsonObject address : Json.objs(req, "email")) {
                    if (byEmail(st, Json.str(address, "Value", "")) != null) {
                        throw new Refusal(0, "An account already uses the e-mail address " + Json.str(address, "Value") + ".");
                    }
                }
                // The new account starts with EmailVerified false, and no call in this stub sets
                // it to true. The real service marks an account verified once its owner follows
                // the link in the verification e-mail.
                st.list(ACCOUNTS).add(Json.o("ID", "LR-" + st.newId(), "Email", Json.arr(req, "email"), "EmailVerified", false,
                        "_password", Json.str(req, "password", "")));
                return new JsonObject();
            case "login":
                JsonObject account = byEmail(st, email);
                if (account == null || !Json.str(account, "_password", "").equals(Json.str(req, "password"))) {
                    throw new Refusal(INVALID_CREDENTIALS, "The e-mail address or the password is not valid.");
                }
                return Json.o("access_token", token(st, account), "Profile", Json.wire(account));
            case "profile":
                return Json.wire(byToken(st, Json.str(req, "accessToken")));
            // Neither call sends an e-mail in this stub: a known address gets an empty object and
            // an unknown one a 400 refusal. The real LoginRadius service mails a password-reset or
            // verification link to the address.
            case "forgotpassword":
            case "resendverification":
                if (byEmail(st, email) == null) {
                    throw new Refusal(0, "No account uses the e-mail address " + email + ".");
                }
                return new JsonObject();
            case "invalidate":
                JsonObject session = session(st, Json.str(req, "accessToken"));
                st.remove(TOKENS, session);
                return new JsonObject();
            case "social":
                for (JsonObject social : st.all(ACCOUNTS)) {
                    if (Json.strs(social.get("_providers")).contains(Json.str(req, "provider"))) {
                        return Json.o("access_token", token(st, social));
                    }
                }
                throw new Refusal(0, "No account signs in with " + Json.str(req, "provider") + ".");
            default:
                throw new Refusal(0, "Unknown call " + name + ".");
        }
    }

    private static JsonObject byEmail(Store st, String email) {
        for (JsonObject account : st.all(ACCOUNTS)) {
            for (JsonObject address : Json.objs(account, "Email")) {
                if (email.equalsIgnoreCase(Json.str(address, "Value"))) {
                    return account;
                }
            }
        }
        return null;
    }

    /** A new access token for the account, valid until it is invalidated. */
    private static String token(Store st, JsonObject account) {
        // The token lasts for the whole run unless invalidate removes it. The real service's
        // access tokens carry an expiry time.
        String token = UUID.randomUUID().toString();
        st.list(TOKENS).add(Json.o("token", token, "ID", Json.str(account, "ID")));
        return token;
    }

    private static JsonObject session(Store st, String token) {
        JsonObject session = st.find(TOKENS, "token", token);
        if (session == null) {
            throw new Refusal(0, "The access token is not valid.");
        }
        return session;
    }

    private static JsonObject byToken(Store st, String token) {
        return st.find(ACCOUNTS, "ID", Json.str(session(st, token), "ID"));
    }

    /** A call the service refuses, with its error code (0: none). */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String description) {
            super(description);
            this.code = code;
        }
    }
}
