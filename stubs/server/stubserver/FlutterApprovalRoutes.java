// Stand-in for the helpdesk server, for tests and the start command: the Dart side of the app's
// approval library channels (TelveVoFlutterAPI), answered from ApprovalStore in the library's
// codec: a reminder (resendApproval) and a cancel (cancelApproval) of an item's pending approvals,
// an approval request for a ticket or a change (sendApprovalMail), the account's CABs (getCabList),
// a CAB's members (getCabMembersList), the approval request template (getApprovalTemplate) and the
// current delegation of the user signed in on the device (getApprovalDelegation: Store.User.delegation, or none).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import approval4.ApprovalCabMember;
import approval4.ApprovalListType;
import approval4.ApprovalMode;
import approval4.ApprovalTemplateResult;
import approval4.ApprovalUser;
import approval4.CabList;
import approval4.CabListResult;
import approval4.CabMembersResult;
import approval4.ErrorType;
import approval4.PGModuleApproval;
import approval4.PGModuleApprovalResult;
import approval4.PGSendApprovalMailParam;
import approval4.PGSendApprovalMailResult;
import approval4.TelveVoDelegatee;
import approval4.TelveVoDelegation;
import approval4.TelveVoDelegationResult;
import approval4.TelveVoError;
import approval4.TelveVoTemplate;
import io.flutter.plugin.common.StandardMessageCodec;

final class FlutterApprovalRoutes {

    private static final String PREFIX = "dev.flutter.pigeon.rensavel.TelveVoFlutterAPI.";
    private static final String[] STATUS_NAMES = {"Requested", "Approved", "Rejected"};
    private static final Codec CODEC = new Codec();

    private FlutterApprovalRoutes() {
    }

    static boolean answer(Router.Call call, Store.Account account, String channel) throws IOException {
        if (channel == null || !channel.startsWith(PREFIX)) {
            return false;
        }
        Object result;
        List<?> args;
        synchronized (call.store()) {
            switch (channel.substring(PREFIX.length())) {
                case "resendApproval":
                case "cancelApproval":
                    args = (List<?>) CODEC.decodeMessage(ByteBuffer.wrap(call.requestBytes()));
                    result = pending(account, channel.endsWith("cancelApproval"), (Long) args.get(1), (ApprovalListType) args.get(2));
                    break;
                case "sendApprovalMail":
                    args = (List<?>) CODEC.decodeMessage(ByteBuffer.wrap(call.requestBytes()));
                    result = request(account, (ApprovalListType) args.get(0), (Long) args.get(1), (PGSendApprovalMailParam) args.get(2));
                    break;
                case "getCabList":
                    List<CabList> cabs = new ArrayList<>();
                    for (Store.Group cab : ApprovalStore.of(account).cabs) {
                        cabs.add(new CabList(cab.id, cab.name));
                    }
                    result = new CabListResult(cabs, null);
                    break;
                case "getCabMembersList":
                    args = (List<?>) CODEC.decodeMessage(ByteBuffer.wrap(call.requestBytes()));
                    result = members(account, (Long) args.get(2));
                    break;
                case "getApprovalTemplate":
                    result = new ApprovalTemplateResult(new TelveVoTemplate(ApprovalStore.of(account).template), null);
                    break;
                case "getApprovalDelegation":
                    result = new TelveVoDelegationResult(delegation(call.store().lastSession(account), account), null);
                    break;
                default:
                    return false;
            }
        }
        FlutterRoutes.reply(call, CODEC.encodeMessage(List.of(result)));
        return true;
    }

    /**
     * Reminds or cancels the item's pending approvals at the stage the app names (the store keeps
     * one stage, level 1, as the approvals route shows): a reminder stamps them, a cancel removes
     * them. The reply carries the last of them.
     */
    private static PGModuleApprovalResult pending(Store.Account account, boolean cancel, long moduleId, ApprovalListType listType) {
        ApprovalStore store = ApprovalStore.of(account);
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        ApprovalStore.Approval last = null;
        for (ApprovalStore.Approval approval : new ArrayList<>(store.approvals)) {
            if (approval.type.equals(type(listType)) && approval.approvableId == moduleId && approval.status == ApprovalStore.REQUESTED) {
                last = approval;
                if (cancel) {
                    store.approvals.remove(approval);
                } else {
                    approval.remindedAt = approval.updatedAt = now;
                }
            }
        }
        if (last == null) {
            return new PGModuleApprovalResult(null, new TelveVoError(ErrorType.APPLICATION, "No approval is pending."));
        }
        ChangeStore.Change change = last.change;
        if (cancel && change != null && store.approvals.stream().noneMatch(each -> each.change == change)) {
            change.approvalStatus = ChangeStore.NOT_REQUESTED;
        }
        Store.User requester = last.change != null ? last.change.requester : last.requester;
        return new PGModuleApprovalResult(new PGModuleApproval(last.id, last.status, STATUS_NAMES[last.status], last.updatedAt,
                last.remindedAt, 1L, "Everyone", null, user(requester), user(last.member)), null);
    }

