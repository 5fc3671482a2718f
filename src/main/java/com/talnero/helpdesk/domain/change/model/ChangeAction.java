/*
 * Actions that getDetailsActions can return as available for a change.
 */
package com.talnero.helpdesk.domain.change.model;

public enum ChangeAction {
    DELETE, ADD_TIME, CLOSE, EDIT_PROPERTIES, RESTORE, PICK_UP, MOVE
}
