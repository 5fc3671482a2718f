/*
 * Keeps string values under string keys in a plain mutable map; missing keys read as null.
 */
package app.auth

class InMemoryStore {
    private val entries = mutableMapOf<String, String>()
    fun get(key: String): String? = entries[key]
    fun put(key: String, value: String) {
        entries[key] = value
    }

    fun remove(key: String) {
        entries.remove(key)
    }

    fun clear() {
        entries.clear()
    }
}
