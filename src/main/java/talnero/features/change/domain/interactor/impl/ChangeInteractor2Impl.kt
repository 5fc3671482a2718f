/*
 * Passes the current user's selected change filter between callers and ChangeRepository, reading
 * and saving it with no logic added.
 */
package talnero.features.change.domain.interactor.impl

import talnero.features.change.data.model.ChangeFilter
import talnero.features.change.data.repository.ChangeRepository
import talnero.features.change.domain.interactor.ChangeInteractor2

class ChangeInteractor2Impl(
    private val changeRepository: ChangeRepository
) : ChangeInteractor2 {

        /**
         * The repository's result, null included, is returned unchanged.
         */
        override suspend fun getSelectedFilter(): ChangeFilter? =
            changeRepository.getSelectedFilterForCurrentUser()

        override suspend fun saveSelectedFilter(changeFilter: ChangeFilter) {
            changeRepository.saveSelectedFilterForCurrentUser(changeFilter)
        }
    }
