// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The answer to a password reset request.
package com.loginradius.androidsdk.response.password;

public class ForgotPasswordResponse {
}
