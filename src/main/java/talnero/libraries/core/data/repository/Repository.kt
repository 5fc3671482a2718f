/*
 * Declares hooks for user logout and user switching, plus a shared read strategy.
 * fetchDataFromDataSource either goes straight to remote, or tries local first and falls back to
 * remote, and every remote result is saved locally before it is returned.
 */
package talnero.libraries.core.data.repository

interface Repository {
    suspend fun onUserLoggedOut()

    suspend fun onUserSwitched()

    suspend fun <T> fetchDataFromDataSource(
        shouldFetchFromRemote: Boolean = false,
        localFetch: suspend () -> T?,
        saveToLocal: suspend (T) -> Unit,
        remoteFetch: suspend () -> T,
    ): T = if (shouldFetchFromRemote) {
        fetchDateFromRemoteAndSaveItToLocal(saveToLocal, remoteFetch)
    } else {
        fetchDataFromLocalIfNotAvailableThenFetchFromRemote(localFetch, saveToLocal, remoteFetch)
    }

    /**
     * When localFetch returns null, that counts as a miss and triggers the remote path.
     */
    private suspend fun <T> fetchDataFromLocalIfNotAvailableThenFetchFromRemote(
        localFetch: suspend () -> T?,
        saveToLocal: suspend (T) -> Unit,
        remoteFetch: suspend () -> T,
    ): T = localFetch() ?: fetchDateFromRemoteAndSaveItToLocal(saveToLocal, remoteFetch)

    /**
     * If remoteFetch throws, saveToLocal never runs and the exception reaches the caller.
     */
    private suspend fun <T> fetchDateFromRemoteAndSaveItToLocal(
        saveToLocal: suspend (T) -> Unit,
        remoteFetch: suspend () -> T,
    ) = remoteFetch().also { saveToLocal(it) }
}
