/*
 * Wraps a single integer count in an immutable value class.
 */
package com.talnero.helpdesk.domain.ticket.model

data class FilterCount(val count: Int)
