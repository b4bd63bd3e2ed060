// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The answer to a registration, a verification e-mail or a sign-out.
package com.loginradius.androidsdk.response.register;

public class RegisterResponse {
}
