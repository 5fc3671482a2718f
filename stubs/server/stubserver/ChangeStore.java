// Stand-in for the helpdesk server, for tests and the start command: the changes of an account.
// A change's id is also its display id (CHN-id).
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ChangeStore {

    public static final int OPEN = 1;
    public static final int CLOSED = 6;
    static final String[] STATUSES = {"", "Open", "Planning", "Awaiting Approval", "Pending Release", "Pending Review", "Closed"};
    static final String[] PRIORITIES = {"", "Low", "Medium", "High", "Urgent"};
    static final String[] IMPACTS = {"", "Low", "Medium", "High"};
    static final String[] TYPES = {"", "Minor", "Standard", "Major", "Emergency"};
    static final int NOT_REQUESTED = 4;

    private static final Map<Store.Account, ChangeStore> ALL = new WeakHashMap<>();

    final List<Change> changes = new ArrayList<>();
    final List<Window> windows = new ArrayList<>();
    /** Blackout windows: periods in which no change is to be planned. */
    final List<Window> blackouts = new ArrayList<>();
    /** The change form templates that agents may pick, numbered from 1. */
    final List<Template> templates = new ArrayList<>();
    /** The change form's business rules, as the server sends them. */
    public final List<Map<String, Object>> businessRules = new ArrayList<>();
    private long nextId = 1;
    /** Whether the account's change types follow a life cycle (then the app moves a change through its states, not a close). */
    public boolean lifeCycle = true;
    /** The criteria (by name, e.g. approval_status) that a change must meet to enter a status, by status. */
    public final Map<Integer, List<String>> entryCriteria = new LinkedHashMap<>();

    public static synchronized ChangeStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new ChangeStore());
    }

    public synchronized Change add(String subject, Store.User requester, Store.User agent) {
        Change change = new Change();
        change.id = nextId++;
        change.subject = subject;
        change.requester = requester;
        change.agent = agent;
        change.createdAt = change.updatedAt = Instant.now().toString();
        changes.add(change);
        return change;
    }

    /** A maintenance window, with its start and end as ISO instants. */
    public synchronized Window addWindow(String name, String startTime, String endTime) {
        Window window = new Window();
        window.id = windows.size() + 1;
        window.name = name;
        window.startTime = startTime;
        window.endTime = endTime;
        windows.add(window);
        return window;
    }

    /** A blackout window, with its start and end as ISO instants. */
    public synchronized Window addBlackoutWindow(String name, String startTime, String endTime) {
        Window window = new Window();
        window.id = blackouts.size() + 1;
        window.name = name;
        window.startTime = startTime;
        window.endTime = endTime;
        blackouts.add(window);
        return window;
    }

    /** A change form template that fills in the subject. */
    public synchronized Template addTemplate(String name, String subject) {
        Template template = new Template(templates.size() + 1, name, subject);
        templates.add(template);
        return template;
    }

    public synchronized Change find(long id) {
        for (Change change : changes) {
            if (change.id == id) {
                return change;
            }
        }
        return null;
    }

    public static final class Change {
        public long id;
        public String subject;
        public String descriptionHtml = "";
        public int status = OPEN;
        public int priority = 1;
        public int impact = 1;
        public int risk = 1;
        public int changeType = 1;
        public int approvalStatus = NOT_REQUESTED;
        public Store.User requester;
        public Store.User agent;
        public Store.Group group;
        public String plannedStartDate;
        public String plannedEndDate;
        public String createdAt;
        public String updatedAt;
        public boolean deleted;
        public long workspaceId = 1;
        public final Map<String, String> custom = new LinkedHashMap<>();
        public final Map<String, String> plans = new LinkedHashMap<>();
        public Window window;
        /** Ids of the uploaded files that the change holds. */
        public final List<Long> attachmentIds = new ArrayList<>();

        void touch() {
            updatedAt = Instant.now().toString();
        }
    }

    public record Template(long id, String name, String subject) {
    }

    public static final class Window {
        public long id;
        public String name;
        public String startTime;
        public String endTime;
    }
}
