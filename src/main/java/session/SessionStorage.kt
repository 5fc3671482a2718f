/*
 * Reads and writes all saved sessions as one JSON blob, so each change loads the whole collection,
 * edits a copy of its map and writes it back. If the encrypted preferences cannot be opened,
 * storage is wiped and opened once more. If that also fails, preferences stays null, every read
 * returns null and every write does nothing.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.dorvalin.freshidsession.model.AuthCollections
import com.dorvalin.freshidsession.model.AuthSession
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Encrypted on-disk storage for the locally saved sessions: a single preferences key
// named "FreshIdSessionsKey" holds a JSON blob of AuthCollections (sessions keyed by
// orgUrl), encrypted via AndroidX Security EncryptedSharedPreferences.
internal class SessionStorage(context: Context) {

    /**
     * Declared before preferences because property initialisers run in order and createPreferences
     * reads masterKey.
     */
    private val masterKey: MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val preferences: SharedPreferences? = try {
        try {
            createPreferences(context)
        } catch (_: GeneralSecurityException) {
            // Wipe the stored preferences and the master key, then retry once.
            resetStorage(context)
            createPreferences(context)
        }
    } catch (_: Exception) {
        null
    }

    private fun createPreferences(context: Context): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "FreshIdStoragePreference",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    fun loadCollections(): AuthCollections? {
        // A missing key and null preferences both return null before any parsing.
        val raw = preferences?.getString(sessionsKey, null) ?: return null
        return try {
            json.decodeFromString<AuthCollections>(raw)
        } catch (_: Exception) {
            null
        }
    }

    fun getSession(orgUrl: String): AuthSession? =
        loadCollections()?.sessions?.get(orgUrl)

    fun saveCollections(collections: AuthCollections) {
        val encoded = json.encodeToString(collections)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences?.edit()
            ?.putString(sessionsKey, encoded)
            ?.apply()
    }

    fun saveSession(session: AuthSession) {
        val collections = loadCollections() ?: AuthCollections(emptyMap())
        val sessions = collections.sessions.toMutableMap()
        // A session with the same orgUrl replaces the one stored before.
        sessions[session.orgUrl] = session
        saveCollections(AuthCollections(sessions))
    }

    // Wipes the stored preferences and the master key.
    private fun resetStorage(context: Context) {
        // The path assumes the shared_prefs directory sits beside filesDir.
        val prefsFile = File(context.filesDir.parent + "/shared_prefs/FreshIdStoragePreference.xml")
        context
            .getSharedPreferences("FreshIdStoragePreference", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        if (prefsFile.exists()) {
            prefsFile.delete()
        }
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry("_androidx_security_master_key_")
    }

    companion object {
        private const val sessionsKey = "FreshIdSessionsKey"
        /**
         * The default Json configuration rejects unknown keys, so stored data with extra fields
         * decodes to null in loadCollections.
         */
        private val json = Json
    }
}
