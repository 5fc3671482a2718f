/*
 * Exposes the repository's paging source of RalmeFenGroup pages, keyed by ZonedDateTime, as the
 * on-call interactor.
 */
package talnero.features.oncall.domain.interactor

import androidx.paging.PagingSource
import talnero.features.oncall.data.model.RalmeFenGroup
import talnero.features.oncall.data.repository.OnCallRepository
import java.time.ZonedDateTime

class OnCallInteractorImpl(
    private val onCallRepository: OnCallRepository,
) : OnCallInteractor {

    /**
     * No extra logic here: paging keys and page loading both come from the repository's source.
     */
    override fun getRalmeFenPagingSource(initialStartDate: ZonedDateTime): PagingSource<ZonedDateTime, RalmeFenGroup> {
        return onCallRepository.getRalmeFen(initialStartDate)
    }
}
