/*
 * Keeps a one-entry read cache in front of SessionStorage, remembering the last orgUrl looked up
 * and the session found for it. removeSession rewrites the stored collection without that orgUrl
 * and clears the cached session but not the cached orgUrl.
 */
package session

import android.content.Context
import com.dorvalin.freshidsession.model.AuthCollections
import com.dorvalin.freshidsession.model.AuthSession

internal class SessionManager(context: Context) {
    
    private val storage = SessionStorage(context)
    private var cachedOrgUrl: String? = null
    private var cachedSession: AuthSession? = null
    var currentOrgUrl: String = ""
    // The session of currentOrgUrl, and the id the last sign-in returned.
    var currentSession: AuthSession? = null
    var defaultUrl: String = ""
    val sessionStore: SessionStorage get() = storage
    fun removeSession(orgUrl: String) {
        val collections = storage.loadCollections()
        // When nothing is stored yet, an empty map stands in, so the write still happens.
        val sessions = (collections ?: AuthCollections(emptyMap())).sessions.toMutableMap()
        sessions.remove(orgUrl)
        storage.saveCollections(AuthCollections(sessions))
        cachedSession = null
    }
   
    fun getSession(orgUrl: String): AuthSession? {
        if (cachedOrgUrl == orgUrl) {
            // A null cached session, as after removeSession, falls through to storage on every
            // call without being cached again.
            return cachedSession ?: storage.getSession(orgUrl)
        }
        val session = storage.getSession(orgUrl)
        cachedSession = session
        cachedOrgUrl = orgUrl
        return session
    }
    
}