    /** Asks each notified agent for the ticket's or the change's approval. */
    private static PGSendApprovalMailResult request(Store.Account account, ApprovalListType listType, long moduleId, PGSendApprovalMailParam param) {
        List<Store.User> approvers = new ArrayList<>();
        for (Object id : param.getNotifiedTo() == null ? List.of() : param.getNotifiedTo()) {
            Store.User user = account.user(((Number) id).longValue());
            if (user == null || !user.agent) {
                return new PGSendApprovalMailResult(new TelveVoError(ErrorType.APPLICATION, "Approvers must be agents."));
            }
            approvers.add(user);
        }
        ChangeStore.Change change = listType == ApprovalListType.CHANGES ? ChangeStore.of(account).find(moduleId) : null;
        TicketStore.Ticket ticket = null;
        for (TicketStore.Ticket each : listType == ApprovalListType.TICKETS ? TicketStore.of(account).tickets : List.<TicketStore.Ticket>of()) {
            ticket = each.id == moduleId ? each : ticket;
        }
        if (approvers.isEmpty() || change == null && ticket == null) {
            return new PGSendApprovalMailResult(new TelveVoError(ErrorType.APPLICATION, "Nothing to request approval for."));
        }
        for (Store.User approver : approvers) {
            if (change != null) {
                ApprovalStore.of(account).requestForChange(change, approver);
            } else {
                ApprovalStore.of(account).requestForTicket(ticket.id, ticket.subject, ticket.priority, account.user(ticket.requesterId), approver);
            }
        }
        return new PGSendApprovalMailResult(null);
    }

    private static CabMembersResult members(Store.Account account, long cabId) {
        for (Store.Group cab : ApprovalStore.of(account).cabs) {
            if (cab.id == cabId) {
                List<ApprovalCabMember> members = new ArrayList<>();
                for (Store.User member : cab.agents) {
                    members.add(new ApprovalCabMember(member.id, member.name, member.email));
                }
                return new CabMembersResult(members, null);
            }
        }
        return new CabMembersResult(null, new TelveVoError(ErrorType.APPLICATION, "No such CAB."));
    }

    private static TelveVoDelegation delegation(Store.Session session, Store.Account account) {
        Store.Delegation kept = session == null ? null : session.user.delegation;
        if (kept == null) {
            return null;
        }
        Store.User delegatee = kept.delegatee();
        return new TelveVoDelegation(kept.id(), session.user.id, account.id, delegatee.id, kept.notes(),
                kept.startDate(), kept.endDate(), new TelveVoDelegatee(delegatee.id, delegatee.name, delegatee.email));
    }

    private static String type(ApprovalListType listType) {
        return listType == ApprovalListType.CHANGES ? "Itil::Change" : "Helpdesk::Ticket";
    }

    private static ApprovalUser user(Store.User user) {
        return new ApprovalUser(user.id, user.name, null);
    }

    /** The Dart end of ApprovalPigeonCodec: reads the arguments' tags, writes the results' tags. */
    private static final class Codec extends StandardMessageCodec {

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type & 0xff) {
                case 154:
                    return ApprovalListType.Companion.fromRaw(((Number) readValue(buffer)).intValue());
                case 155:
                    return ApprovalMode.Companion.fromRaw(((Number) readValue(buffer)).intValue());
                case 156:
                    return PGSendApprovalMailParam.Companion.fromList((List<Object>) readValue(buffer));
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            int tag;
            Object content;
            if (value instanceof ErrorType) {
                tag = 129;
                content = ((ErrorType) value).getRaw();
            } else if (value instanceof TelveVoError) {
                tag = 130;
                content = ((TelveVoError) value).toList();
            } else if (value instanceof PGModuleApprovalResult) {
                tag = 132;
                content = ((PGModuleApprovalResult) value).toList();
            } else if (value instanceof PGModuleApproval) {
                tag = 133;
                content = ((PGModuleApproval) value).toList();
            } else if (value instanceof PGSendApprovalMailResult) {
                tag = 134;
                content = ((PGSendApprovalMailResult) value).toList();
            } else if (value instanceof TelveVoDelegationResult) {
                tag = 135;
                content = ((TelveVoDelegationResult) value).toList();
            } else if (value instanceof TelveVoDelegation) {
                tag = 136;
                content = ((TelveVoDelegation) value).toList();
            } else if (value instanceof TelveVoDelegatee) {
                tag = 137;
                content = ((TelveVoDelegatee) value).toList();
            } else if (value instanceof CabListResult) {
                tag = 138;
                content = java.util.Arrays.asList(((CabListResult) value).getCabs(), ((CabListResult) value).getError());
            } else if (value instanceof CabList) {
                tag = 139;
                content = ((CabList) value).asList();
            } else if (value instanceof CabMembersResult) {
                tag = 140;
                content = java.util.Arrays.asList(((CabMembersResult) value).getMembers(), ((CabMembersResult) value).getError());
            } else if (value instanceof ApprovalCabMember) {
                ApprovalCabMember member = (ApprovalCabMember) value;
                tag = 141;
                content = java.util.Arrays.asList(member.getId(), member.getName(), member.getEmail());
            } else if (value instanceof ApprovalTemplateResult) {
                tag = 142;
                content = ((ApprovalTemplateResult) value).asList();
            } else if (value instanceof TelveVoTemplate) {
                tag = 143;
                content = ((TelveVoTemplate) value).toList();
            } else if (value instanceof ApprovalUser) {
                tag = 144;
                content = ((ApprovalUser) value).asList();
            } else {
                super.writeValue(stream, value);
                return;
            }
            stream.write(tag);
            writeValue(stream, content);
        }
    }
}
