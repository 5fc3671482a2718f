/*
 * Enumerates catalog error kinds with integer codes 0 to 3, and ofRaw maps a code back to its
 * entry or to null.
 */
package app.service

enum class ServiceCatalogErrorType(val raw: Int) {
    NO_NETWORK(0),
    ACCESS_DENIED(1),
    APPLICATION(2),
    UNKNOWN(3);
    companion object {
        fun ofRaw(raw: Int): ServiceCatalogErrorType? {
            return values().firstOrNull { it.raw == raw }
        }
    }
}
