// Stand-in for the helpdesk server, for tests and the start command: the approvals of an account,
// each asked of one member for a ticket (a summary of it) or for a change of ChangeStore, and the
// account's CABs (change advisory boards: named sets of agents asked for a change's approval) and
// its approval request template.
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ApprovalStore {

    public static final int REQUESTED = 0;
    public static final int APPROVED = 1;
    public static final int REJECTED = 2;

    private static final Map<Store.Account, ApprovalStore> ALL = new WeakHashMap<>();

    final List<Approval> approvals = new ArrayList<>();
    final List<Store.Group> cabs = new ArrayList<>();
    /** The account's approval request template (HTML), which a new request's description starts from. */
    public String template = "";
    private long nextId = 1;

    public static synchronized ApprovalStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new ApprovalStore());
    }

    public synchronized Approval requestForTicket(long ticketId, String subject, int priority, Store.User requester, Store.User approver) {
        Approval approval = add("Helpdesk::Ticket", ticketId, approver);
        approval.subject = subject;
        approval.priority = priority;
        approval.requester = requester;
        return approval;
    }

    public synchronized Approval requestForChange(ChangeStore.Change change, Store.User approver) {
        Approval approval = add("Itil::Change", change.id, approver);
        approval.change = change;
        change.approvalStatus = REQUESTED;
        return approval;
    }

    public synchronized Store.Group addCab(String name, Store.User... members) {
        Store.Group cab = new Store.Group(nextId++, name, List.of(members));
        cabs.add(cab);
        return cab;
    }

    /** A file of the request, kept among the account's attachments so that its download link works. */
    public synchronized void attach(Store.Account account, Approval approval, String name, byte[] content) {
        TicketStore store = TicketStore.of(account);
        TicketStore.Attachment attachment = new TicketStore.Attachment(store.newId(), name, "text/plain", content);
        store.attachments.put(attachment.id, attachment);
        approval.attachmentIds.add(attachment.id);
    }

    private Approval add(String type, long approvableId, Store.User approver) {
        Approval approval = new Approval();
        approval.id = nextId++;
        approval.token = StubServer.store().newToken();
        approval.type = type;
        approval.approvableId = approvableId;
        approval.member = approver;
        approval.createdAt = approval.updatedAt = Instant.now().toString();
        approvals.add(approval);
        return approval;
    }

    public static final class Approval {
        public long id;
        public String token;
        public String type;
        public long approvableId;
        public String subject;
        public int priority = 1;
        public Store.User requester;
        public ChangeStore.Change change;
        public Store.User member;
        public int status = REQUESTED;
        public String remark;
        public String createdAt;
        public String updatedAt;
        /** When the member was last reminded of it. */
        public String remindedAt;
        final List<Long> attachmentIds = new ArrayList<>();

        boolean isChange() {
            return change != null;
        }
    }
}
