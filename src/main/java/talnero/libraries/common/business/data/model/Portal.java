/*
 * Two portal kinds, agent and requester, with no extra data.
 */
package talnero.libraries.common.business.data.model;

public enum Portal {
    AGENT_PORTAL,
    REQUESTER_PORTAL
}
