/*
 * Maps each error kind to a fixed Int code; ofRaw returns null for unknown codes.
 */
package pigeon.change

enum class NorveRioErrorType(val raw: Int) {
    NO_NETWORK(0),
    ACCESS_DENIED(1),
    APPLICATION(2),
    UNKNOWN(3);

    companion object {
        fun ofRaw(raw: Int): NorveRioErrorType? {
            return values().firstOrNull { it.raw == raw }
        }
    }
}
