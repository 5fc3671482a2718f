/*
 * Holds one requester ticket-list entry as an immutable value, with the equality, hashing and copy
 * that a data class generates from every field.
 */
package com.talnero.helpdesk.data.ticket.model

/**
 * Only workspaceId may be null, so every other value must be supplied. deleted, spam and
 * frEscalated are Strings while isEscalated is a Boolean, and toEmails is a single String, unlike
 * the three email lists.
 */
data class RequesterTicketListItem(
    val subject: String,
    val groupId: String,
    val departmentId: String,
    val category: String,
    val subCategory: String,
    val itemCategory: String,
    val requesterId: String,
    val responderId: String,
    val dueBy: String,
    val frEscalated: String,
    val deleted: String,
    val spam: String,
    val emailConfigId: String,
    val fwdEmails: List<String>,
    val replyCcEmails: List<String>,
    val ccEmails: List<String>,
    val isEscalated: Boolean,
    val frDueBy: String,
    val id: String,
    val priority: String,
    val status: String,
    val source: String,
    val createdAt: String,
    val updatedAt: String,
    val requestedForId: String,
    val toEmails: String,
    val type: String,
    val description: String,
    val descriptionText: String,
    val workspaceId: String?
)
