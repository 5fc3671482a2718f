// Stand-in for the helpdesk server, for tests and the start command: one account's tickets, their
// conversations, watchers and attachments, and the requester details that the contact pages keep
// (job title, phone, deactivation).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class TicketStore {

    public static final int OPEN = 2;
    public static final int PENDING = 3;
    public static final int RESOLVED = 4;
    public static final int CLOSED = 5;
    static final Map<Integer, String> STATUS_NAMES = Map.of(OPEN, "Open", PENDING, "Pending", RESOLVED, "Resolved", CLOSED, "Closed");

    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Conversation> conversations = new ArrayList<>();
    public final List<TimeEntry> timeEntries = new ArrayList<>();
    /** Notes kept on a ticket or a change (its notes tab), apart from the ticket's conversations. */
    public final List<ModuleNote> notes = new ArrayList<>();
    /** Ticket views that agents saved, with their conditions. */
    public final List<SavedFilter> filters = new ArrayList<>();
    /** Form fields (by name, e.g. "responder_id") that must hold a value before a ticket can be closed. */
    public final Set<String> requiredForClosure = new LinkedHashSet<>();
    /** Canned responses that agents insert into replies, each in a folder. */
    public final List<CannedResponse> cannedResponses = new ArrayList<>();
    /** Names of the ticket form templates that agents may pick. */
    public final List<String> templates = new ArrayList<>();
    /** The ticket form's business rules, as the server sends them (user_type and form_type name the form they are for). */
    public final List<Map<String, Object>> businessRules = new ArrayList<>();
    /** Scenario automations: named sets of actions that an agent runs on a ticket in one go. */
    public final List<Scenario> scenarios = new ArrayList<>();
    /** Custom time entry fields that are plain dropdowns (no blank choice): each name with its choices. */
    public final Map<String, List<String>> timeSheetDropdowns = new LinkedHashMap<>();
    final Map<Long, Attachment> attachments = new LinkedHashMap<>();
    final Map<Long, Profile> profiles = new LinkedHashMap<>();
    private static final Map<Store.Account, TicketStore> ALL = new WeakHashMap<>();
    private long nextDisplayId = 1;
    private long nextId = 1;

    public static synchronized TicketStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new TicketStore());
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** A ticket raised by the requester, open and unassigned, due in three days. */
    public synchronized Ticket addTicket(Store.User requester, String subject, String description) {
        Ticket ticket = new Ticket(nextDisplayId++, requester.id, subject, description);
        tickets.add(ticket);
        return ticket;
    }

    /** A reply (public) or a note (private) on a ticket, written by the user. */
    public synchronized Conversation addConversation(Ticket ticket, Store.User user, String body, boolean isPrivate) {
        Conversation conversation = new Conversation(newId(), ticket.id, user.id, body, isPrivate);
        conversation.incoming = !user.agent;
        conversations.add(conversation);
        ticket.updatedAt = conversation.createdAt;
        return conversation;
    }

    /** A note on the notes tab of a module's item ("tickets" or "changes"), written by the user. */
    public synchronized ModuleNote addNote(String module, long moduleId, Store.User user, String body) {
        ModuleNote note = new ModuleNote(newId(), module, moduleId, user == null ? null : user.id);
        note.body = body;
        notes.add(note);
        return note;
    }

    /** A file of the ticket's description, kept among the account's attachments so that its download link works. */
    public synchronized void attach(Ticket ticket, String name, byte[] content) {
        Attachment attachment = new Attachment(newId(), name, "text/plain", content);
        attachments.put(attachment.id, attachment);
        ticket.attachmentIds.add(attachment.id);
    }

    /** Time the agent logged on a ticket, with no timer running. */
    public synchronized TimeEntry addTimeEntry(Ticket ticket, Store.User agent, long seconds) {
        TimeEntry entry = new TimeEntry(newId(), ticket.id, agent.id);
        entry.seconds = seconds;
        timeEntries.add(entry);
        return entry;
    }

    public synchronized Ticket ticket(long id) {
        for (Ticket ticket : tickets) {
            if (ticket.id == id) {
                return ticket;
            }
        }
        return null;
    }

    public synchronized CannedResponse addCannedResponse(String folder, String title, String contentHtml) {
        CannedResponse response = new CannedResponse(newId(), folder, title, contentHtml);
        cannedResponses.add(response);
        return response;
    }

    /** A scenario of the workspace whose actions set the ticket's fields, as the properties form sends them (e.g. {"priority": 4}). */
    public synchronized Scenario addScenario(String name, String description, Long workspaceId, JsonObject actions) {
        Scenario scenario = new Scenario(newId(), name, description, workspaceId, actions);
        scenarios.add(scenario);
        return scenario;
    }

    public synchronized SavedFilter addFilter(Store.User owner, String name, JsonArray conditions) {
        SavedFilter filter = new SavedFilter(String.valueOf(newId()), owner.id);
        filter.name = name;
        filter.conditions = conditions;
        filters.add(filter);
        return filter;
    }

    public synchronized Profile profile(Store.User user) {
        return profiles.computeIfAbsent(user.id, id -> new Profile());
    }

    synchronized long newId() {
        return nextId++;
    }

    public static final class Ticket {
        public final long id;
        public String subject;
        public String description;
        public int status = OPEN;
        public int priority = 1;
        public int urgency = 1;
        public int impact = 1;
        public int source = 2;
        public String type = "Incident";
        public long requesterId;
        public Long responderId;
        public Long groupId;
        public Long workspaceId = 1L;
        public String category;
        public final String createdAt = now();
        public String updatedAt = createdAt;
        public String dueBy = Instant.now().plus(3, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        public String frDueBy = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        public String closedAt;
        public boolean deleted;
        public boolean spam;
        public boolean archived;
        public Long parentId;
        public String summary;
        public String resolutionNotes;
        /** Who wrote the resolution notes, whom their tab names. */
        public Store.User resolutionNotesBy;
        /** The language its subject and conversations are written in, which the stand-in's Freddy detects. */
        public String language = "en";
        public final List<String> ccEmails = new ArrayList<>();
        public final Map<String, Object> customFields = new LinkedHashMap<>();
        public final Set<Long> watchers = new LinkedHashSet<>();
        /** The changes the ticket is associated with: change id to relation ("change" initiates it, "change_cause" was caused by it). */
        public final Map<Long, String> changes = new LinkedHashMap<>();
        public final List<Long> attachmentIds = new ArrayList<>();
        /** A service request's requested items: catalog items with their quantities. */
        public final List<CatalogStore.Line> requestedItems = new ArrayList<>();
        /** The last part of the ticket's public link (/public/tickets/TOKEN), which needs no sign-in to read. */
        public final String publicToken = UUID.randomUUID().toString().replace("-", "");

        Ticket(long id, long requesterId, String subject, String description) {
            this.id = id;
            this.requesterId = requesterId;
            this.subject = subject;
            this.description = description;
        }

        public String humanDisplayId() {
            return ("Service Request".equals(type) ? "SR-" : "INC-") + id;
        }

        public boolean unresolved() {
            return status != RESOLVED && status != CLOSED;
        }

        void setStatus(int status) {
            this.status = status;
            closedAt = unresolved() ? null : now();
            updatedAt = now();
        }
    }

    public static final class Conversation {
        public final long id;
        public final long ticketId;
        public final long userId;
        public String body;
        public final boolean isPrivate;
        public boolean incoming;
        /** 0 reply by mail, 2 note, 8 forward, as the conversation list reads them. */
        public int source;
        /** The conversation that this forward passes on; null for a forward of the ticket. */
        public Long forwardOf;
        public final String createdAt = now();
        public String updatedAt = createdAt;
        public final List<String> toEmails = new ArrayList<>();
        public final List<String> ccEmails = new ArrayList<>();
        public final List<String> bccEmails = new ArrayList<>();
        public final List<Long> attachmentIds = new ArrayList<>();

        Conversation(long id, long ticketId, long userId, String body, boolean isPrivate) {
            this.id = id;
            this.ticketId = ticketId;
            this.userId = userId;
            this.body = body;
            this.isPrivate = isPrivate;
            this.source = isPrivate ? 2 : 0;
        }
    }

    public static final class ModuleNote {
        public final long id;
        public final String module;
        public final long moduleId;
        public final Long userId;
        public String body;
        public final List<String> notifyEmails = new ArrayList<>();
        public final List<Long> attachmentIds = new ArrayList<>();
        public final String createdAt = now();
        public String updatedAt = createdAt;

        ModuleNote(long id, String module, long moduleId, Long userId) {
            this.id = id;
            this.module = module;
            this.moduleId = moduleId;
            this.userId = userId;
        }
    }

    /** Time an agent logged on a ticket; a running timer adds the time since it started. */
    public static final class TimeEntry {
        public final long id;
        public final long ticketId;
        public long agentId;
        public long seconds;
        public Instant timerStartedAt;
        public boolean billable = true;
        public String note;
        public String executedAt = now();
        public final Map<String, Object> customFields = new LinkedHashMap<>();
        final String createdAt = now();
        String updatedAt = createdAt;

        TimeEntry(long id, long ticketId, long agentId) {
            this.id = id;
            this.ticketId = ticketId;
            this.agentId = agentId;
        }

        /** Starts or stops the timer, keeping the time it ran. */
        void toggleTimer() {
            if (timerStartedAt == null) {
                timerStartedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS);
            } else {
                seconds += Instant.now().getEpochSecond() - timerStartedAt.getEpochSecond();
                timerStartedAt = null;
            }
        }
    }

    /** Conditions as the filter form sends them: [{"condition":"priority","operator":"is_in","value":"3,4"}]. */
    public static final class SavedFilter {
        public final String id;
        public final long ownerId;
        public String name;
        public JsonArray conditions;

        SavedFilter(String id, long ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    public record Scenario(long id, String name, String description, Long workspaceId, JsonObject actions) {
    }

    public record CannedResponse(long id, String folder, String title, String contentHtml) {
    }

    static final class Attachment {
        final long id;
        final String name;
        final String contentType;
        final byte[] content;
        final String createdAt = now();
        Long sharedWith;

        Attachment(long id, String name, String contentType, byte[] content) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** What the contact pages keep of a requester beyond the user itself. */
    public static final class Profile {
        public String jobTitle;
        public String phone;
        public String description;
        /** Has signed in at least once; a contact added by an agent has not. */
        public boolean verified = true;
        public boolean deactivated;
        public final String createdAt = now();
        /** Values of the user form's custom fields, by field name, as the server stores them. */
        public final Map<String, String> customFields = new LinkedHashMap<>();
    }
}
