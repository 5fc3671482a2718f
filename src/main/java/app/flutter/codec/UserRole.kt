/*
 * Pairs each user role with an integer code; unknown codes decode to null.
 */
package app.flutter.codec

enum class UserRole(val raw: Int) {
    AGENT(0),
    REQUESTER(1);

    companion object {
        fun fromRaw(raw: Int): UserRole? = entries.find { it.raw == raw }
    }

}
