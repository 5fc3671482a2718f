// Stand-in for the helpdesk server, for tests and the start command: the routes the home screen
// reaches besides the ticket list (the notification inbox of the Iris service at /iris, the
// announcements, the monitoring alerts, the global search) and the shared attachment upload.
// Legacy and Iris replies use snake_case keys; the attachment routes the kotlinx camelCase ones.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Router router) {
        // Notification inbox: list, mark some read, mark all read.
        router.get("/iris/notifications", HomeRoutes::notifications);
        router.post("/iris/notifications/read", HomeRoutes::markRead);
        router.put("/iris/notifications/read/all", HomeRoutes::markAllRead);
        // Announcements: list (active or unread) and detail.
        router.get("/api/_/announcements", HomeRoutes::announcements);
        router.get("/api/_/announcements/{id}", HomeRoutes::announcement);
        // Monitoring alerts.
        router.get("/api/_/ams/alerts", HomeRoutes::alerts);
        // Global search of tickets, archived tickets and requesters.
        router.get("/search/home", HomeRoutes::search);
        // Attachments: upload, share, delete, link.
        router.post("/api/_/attachments", HomeRoutes::upload);
        router.put("/api/_/attachments/{id}", call -> withAttachment(call, attachment -> {
            attachment.sharedWith = TicketRoutes.longOf(call.json().get("sharedAttachableId"));
            call.reply(200, obj());
        }));
        router.delete("/api/_/attachments/{id}", call -> withAttachment(call, attachment -> {
            TicketStore.of(call.account()).attachments.remove(attachment.id);
            call.reply(200, obj());
        }));
        router.get("/helpdesk/attachments/{id}", call -> withAttachment(call, attachment ->
                call.reply(200, obj("url", "https://" + call.account().domain + "/helpdesk/attachments/" + attachment.id + "/" + attachment.name))));
    }

    /** The session whose Iris token the jwt header carries, or null after replying 401. */
    private static Store.Session irisSession(Router.Call call) throws IOException {
        Store.Session session = call.store().session(call.header("jwt"));
        if (session == null || session.account != call.account()) {
            call.reply(401, obj("message", "Invalid token"));
            return null;
        }
        return session;
    }

    /** The user's notifications, newest first, 50 a page after the page cursor, optionally by read state. */
    private static void notifications(Router.Call call) throws IOException {
        Store.Session session = irisSession(call);
        if (session == null) {
            return;
        }
        int results = call.query("results") == null ? 50 : Integer.parseInt(call.query("results"));
        long before = call.query("page") == null || call.query("page").isBlank() ? Long.MAX_VALUE : Long.parseLong(call.query("page"));
        List<HomeStore.Notification> mine = new ArrayList<>();
        long unread = 0;
        for (HomeStore.Notification notification : HomeStore.of(session.account).notifications) {
            if (notification.userId == session.user.id) {
                unread += notification.readAt == null ? 1 : 0;
                if (notification.id < before && (call.query("read") == null
                        || Boolean.parseBoolean(call.query("read")) == (notification.readAt != null))) {
                    mine.add(0, notification);
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (HomeStore.Notification notification : mine.subList(0, Math.min(results, mine.size()))) {
            String extra = Router.GSON.toJson(obj("actor_id", String.valueOf(notification.actorId), "subject", notification.subject,
                    "title", notification.subject, "ticket_display_id", notification.object, "display_id", notification.object,
                    "group_name", "", "created_at", notification.createdAt, "updated_at", notification.createdAt));
            list.add(obj("id", String.valueOf(notification.id), "actor", notification.actorName, "action", notification.type,
                    "object", notification.object, "extra", extra, "notification_type", notification.type, "custom", "{}",
                    "created_at", notification.createdAt, "account_id", String.valueOf(session.account.id),
                    "read_at", notification.readAt, "seen_at", notification.createdAt));
        }
        String nextPage = mine.size() > results ? String.valueOf(mine.get(results - 1).id) : "";
        call.reply(200, obj("notifications", list, "next_page", nextPage, "unseen", "0", "unread", String.valueOf(unread)));
    }

    /** Marks the listed notifications of the user read: [{"read":true,"id":12}]. */
    private static void markRead(Router.Call call) throws IOException {
        Store.Session session = irisSession(call);
        if (session == null) {
            return;
        }
        for (JsonElement each : JsonParser.parseString(call.body()).getAsJsonArray()) {
            long id = each.getAsJsonObject().get("id").getAsLong();
            for (HomeStore.Notification notification : HomeStore.of(session.account).notifications) {
                if (notification.id == id && notification.userId == session.user.id && notification.readAt == null) {
                    notification.readAt = TicketStore.now();
                }
            }
        }
        call.reply(200, obj("success", true));
    }

    private static void markAllRead(Router.Call call) throws IOException {
        Store.Session session = irisSession(call);
        if (session == null) {
            return;
        }
        for (HomeStore.Notification notification : HomeStore.of(session.account).notifications) {
            if (notification.userId == session.user.id && notification.readAt == null) {
                notification.readAt = TicketStore.now();
            }
        }
        call.reply(200, obj("success", true));
    }

    private static Map<String, Object> announcement(HomeStore.Announcement announcement, Store.User user) {
        return obj("id", String.valueOf(announcement.id), "title", announcement.title, "body", announcement.bodyHtml,
                "body_html", announcement.bodyHtml, "state", announcement.state, "is_read", announcement.readBy.contains(user.id),
                "visible_from", announcement.createdAt, "created_at", announcement.createdAt, "updated_at", announcement.createdAt);
    }

    /** Active announcements, paged, or the active ones the user has not opened (state=unread). */
    private static void announcements(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        boolean unreadOnly = "unread".equals(call.query("state"));
        List<HomeStore.Announcement> found = new ArrayList<>();
        for (HomeStore.Announcement announcement : HomeStore.of(session.account).announcements) {
            if ("active".equals(announcement.state) && !(unreadOnly && announcement.readBy.contains(session.user.id))) {
                found.add(0, announcement);
            }
        }
        List<Object> list = new ArrayList<>();
        for (HomeStore.Announcement announcement : unreadOnly ? found : TicketRoutes.page(found, call.query("page"), call.query("per_page"))) {
            list.add(announcement(announcement, session.user));
        }
        call.reply(200, obj("announcements", list));
    }

    /** One announcement, which the user has then read. */
    private static void announcement(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        for (HomeStore.Announcement announcement : HomeStore.of(session.account).announcements) {
            if (String.valueOf(announcement.id).equals(call.param("id"))) {
                announcement.readBy.add(session.user.id);
                call.reply(200, obj("announcement", announcement(announcement, session.user)));
                return;
            }
        }
        TicketRoutes.notFound(call, "announcement");
    }

    /** Alerts matching every condition of the filter: [{"condition":"state","operator":"is","value":"open"}]. */
    private static void alerts(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> alert : HomeStore.of(session.account).alerts) {
            boolean matches = true;
            if (call.query("filter") != null) {
                for (JsonElement each : JsonParser.parseString(call.query("filter")).getAsJsonArray()) {
                    JsonObject condition = each.getAsJsonObject();
                    List<String> values = List.of(TicketRoutes.string(condition, "value").split(","));
                    boolean in = values.contains(String.valueOf(alert.get(TicketRoutes.string(condition, "condition"))));
                    matches &= TicketRoutes.string(condition, "operator").startsWith("is_not") != in;
                }
            }
            if (matches) {
                found.add(0, alert);
            }
        }
        call.reply(200, obj("alerts", found));
    }

    /** Tickets (open or archived) or requesters holding search_key, 30 a page. */
    private static void search(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String key = call.query("search_key") == null ? "" : call.query("search_key").toLowerCase();
        String searchClass = String.valueOf(call.query("search_class"));
        List<Object> found = new ArrayList<>();
        if (searchClass.equals("ticket") || searchClass.equals("archived_tickets")) {
            List<TicketStore.Ticket> tickets = new ArrayList<>();
            for (TicketStore.Ticket ticket : TicketStore.of(session.account).tickets) {
                if (!ticket.deleted && !ticket.spam && ticket.archived == searchClass.equals("archived_tickets")
                        && (ticket.subject.toLowerCase().contains(key) || ticket.humanDisplayId().equalsIgnoreCase(key) || String.valueOf(ticket.id).equals(key))) {
                    tickets.add(0, ticket);
                }
            }
            for (TicketStore.Ticket ticket : TicketRoutes.page(tickets, call.query("page"), "30")) {
                found.add(TicketRoutes.legacy(session.account, ticket));
            }
        } else if (searchClass.equals("customer")) {
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : session.account.users) {
                if (!user.agent && (user.name + " " + user.email).toLowerCase().contains(key)) {
                    users.add(user);
                }
            }
            for (Store.User user : TicketRoutes.page(users, call.query("page"), "30")) {
                TicketStore.Profile profile = TicketStore.of(session.account).profile(user);
                found.add(obj("user", obj("id", String.valueOf(user.id), "name", user.name, "email", user.email,
                        "job_title", profile.jobTitle, "phone", profile.phone, "deleted", profile.deactivated, "time_zone", user.timeZone)));
            }
        } else if (searchClass.equals("solutions")) {
            CatalogRoutes.searchArticles(session.account, key, call.query("page"), found);
        } else {
            call.reply(400, obj("errors", "Unknown search_class " + searchClass));
            return;
        }
        call.reply(200, found);
    }

    interface AttachmentAction {
        void run(TicketStore.Attachment attachment) throws IOException;
    }

    private static void withAttachment(Router.Call call, AttachmentAction action) throws IOException {
        if (call.requireSession() == null) {
            return;
        }
        TicketStore.Attachment attachment = null;
        try {
            // The legacy channel (FSCommonApi) asks for the link as /helpdesk/attachments/{id}.json.
            attachment = TicketStore.of(call.account()).attachments.get(Long.parseLong(call.param("id").replace(".json", "")));
        } catch (NumberFormatException e) {
            // Not an attachment id.
        }
        if (attachment == null) {
            TicketRoutes.notFound(call, "attachment");
        } else {
            action.run(attachment);
        }
    }

    static Map<String, Object> attachment(Router.Call call, TicketStore.Attachment attachment) {
        return obj("id", attachment.id, "name", attachment.name, "contentType", attachment.contentType, "size", (long) attachment.content.length,
                "attachmentUrl", "https://" + call.account().domain + "/helpdesk/attachments/" + attachment.id, "createdAt", attachment.createdAt,
                "updatedAt", attachment.createdAt, "active", true, "hasAccess", true);
    }

    /** Stores a file sent as a data URI ("data:image/png;base64,...") with its name and type. */
    private static void upload(Router.Call call) throws IOException {
        if (call.requireSession() == null) {
            return;
        }
        JsonObject body = call.json();
        String content = TicketRoutes.string(body, "content");
        String name = TicketRoutes.string(body, "contentFileName");
        if (!content.startsWith("data:") || !content.contains(";base64,") || name.isBlank()) {
            TicketRoutes.invalid(call, "content");
            return;
        }
        TicketStore store = TicketStore.of(call.account());
        byte[] bytes = Base64.getMimeDecoder().decode(content.substring(content.indexOf(";base64,") + 8));
        TicketStore.Attachment attachment = new TicketStore.Attachment(store.newId(), name, TicketRoutes.string(body, "contentContentType"), bytes);
        store.attachments.put(attachment.id, attachment);
        call.reply(200, attachment(call, attachment));
    }
}
