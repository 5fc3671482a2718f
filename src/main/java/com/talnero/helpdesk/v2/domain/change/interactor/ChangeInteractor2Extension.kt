/*
 * Lets callers without coroutines use the suspending ChangeInteractor2 filter calls: reading comes
 * back as an Rx Single, while saving blocks the calling thread.
 */
package com.talnero.helpdesk.v2.domain.change.interactor

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import talnero.features.change.data.model.ChangeFilter
import talnero.features.change.domain.interactor.ChangeInteractor2
import kotlinx.coroutines.runBlocking

fun ChangeInteractor2.getSelectedFilterOrDefaultSync(): Single<ChangeFilter> {
    return rxSingle<ChangeFilter> {
        // When no filter is stored, the Single emits a new ChangeFilter built from "my_open", null
        // and false.
        getSelectedFilter()
            ?: ChangeFilter(
                "my_open",
                null,
                false
            )
    }
}

fun ChangeInteractor2.saveSelectedFilterSync(selectedFilter: ChangeFilter) {
    runBlocking { saveSelectedFilter(selectedFilter) }
}
