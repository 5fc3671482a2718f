package approval.ui2

import approval.model.CabItemViewModel
import approval4.CabList
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Maps a CAB from the approval library to the item that the CAB selection list shows.
 */
class ApprovalUseCase(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<ApprovalUseCase.CabDetailsRequest, CabItemViewModel>(dispatcher) {

    override suspend fun map(o: CabDetailsRequest) = CabItemViewModel(o.cab.name, o.cab.id.toString())

    data class CabDetailsRequest(
        val cab: CabList,
    )
}
