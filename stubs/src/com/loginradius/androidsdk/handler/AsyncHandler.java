// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// Receives the answer to one AuthenticationAPI call.
package com.loginradius.androidsdk.handler;

public interface AsyncHandler<T> {
    void onSuccess(T data);

    void onFailure(Throwable error, String errorCode);
}
