// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The parameters of one AuthenticationAPI call.
package com.loginradius.androidsdk.resource;

public class QueryParams {
    private String email;
    private String password;
    private String emailTemplate;
    private String accessToken;
    private boolean required;
    private int fieldsColor;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    public void setAccess_token(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setFieldsColor(int fieldsColor) {
        this.fieldsColor = fieldsColor;
    }
}
