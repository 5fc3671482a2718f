/*
 * A JSON key missing from the response leaves its field null, or false for deleted.
 */
package com.talnero.helpdesk.domain.customers.model;

import com.google.gson.annotations.SerializedName;

/**
 * A requester of the requester search results, filled by Gson.
 */
public class Customer {
    private String id;
    private String name;
    /**
     * SerializedName maps the snake_case keys avatar_url, job_title and time_zone onto these
     * fields. Renaming a Java field keeps parsing intact, but changing an annotation value breaks
     * it.
     */
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("job_title")
    private String jobTitle;
    private String mobile;
    private String phone;
    private String email;
    /**
     * The key time_zone lands in userTimeZone, whose name differs from the key.
     */
    @SerializedName("time_zone")
    private String userTimeZone;
    private boolean deleted;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUserTimeZone() {
        return userTimeZone;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
