/*
 * Holds one group record as an immutable data class with every property nullable, so a missing
 * value stays null instead of failing construction; data class gives value-based equality and
 * copy.
 */
package com.talnero.helpdesk.domain.common.model.v2

/**
 * Timestamps, ids and autoTicketAssign stay raw strings, and nothing here parses or checks them.
 */
data class FSGroup(
    val id: String?,
    val name: String?,
    val description: String?,
    val escalateTo: String?,
    val unassignedFor: String?,
    val businessHoursId: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val autoTicketAssign: String?,
    val restricted: Boolean?,
    val approvalRequired: Boolean?,
    val agentIds: List<String>?,
    val members: List<String>?,
    val observers: List<String>?,
    val leaders: List<String>?,
    val membersPendingApproval: List<String>?,
    val leadersPendingApproval: List<String>?,
    val observersPendingApproval: List<String>?
)
