/*
 * Empty base type that PublicApprovableChange and PublicApprovableTicket extend, so PublicApproval
 * can hold either under one field.
 */
package com.talnero.helpdesk.domain.approval.model;

public class PublicApprovable {
}
