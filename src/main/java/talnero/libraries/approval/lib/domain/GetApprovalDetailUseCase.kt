/*
 * Fetches an approval's detail by token on the given dispatcher, replacing a server refusal with
 * what the error parser returns.
 */
package talnero.libraries.approval.lib.domain

import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.data.repository.ApprovalRepository
import talnero.libraries.approval.lib.domain.util.ApprovalDetailErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class GetApprovalDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val approvalRepository: ApprovalRepository,
    private val approvalDetailErrorParser: ApprovalDetailErrorParser
) : UseCase<GetApprovalDetailUseCase.Param, ApprovalDetail>(dispatcher) {

    /**
     * Only ServerException is caught; any other failure propagates to UseCase, and whatever
     * parseError returns or throws takes the detail's place.
     */
    override suspend fun execute(parameter: Param): ApprovalDetail =
        try {
            approvalRepository.getApprovalDetail(parameter.token)
        } catch (e: HttpClient2Exception.ServerException) {
            // The server's reason for refusing the detail becomes an ApprovalDetailError.
            approvalDetailErrorParser.parseError(e)
        }

    /**
     * The token is passed unchanged to the repository.
     */
    data class Param(val token: String)
}
