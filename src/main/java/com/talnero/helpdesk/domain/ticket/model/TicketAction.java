/*
 * Names the ticket operations as constants, covering moderation, restoring, watching, property
 * edits, replies, notes, forwarding, sharing and moving.
 */
package com.talnero.helpdesk.domain.ticket.model;

public enum TicketAction {
    DELETE,
    SPAM,
    MERGE,
    CLOSE,
    PICK_UP,
    UN_SPAM,
    RESTORE,
    DELETE_FOREVER,
    WATCH,
    UNWATCH,
    ADD_TIME,
    ADD_WATCHERS,
    TICKET_PROPERTIES,
    TICKET_SCENARIO,
    UPDATE_DUE_BY,
    REPLY,
    ADD_NOTE,
    FORWARD,
    SHARE,
    UNARCHIVE,
    MOVE
}
