/*
 * Holds the result of a password login, built either by the constructor or by Gson from a JSON
 * reply using the SerializedName mappings on its fields. The constructor sets the login, token,
 * agent flag, requester name and email. It leaves the day pass and occasional agent flags at
 * false, so those carry a true value only when assigned another way, such as through
 * deserialization.
 */
package com.talnero.helpdesk.domain.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginDetail {

    /**
     * Gson writes this field under the key auth_token and, when reading, also accepts token or
     * authToken. Replies that name the token differently still fill the same field.
     */
    @SerializedName(alternate = {"token", "authToken"}, value = "auth_token")
    private String authToken;
    private String email;
    private boolean isAgent;
    /**
     * The JSON key spells Daypass with a lowercase p, unlike the field name.
     */
    @SerializedName("isDaypassConsumed")
    private boolean isDayPassConsumed;

    @SerializedName("isOccasionalAgent")
    private boolean isOccasionalAgent;
    private String login;
    private String requesterName;

    public LoginDetail(String login, String authToken, boolean isAgent, String requesterName, String email) {
        this.login = login;
        this.authToken = authToken;
        this.isAgent = isAgent;
        this.requesterName = requesterName;
        this.email = email;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLogin() {
        return this.login;
    }

    public String getRequesterName() {
        return this.requesterName;
    }

    public boolean isAgent() {
        return this.isAgent;
    }

    public boolean isDayPassConsumed() {
        return this.isDayPassConsumed;
    }

    public boolean isOccasionalAgent() {
        return this.isOccasionalAgent;
    }

    @Override
    public String toString() {
        return "LoginDetail{login='" + this.login + "', authToken='" + this.authToken + "', isAgent=" + this.isAgent + ", requesterName='" + this.requesterName + "', email='" + this.email + "', isOccasionalAgent=" + this.isOccasionalAgent + ", isDaypassConsumed=" + this.isDayPassConsumed + "}";
    }
}
