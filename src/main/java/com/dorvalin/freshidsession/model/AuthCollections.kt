/*
 * Serializable wrapper for a map of AuthSession values; equality and hash code depend only on that
 * map, so two collections with the same entries compare equal.
 */
package com.dorvalin.freshidsession.model

import kotlinx.serialization.Serializable

@Serializable
internal class AuthCollections(val sessions: Map<String, AuthSession>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthCollections) return false

        if (sessions != other.sessions) return false

        return true
    }

    override fun hashCode(): Int {
        return sessions.hashCode()
    }

    override fun toString(): String {
        return "AuthCollections(sessions=$sessions)"
    }
}
