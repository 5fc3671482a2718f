/*
 * Holds five string constants, one for each customer category: all, deleted, verified, unverified
 * and blocked, each equal to its lowercase category word.
 */
package com.talnero.helpdesk.domain.customers.util;

public class CustomerDomainConstants {

    public static final String ALL_CUSTOMER_URL = "all";
    public static final String DELETED_CUSTOMERS_URL = "deleted";
    public static final String VERIFIED_CUSTOMERS_URL = "verified";
    public static final String UNVERIFIED_CUSTOMERS_URL = "unverified";
    public static final String BLOCKED_CUSTOMERS_URL = "blocked";
}
