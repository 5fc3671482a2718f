package com.talnero.helpdesk.domain.approval.model;

/**
 * Member of a change advisory board (CAB); filled by Gson.
 */
public class CabMember {
}
