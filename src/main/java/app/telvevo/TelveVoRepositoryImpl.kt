/*
 * Turns each callback-based call on FlutterApprovalApi into a suspending function, so callers get
 * either a plain value or a thrown exception. Each suspending method makes the same three-way
 * choice inside the callback. A failed or null Result resumes with the Result's exception, or a
 * generic one. A response carrying an error resumes with the exception built by ApiErrorMapper.
 * Otherwise the payload is pulled out and resumed, with null lists turned into empty lists.
 */
package app.telvevo

import app.coroutine.bridge.CallbackBridge
import approvallib.TelveVoRepository
import app.telvevo.mapper.ApiErrorMapper
import delegation.CurrentUserModel
import approval4.ApprovalListType
import approval4.ApprovalMode
import approval4.ApprovalScope
import approval4.ApprovalSortField
import approval4.ApprovalTab
import approval4.ApprovalCabMember
import approval4.CabList
import approval4.FlutterApprovalApi
import approval4.PGModuleApproval
import approval4.PGSendApprovalMailParam
import approval4.SortDirection
import talnero.libraries.common.base.data.model.ModuleType
import kotlinx.coroutines.CoroutineDispatcher
import libraries.flutter.lib.domain.common.exception.FSFlutterException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Implements TelveVoRepository on top of CallbackBridge; mainImmediateDispatcher is only handed to
 * the CallbackBridge constructor and is not used directly by the methods below.
 */
