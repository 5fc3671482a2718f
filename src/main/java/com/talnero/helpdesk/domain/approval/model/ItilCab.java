package com.talnero.helpdesk.domain.approval.model;

/**
 * Change advisory board (CAB) listed for a change approval; filled by Gson.
 */
public class ItilCab {
}
