// Stand-in for the helpdesk server, for tests and the start command: the requester (contact)
// routes: list by state, detail, add, deactivate and restore. A requester's tickets come from the
// ticket list route with requester_id (TicketRoutes). Keys are the kotlinx camelCase names, the
// legacy add answers in snake_case.
package stubserver;

import static stubserver.Router.obj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CustomerRoutes {

    private CustomerRoutes() {
    }

    static void register(Router router) {
        // Requester list (all active, or one state: verified, unverified, deleted, blocked).
        router.get("/api/_/requesters", CustomerRoutes::list);
        // Deactivate several requesters at once.
        router.delete("/api/_/requesters/delete_multiple", call -> setDeactivated(call, List.of(String.valueOf(call.query("ids")).split(",")), true, false));
        // Requester detail, deactivate and restore one.
        router.get("/api/_/requesters/{id}", call -> withRequester(call, user -> call.reply(200, obj("requester", requester(call, user)))));
        router.delete("/api/_/requesters/{id}", call -> setDeactivated(call, List.of(call.param("id")), true, false));
        router.put("/api/_/requesters/{id}/reactivate", call -> setDeactivated(call, List.of(call.param("id")), false, false));
        // Restore several requesters at once.
        router.put("/contacts/multiple/restore", call -> setDeactivated(call, TicketRoutes.longs(call.json().get("ids")).stream().map(String::valueOf).toList(), false, true));
        // Add a requester (legacy form user[name]=..&user[email]=..).
        router.post("/contacts", CustomerRoutes::create);
    }

    interface UserAction {
        void run(Store.User user) throws IOException;
    }

    private static Store.User requesterOf(Router.Call call, String id) {
        try {
            Store.User user = call.account().user(Long.parseLong(id));
            return user == null || user.agent ? null : user;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void withRequester(Router.Call call, UserAction action) throws IOException {
        if (call.requireAgent() != null) {
            Store.User user = requesterOf(call, call.param("id"));
            if (user == null) {
                TicketRoutes.notFound(call, "requester");
            } else {
                action.run(user);
            }
        }
    }

    private static Map<String, Object> requester(Router.Call call, Store.User user) {
        TicketStore.Profile profile = TicketStore.of(call.account()).profile(user);
        String[] names = user.name.split(" ", 2);
        return obj("id", user.id, "name", user.name, "firstName", names[0], "lastName", names.length > 1 ? names[1] : "",
                "primaryEmail", user.email, "jobTitle", profile.jobTitle, "workPhoneNumber", profile.phone,
                "backgroundInformation", profile.description, "active", !profile.deactivated, "hasLoggedIn", profile.verified,
                "isAgent", false, "language", user.language, "timeZone", user.timeZone, "createdAt", profile.createdAt,
                "updatedAt", profile.createdAt, "vipUser", false, "avatarUrl", null, "address", null,
                "canSeeAllChangesFromAssociatedDepartments", false, "canSeeAllTicketsFromAssociatedDepartments", false,
                "customFields", profile.customFields, "departmentIds", List.of(), "departmentNames", List.of(), "externalId", null,
                "locationId", null, "locationName", null, "mobilePhoneNumber", null, "reportingManagerId", null,
                "secondaryEmails", List.of(), "timeFormat", "12h", "reportingManager", null);
    }

    private static boolean inState(TicketStore.Profile profile, String state) {
        return switch (state == null ? "" : state) {
            case "verified" -> !profile.deactivated && profile.verified;
            case "unverified" -> !profile.deactivated && !profile.verified;
            case "deleted" -> profile.deactivated;
            case "blocked" -> false;
            default -> !profile.deactivated;
        };
    }

    private static void list(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : session.account.users) {
            if (!user.agent && inState(TicketStore.of(session.account).profile(user), call.query("state"))) {
                found.add(user);
            }
        }
        found.sort(Comparator.comparing(user -> user.name.toLowerCase()));
        List<Object> requesters = new ArrayList<>();
        for (Store.User user : TicketRoutes.page(found, call.query("page"), call.query("per_page"))) {
            requesters.add(requester(call, user));
        }
        call.reply(200, obj("requesters", requesters));
    }

    /** Deactivates or restores each requester; an unknown id answers 404 and changes nothing. */
    private static void setDeactivated(Router.Call call, List<String> ids, boolean deactivated, boolean answerSuccess) throws IOException {
        if (call.requireAgent() == null) {
            return;
        }
        List<Store.User> users = new ArrayList<>();
        for (String id : ids) {
            Store.User user = requesterOf(call, id);
            if (user == null) {
                TicketRoutes.notFound(call, "requester " + id);
                return;
            }
            users.add(user);
        }
        for (Store.User user : users) {
            TicketStore.of(call.account()).profile(user).deactivated = deactivated;
        }
        call.reply(200, answerSuccess ? obj("success", true) : obj());
    }

    private static void create(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String name = call.form("user[name]");
        String email = call.form("user[email]");
        if (name == null || name.isBlank() || email == null || !email.contains("@")) {
            call.reply(200, obj("success", false, "success_message", "Name and a valid email are needed."));
            return;
        }
        if (session.account.user(email) != null) {
            call.reply(200, obj("success", false, "success_message", "Email has already been taken."));
            return;
        }
        Store.User user = session.account.addRequester(email.trim(), call.store().newToken(), name.trim());
        TicketStore.Profile profile = TicketStore.of(session.account).profile(user);
        profile.jobTitle = call.form("user[job_title]");
        profile.phone = call.form("user[phone]");
        profile.description = call.form("user[description]");
        profile.verified = false;
        call.reply(200, obj("success", true, "success_message", "The requester was added.", "requester_id", String.valueOf(user.id)));
    }
}
