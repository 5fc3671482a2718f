/*
 * Checks the Ktor request builders in ApprovalsRemoteUtil by building each request's URL and
 * reading its path, query parameters, method and body. There are no network calls. Each assertion
 * fixes a path, a parameter or the body object for one builder input.
 */
package talnero.libraries.approval.lib.data.datasource.remote.helper

import io.ktor.http.HttpMethod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talnero.libraries.approval.lib.data.datasource.remote.model.request.UpdateApprovalRequestParam
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus

/** The requests that the approval jobs send: list, detail by token, per-module approvals, decision. */
@RunWith(RobolectricTestRunner::class)
class ApprovalsRemoteUtilTest {

    @Test
    fun listAndTokenRequestsCarryTheirQuery() {
        // Page 3 goes into the "page" query parameter as "3". "types[]" is repeated, once per
        // module, in the order shown.
        val list = ApprovalsRemoteUtil.getApprovalListRequestBuilder(3).url.build()
        assertEquals("/public/approvals.json", list.encodedPath)
        assertEquals(listOf("tickets", "itil_changes"), list.parameters.getAll("types[]"))
        assertEquals("3", list.parameters["page"])

        // The token "a/b c", which contains a slash and a space, reads back unchanged from the
        // parameters. This shows it travels as a query value rather than as part of the path.
        val detail = ApprovalsRemoteUtil.getApprovalDetailRequestBuilder("a/b c").url.build()
        assertEquals("/public/approvals/token.json", detail.encodedPath)
        assertEquals("a/b c", detail.parameters["value"])
        assertEquals("true", detail.parameters["do_not_redirect_to_approvable"])
    }

    @Test
    fun approvalsPathFollowsTheModuleAndDecisionSendsStatusValue() {
        // The module type picks the path segment: MODULE_TYPE_TICKET gives "tickets" and
        // MODULE_TYPE_CHANGE gives "changes", with the id placed after it.
        assertEquals("/api/_/tickets/42/approvals", ApprovalsRemoteUtil
            .getApprovalDetailApprovalsRequestBuilder(42, ApprovalModuleType.MODULE_TYPE_TICKET).url.build().encodedPath)
        assertEquals("/api/_/changes/7/approvals", ApprovalsRemoteUtil
            .getApprovalDetailApprovalsRequestBuilder(7, ApprovalModuleType.MODULE_TYPE_CHANGE).url.build().encodedPath)

        // The decision is a PUT to the approval's own path. REJECTED becomes status 2L in the
        // body, and the null comment stays null.
        val update = ApprovalsRemoteUtil.updateApprovalRequestBuilder(9, UpdateApprovalStatus.REJECTED, null)
        assertEquals(HttpMethod.Put, update.method)
        assertEquals("/api/_/approvals/9", update.url.build().encodedPath)
        assertEquals(UpdateApprovalRequestParam(2L, null), update.body)
    }
}
