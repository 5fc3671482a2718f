package approval.model

import approval4.ApprovalCabMember
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Maps a CAB member from the approval library to the item that the member selection list shows,
 * not yet selected.
 */
class CabMemberItemMapper(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<CabMemberItemMapper.Member, CabMemberItemViewModel>(dispatcher) {

    override suspend fun map(o: Member) = CabMemberItemViewModel(o.member.name, o.member.id.toString(), false, o.member.email)

    data class Member(
        val member: ApprovalCabMember,
    )
}
