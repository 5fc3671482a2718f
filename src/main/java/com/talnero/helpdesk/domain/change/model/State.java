package com.talnero.helpdesk.domain.change.model;

/**
 * One state of a change's state flow in the new form of the change-management response; nothing
 * reads its fields yet.
 */
public class State {
}
