/*
 * Names the two actions on a customer, delete and restore, as plain constants with no attached
 * data.
 */
package com.talnero.helpdesk.domain.customers.model;

public enum CustomerAction {

    DELETE,
    RESTORE;
}
