/*
 * Names the two portals, agent and requester, as plain constants with no attached data.
 */
package com.talnero.helpdesk.domain.common.model;

public enum Portal {
    AGENT_PORTAL,
    REQUESTER_PORTAL
}