class TelveVoRepositoryImpl(
    private val telveVoFlutterApi: FlutterApprovalApi,
    private val mainImmediateDispatcher: CoroutineDispatcher,
) : CallbackBridge(mainImmediateDispatcher), TelveVoRepository {
    /**
     * Not an override; all seven parameters are passed by name to getApprovalListForAgent, so
     * their order here does not need to match that API.
     */
    suspend fun getFilteredApprovals(
        approvalTab: ApprovalTab,
        listType: ApprovalSortField,
        listScope: ApprovalScope,
        sortDirection: SortDirection,
        itemId: Long,
        hasViewPermission: Boolean,
        isAdminOrUnRestrictedUser: Boolean,
    ): List<Any?> =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.getApprovalListForAgent(
                approvalTab = approvalTab,
                listType = listType,
                listScope = listScope,
                sortDirection = sortDirection,
                itemId = itemId,
                hasViewPermission = hasViewPermission,
                isAdminOrUnRestrictedUser = isAdminOrUnRestrictedUser,
            ) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    // The !! cannot throw, because the enclosing condition already confirmed that
                    // getOrNull() is non-null.
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        // The error is checked before the payload, so a response holding both an
                        // error and an approval list fails and its list is discarded.
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        // toList builds a new list from the response; when approvalList is null
                        // and error is null, the caller receives emptyList() rather than null.
                        continuation.resume(response.approvalList?.toList() ?: emptyList())
                    }
                } else {
                    // Covers both a failed Result and a successful Result whose value is null; in
                    // the second case exceptionOrNull() is null, so the generic Exception("Unknown
                    // error") is thrown.
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * Arguments go to getApprovalListForRequester by position, so approvalTab, itemId, requesterId
     * must stay in the order that API declares.
     */
    suspend fun getApprovalsByStatus(
        approvalTab: ApprovalTab,
        itemId: Long,
        requesterId: Long,
    ): List<Any?> =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.getApprovalListForRequester(
                approvalTab,
                itemId,
                requesterId,
            ) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        continuation.resume(response.approvalList?.toList() ?: emptyList())
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * The arguments are passed in the reverse of this method's parameter order (moduleType,
     * moduleId, moduleName), which matches how cancelApproval calls its API.
     */
    override suspend fun resendApproval(
        moduleName: ApprovalListType,
        moduleId: Long,
        moduleType: Long,
    ): PGModuleApproval =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.resendApproval(moduleType, moduleId, moduleName) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        // A response with no error but no approvalDataModel still fails, since a
                        // PGModuleApproval must be returned.
                        val approval = response.approvalDataModel
                        if (approval != null) {
                            continuation.resume(approval)
                        } else {
                            // FSFlutterException.Unknown here separates an empty successful reply
                            // from a transport failure, which takes the generic Exception path
                            // instead.
                            continuation.resumeWithException(FSFlutterException.Unknown)
                        }
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * The list type is always ApprovalListType.TICKETS; pgId goes in the module-id position,
     * comment becomes emailContent and itemIds becomes notifiedTo.
     */
    override suspend fun requestApproval(
        itemIds: List<Long>,
        pgId: Long,
        comment: String,
        approvalMode: ApprovalMode,
    ) {
        // The explicit Unit type argument is needed because the block body gives no expected type;
        // the resumed Unit is discarded, so the function just returns after the mail call
        // succeeds.
        suspendCoroutine<Unit> { continuation ->
            telveVoFlutterApi.sendApprovalMail(
                ApprovalListType.TICKETS,
                pgId,
                PGSendApprovalMailParam(
                    approvalType = approvalMode,
                    emailContent = comment,
                    notifiedTo = itemIds,
                ),
            ) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        // There is no payload to check; only the absence of an error decides
                        // success.
                        continuation.resume(Unit)
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * Calls cancelApproval on the Flutter side and returns the approval data from its response.
     * Like resendApproval, it fails with FSFlutterException.Unknown when that data is absent.
     */
    override suspend fun cancelApproval(
        moduleName: ApprovalListType,
        moduleId: Long,
        moduleType: Long,
    ): PGModuleApproval =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.cancelApproval(moduleType, moduleId, moduleName) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        val approval = response.approvalDataModel
                        if (approval != null) {
                            continuation.resume(approval)
                        } else {
                            continuation.resumeWithException(FSFlutterException.Unknown)
                        }
                    }
                } else {
                    // This is the same fallback as the other methods: a missing Result value
                    // without an exception still ends in Exception("Unknown error").
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * Takes no arguments; the delegation field is wrapped as-is in CurrentUserModel, and there is
     * no separate missing-payload failure branch as resendApproval has.
     */
    override suspend fun getApprovalDelegation(): CurrentUserModel =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.getApprovalDelegation { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        continuation.resume(CurrentUserModel(response.delegation))
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * Unlike requestApproval, this derives the list type from moduleType and never sends a
     * comment.
     */
    override suspend fun sendApprovalRequest(
        moduleType: ModuleType,
        moduleId: Long,
        action: ApprovalMode,
        approvalItemId: List<Long>?,
    ) {
        // approvalItemId may be null and is forwarded unchanged as notifiedTo; emailContent is
        // always null here.
        suspendCoroutine<Unit> { continuation ->
            telveVoFlutterApi.sendApprovalMail(
                getListType(moduleType),
                moduleId,
                PGSendApprovalMailParam(
                    approvalType = action,
                    emailContent = null,
                    notifiedTo = approvalItemId,
                ),
            ) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        continuation.resume(Unit)
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }
    }

    /**
     * When cabs is null the result is an empty list; the list's elements can still be null, as the
     * List<CabList?> return type allows.
     */
    override suspend fun getCabs(): List<CabList?> =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.getCabList { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        continuation.resume(response.cabs?.toList() ?: emptyList())
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * The list type comes from getListType, so only CHANGES reaches the API as
     * ApprovalListType.CHANGES; approvalId is forwarded unchanged.
     */
    override suspend fun getCabMembers(
        moduleType: ModuleType,
        moduleId: Long,
        approvalId: Long,
    ): List<ApprovalCabMember?> =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.getCabMembersList(
                getListType(moduleType),
                moduleId,
                approvalId,
            ) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        // A missing members list resumes with emptyList(), so callers can iterate
                        // without a null check.
                        continuation.resume(response.members?.toList() ?: emptyList())
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * A nullable pgId is passed straight to the API; the result is the template's quotedText, not
     * the template object.
     */
    override suspend fun getApprovalTemplate(pgId: Long?): String =
        suspendCoroutine { continuation ->
            telveVoFlutterApi.getApprovalTemplate(pgId) { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val response = result.getOrNull()!!
                    if (response.error != null) {
                        continuation.resumeWithException(ApiErrorMapper.map(response.error!!))
                    } else {
                        // The let branch resumes and yields Unit, which is non-null, so the elvis
                        // branch runs only when approvalTemplate is null; the continuation is
                        // therefore resumed once.
                        response.approvalTemplate?.let { continuation.resume(it.quotedText) }
                            ?: continuation.resumeWithException(FSFlutterException.Unknown)
                    }
                } else {
                    continuation.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * Returns the ApprovalListType used by sendApprovalRequest and getCabMembers.
     */
    private fun getListType(moduleType: ModuleType) =
        when (moduleType) {
            // For example, TICKETS maps to ApprovalListType.TICKETS; it is also the fallback in
            // the else branch.
            ModuleType.TICKETS -> ApprovalListType.TICKETS
            // CHANGES is the only input that yields a list type other than TICKETS; every other
            // ModuleType ends up as TICKETS.
            ModuleType.CHANGES -> ApprovalListType.CHANGES
            else -> ApprovalListType.TICKETS
        }
}
