/*
 * Bundles a user's domain, email, auth token and agent flags, and classifies the user through
 * userType.
 */
package talnero.libraries.user.data.model.user

data class User(
    val domain: String,
    val email: String,
    val userType: UserType,
    val authToken: String,
    val isOccasionalAgent: Boolean,
    val isDayPassConsumed: Boolean,
) {

    fun isAgent(): Boolean = userType == UserType.AGENT

    fun isRequester(): Boolean = userType == UserType.REQUESTER

    /**
     * Each constant's value is its own name as a string.
     */
    enum class UserType(val value: String) {
        AGENT("AGENT"), REQUESTER("REQUESTER")
    }
}
