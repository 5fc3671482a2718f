/*
 * Holds the add-requester form's five strings exactly as given. Nothing trims or checks them, so
 * null or blank values pass through to the getters.
 */
package com.talnero.helpdesk.domain.customers.model;

/**
 * The fields of the add-requester form, in the order the form hands them on.
 */
public class CreateCustomer {
    private final String name;
    private final String email;
    private final String jobTitle;
    private final String phone;
    private final String description;

    /**
     * All five parameters are Strings, so swapping two of them still compiles.
     */
    public CreateCustomer(String name, String email, String jobTitle, String phone, String description) {
        this.name = name;
        this.email = email;
        this.jobTitle = jobTitle;
        this.phone = phone;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }
}
