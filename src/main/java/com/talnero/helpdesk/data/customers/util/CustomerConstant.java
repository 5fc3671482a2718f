/*
 * Holds the paths and query templates for the customer endpoints, which callers fill in with
 * String.format.
 */
package com.talnero.helpdesk.data.customers.util;

public class CustomerConstant {
    public static final String GET_SEARCH_CUSTOMERS = "/search/home?format=json&search_key=%s&search_class=customer&page=%s";
    public static final String CUSTOMER_CREATE_PATH = "/contacts";
    /**
     * The five %s slots are filled in this order: name, email, job title, phone, then description.
     */
    public static final String CUSTOMER_CREATE_PARAMS = "user[name]=%s&user[email]=%s&user[job_title]=%s&user[phone]=%s&user[description]=%s&format=json";
    public static final String CUSTOMER_ID_ARRAY_PARAM = "&ids[]=%s";
}
