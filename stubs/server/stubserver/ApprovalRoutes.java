// Stand-in for the helpdesk server, for tests and the start command: the approval routes of the
// app's ktor client (list, detail by token, the approvals of a ticket or change, approve or reject
// with a remark). Keys are the camelCase names of the app's kotlinx models.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ApprovalRoutes {

    private static final int PER_PAGE = 30;

    private ApprovalRoutes() {
    }

    static void register(Router router) {
        // View my approvals list
        router.get("/public/approvals.json", ApprovalRoutes::list);
        // Approval detail
        router.get("/public/approvals/token.json", ApprovalRoutes::detail);
        // Approvals of a ticket or change (detail, change approvals)
        router.get("/api/_/{module}/{id}/approvals", ApprovalRoutes::moduleApprovals);
        // Approve or reject a request
        router.put("/api/_/approvals/{id}", ApprovalRoutes::update);
    }

    private static void list(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        List<String> types = call.queries("types[]");
        List<ApprovalStore.Approval> mine = new ArrayList<>();
        for (ApprovalStore.Approval approval : ApprovalStore.of(session.account).approvals) {
            boolean typeAsked = types.isEmpty() || types.contains(approval.isChange() ? "itil_changes" : "tickets");
            if (approval.member == session.user && approval.status == ApprovalStore.REQUESTED && typeAsked) {
                mine.add(0, approval);
            }
        }
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        List<Object> approvals = new ArrayList<>();
        List<Object> tickets = new ArrayList<>();
        List<Object> changes = new ArrayList<>();
        for (ApprovalStore.Approval approval : mine.subList(Math.min(mine.size(), (page - 1) * PER_PAGE), Math.min(mine.size(), page * PER_PAGE))) {
            approvals.add(obj("approval", obj("id", approval.id, "approvableId", approval.approvableId, "approvableType", approval.type,
                    "createdAt", approval.createdAt, "updatedAt", approval.updatedAt, "approvalJwtToken", approval.token,
                    "member", person(approval.member))));
            (approval.isChange() ? changes : tickets).add(obj(approval.isChange() ? "change" : "ticket", obj(
                    "id", approval.approvableId, "subject", subject(approval), "displayId", approval.approvableId,
                    "priority", approval.isChange() ? approval.change.priority : approval.priority,
                    "humanDisplayId", humanId(approval), "requester", person(requester(approval)))));
        }
        call.reply(200, obj("approvals", approvals, "approvableTickets", tickets, "approvableItilChanges", changes));
    }

    private static void detail(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        ApprovalStore.Approval approval = null;
        for (ApprovalStore.Approval each : ApprovalStore.of(session.account).approvals) {
            if (each.token.equals(call.query("value"))) {
                approval = each;
            }
        }
        if (approval == null) {
            // The approval detail's refusal carries its reason.
            call.reply(404, obj("failure", true, "reason", "This approval request no longer exists"));
            return;
        }
        ChangeStore.Change change = approval.change;
        List<Object> fields = new ArrayList<>(List.of(
                field("default_subject", "Subject", subject(approval), null, 1),
                field("default_requester", "Requester", requester(approval).name, null, 2),
                field("default_priority", "Priority", ChangeStore.PRIORITIES[change != null ? change.priority : approval.priority], null, 3)));
        List<Object> planning = new ArrayList<>();
        if (change != null) {
            fields.add(field("default_description", "Description", change.descriptionHtml, change.descriptionHtml, 4));
            fields.add(field("default_planned_start_date", "Planned start date", change.plannedStartDate, null, 5));
            fields.add(field("default_planned_end_date", "Planned end date", change.plannedEndDate, null, 6));
            long id = 1;
            for (Map.Entry<String, String> plan : change.plans.entrySet()) {
                planning.add(obj("id", id++, "name", plan.getKey(), "label", plan.getKey(), "description", plan.getValue(), "attachments", List.of()));
            }
        }
        call.reply(200, obj("approval", obj(
                "id", approval.id,
                "accountId", session.account.id,
                "approvable", obj("defaultFields", fields, "customFields", List.of(), "requester", person(requester(approval)),
                        "attachments", attachments(session, approval), "displayId", approval.approvableId, "humanDisplayId", humanId(approval),
                        "serviceRequestedItems", List.of(), "planningFields", planning, "showAttachments", !approval.attachmentIds.isEmpty()),
                "approvableId", approval.approvableId,
                "approvableType", approval.type,
                "approvalStatus", approval.status,
                "approvalType", 1,
                "createdAt", approval.createdAt,
                "levelId", 1,
                "memberId", approval.member.id,
                "token", approval.token,
                "updatedAt", approval.updatedAt,
                "userId", requester(approval).id)));
    }

    private static void moduleApprovals(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        String type = "changes".equals(call.param("module")) ? "Itil::Change" : "tickets".equals(call.param("module")) ? "Helpdesk::Ticket" : null;
        List<Object> approvals = new ArrayList<>();
        for (ApprovalStore.Approval approval : ApprovalStore.of(session.account).approvals) {
            if (approval.type.equals(type) && String.valueOf(approval.approvableId).equals(call.param("id"))) {
                List<Object> remarks = approval.remark == null ? List.of()
                        : List.of(obj("data", approval.remark, "status", approval.status, "updatedAt", approval.updatedAt));
                approvals.add(obj("id", approval.id, "status", obj("id", approval.status, "name", STATUS_NAMES[approval.status]),
                        "member", person(approval.member), "user", person(requester(approval)), "levelId", 1,
                        "type", obj("id", 1, "name", "Everyone"), "remark", remarks, "memberId", approval.member.id,
                        "userId", requester(approval).id, "updatedAt", approval.updatedAt));
            }
        }
        if (type == null || type.equals("Itil::Change") && ChangeStore.of(session.account).find(parse(call.param("id"))) == null) {
            ChangeRoutes.notFound(call, "change");
            return;
        }
        call.reply(200, obj("approvals", approvals, "meta", obj("approvalType", 1, "triggerableLevel", 1)));
    }

    private static void update(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        ApprovalStore.Approval approval = null;
        for (ApprovalStore.Approval each : ApprovalStore.of(session.account).approvals) {
            if (String.valueOf(each.id).equals(call.param("id"))) {
                approval = each;
            }
        }
        if (approval == null) {
            ChangeRoutes.notFound(call, "approval");
            return;
        }
        JsonObject body = call.json();
        int status = body.has("status") ? body.get("status").getAsInt() : -1;
        if (approval.member != session.user || approval.status != ApprovalStore.REQUESTED
                || status != ApprovalStore.APPROVED && status != ApprovalStore.REJECTED) {
            call.reply(400, obj("code", "invalid_value", "message", "This approval can't be answered."));
            return;
        }
        approval.status = status;
        approval.remark = body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString() : null;
        approval.updatedAt = Instant.now().toString();
        if (approval.change != null) {
            approval.change.approvalStatus = status;
            approval.change.touch();
        }
        call.reply(200, obj("approval", obj("id", approval.id, "status", status)));
    }

    private static final String[] STATUS_NAMES = {"Requested", "Approved", "Rejected"};

    private static Map<String, Object> field(String type, String label, Object value, String html, int position) {
        return obj("type", type, "label", label, "value", value, "descriptionHtml", html, "position", position);
    }

    private static String subject(ApprovalStore.Approval approval) {
        return approval.isChange() ? approval.change.subject : approval.subject;
    }

    private static Store.User requester(ApprovalStore.Approval approval) {
        return approval.isChange() ? approval.change.requester : approval.requester;
    }

    private static String humanId(ApprovalStore.Approval approval) {
        return (approval.isChange() ? "CHN-" : "SR-") + approval.approvableId;
    }

    private static List<Object> attachments(Store.Session session, ApprovalStore.Approval approval) {
        List<Object> attachments = new ArrayList<>();
        for (Long id : approval.attachmentIds) {
            TicketStore.Attachment attachment = TicketStore.of(session.account).attachments.get(id);
            attachments.add(obj("id", id, "contentContentType", attachment.contentType, "contentFileName", attachment.name,
                    "contentFileSize", attachment.content.length));
        }
        return attachments;
    }

    static Map<String, Object> person(Store.User user) {
        return user == null ? null : obj("id", user.id, "name", user.name, "email", user.email, "avatarUrl", null);
    }

    private static long parse(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
