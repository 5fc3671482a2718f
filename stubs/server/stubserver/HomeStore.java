// Stand-in for the helpdesk server, for tests and the start command: one account's notification
// inbox (what the Iris service keeps for each user), its announcements and its monitoring alerts.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class HomeStore {

    public final List<Notification> notifications = new ArrayList<>();
    public final List<Announcement> announcements = new ArrayList<>();
    public final List<Map<String, Object>> alerts = new ArrayList<>();
    private static final Map<Store.Account, HomeStore> ALL = new WeakHashMap<>();
    private long nextId = 1;

    public static synchronized HomeStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new HomeStore());
    }

    /** Tells the user what the actor did to a ticket, e.g. type "ticket_assigned_to_agent". */
    public synchronized Notification notify(Store.User user, Store.User actor, String type, TicketStore.Ticket ticket) {
        Notification notification = new Notification(nextId++, user.id, actor, type, ticket);
        notifications.add(notification);
        return notification;
    }

    public synchronized Announcement addAnnouncement(String title, String bodyHtml) {
        Announcement announcement = new Announcement(nextId++, title, bodyHtml);
        announcements.add(announcement);
        return announcement;
    }

    /** An alert of the monitoring service, e.g. severity "critical", state "open". */
    public synchronized Map<String, Object> addAlert(String subject, String severity, String state, String resource) {
        Map<String, Object> alert = Router.obj("id", String.valueOf(nextId++), "subject", subject,
                "message", subject, "severity", severity, "state", state, "resource", resource,
                "created_at", TicketStore.now(), "updated_at", TicketStore.now(), "occurrence_time", TicketStore.now());
        alerts.add(alert);
        return alert;
    }

    public static final class Notification {
        public final long id;
        public final long userId;
        final String actorName;
        final long actorId;
        public final String type;
        final String object;
        final String subject;
        final String groupName;
        final String createdAt = TicketStore.now();
        public String readAt;
        /** When the inbox first listed it (the unseen count goes down). */
        String seenAt;

        Notification(long id, long userId, Store.User actor, String type, TicketStore.Ticket ticket) {
            this.id = id;
            this.userId = userId;
            this.actorName = actor.name;
            this.actorId = actor.id;
            this.type = type;
            this.object = ticket.humanDisplayId();
            this.subject = ticket.subject;
            this.groupName = "";
        }
    }

    public static final class Announcement {
        public final long id;
        public String title;
        public String bodyHtml;
        public String state = "active";
        final String createdAt = TicketStore.now();
        /** Ids of the users who opened it. */
        public final Set<Long> readBy = new HashSet<>();

        Announcement(long id, String title, String bodyHtml) {
            this.id = id;
            this.title = title;
            this.bodyHtml = bodyHtml;
        }
    }
}
