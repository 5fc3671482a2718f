/*
 * Serves support solution data by forwarding every read to a remote source: category lists, paged
 * folders by id, and paged search. The local source receives only the logout and user-switch
 * events. No method here reads from or writes to it, and no result is cached or changed on the way
 * back.
 */
package talnero.features.supportportal.data.repository.impl

import talnero.features.supportportal.data.datasource.local.SolutionSupportLocalDataSource
import talnero.features.supportportal.data.datasource.remote.SolutionSupportRemoteDataSource
import talnero.features.supportportal.data.repository.SolutionSupportRepository

class SolutionSupportRepositoryImpl(
    private val solutionSupportRemoteDataSource: SolutionSupportRemoteDataSource,
    private val solutionSupportLocalDataSource: SolutionSupportLocalDataSource
) : SolutionSupportRepository {

    override suspend fun getSupportSolutionCategories() =
        solutionSupportRemoteDataSource.getSupportSolutionCategories()

    override suspend fun getSupportSolutionFolders(id: Long, page: Int) =
        solutionSupportRemoteDataSource.getSupportSolutionFolders(id, page)

    /**
     * Per-user cleanup is passed only to the local source, and nothing is cleared on the remote
     * one.
     */
    override suspend fun onUserLoggedOut() {
        solutionSupportLocalDataSource.onUserLoggedOut()
    }

    override suspend fun onUserSwitched() {
        solutionSupportLocalDataSource.onUserSwitched()
    }

    override suspend fun searchSupportSolution(query: String, page: Int) =
        solutionSupportRemoteDataSource.searchSupportSolution(query, page)
}
