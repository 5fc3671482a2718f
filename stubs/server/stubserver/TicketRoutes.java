// Stand-in for the helpdesk server, for tests and the start command: the ticket routes of agents
// (list, filters, detail and its right-hand tabs, create, edit, conversations, watchers, related
// tickets, merge, bulk actions) and of requesters (the support portal's list, detail, create, edit and replies).
// Keys are the camelCase names of the app's kotlinx models; the legacy routes use snake_case.
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

final class TicketRoutes {

    private static final String[][] FILTERS = {
            {"new_and_my_open", "New & my open tickets"}, {"all_tickets", "All tickets"}, {"open", "Open tickets"},
            {"open_or_pending", "Open and pending tickets"}, {"new", "Unassigned tickets"}, {"on_hold", "Tickets on hold"},
            {"due_today", "Tickets due today"}, {"overdue", "Overdue tickets"}, {"monitored_by", "Tickets I'm watching"},
            {"resolved", "Resolved tickets"}, {"closed", "Closed tickets"}, {"spam", "Spam"}, {"deleted", "Trash"},
            {"archived_tickets", "Archived tickets"}};
    private static final String[][] PORTAL_FILTERS = {{"all", "All tickets"}, {"open_or_pending", "Open or pending"}, {"resolved_or_closed", "Resolved or closed"}};

    private TicketRoutes() {
    }

    static void register(Router router) {
        // Ticket list, its filters and home summary counts.
        router.get("/api/_/ticket_filters", TicketRoutes::filters);
        router.get("/api/_/ticket_filters/{id}", TicketRoutes::filterDetail);
        router.get("/api/_/tickets", TicketRoutes::list);
        router.post("/wf/filter/save_filter", call -> saveFilter(call, null));
        router.put("/wf/filter/update_filter", call -> saveFilter(call, call.form("id")));
        router.get("/mobile/tickets/mobile_filter_count", TicketRoutes::summary);
        router.get("/mobile/tickets/get_filtered_tickets", TicketRoutes::filtered);
        // Create a ticket: its form, then the ticket.
        router.get("/api/_/ticket_form_fields", TicketRoutes::formFields);
        router.get("/mobile/tickets/ticket_properties", TicketRoutes::legacyFormFields);
        router.get("/api/_/ws/{ws}/ticket_form_fields", TicketRoutes::formFields);
        router.get("/api/_/business_rules/filtered_index", TicketRoutes::businessRules);
        router.get("/api/_/ws/{ws}/business_rules/filtered_index", TicketRoutes::businessRules);
        // The account's ticket templates, numbered from 1.
        router.get("/api/_/ticket-templates", call -> {
            if (call.requireAgent() != null) {
                List<String> names = TicketStore.of(call.account()).templates;
                call.reply(200, obj("ticketTemplates", names.stream().map(name -> obj("id", names.indexOf(name) + 1, "name", name)).toList()));
            }
        });
        router.post("/api/_/tickets", TicketRoutes::create);
        router.get("/api/_/search/autocomplete/requesters", TicketRoutes::searchRequesters);
        router.get("/api/_/search/autocomplete/agents", TicketRoutes::searchAgents);
        // Bulk actions on the selected tickets.
        router.post("/api/_/tickets/close_multiple", TicketRoutes::closeMultiple);
        router.put("/api/_/tickets/pick_up", call -> bulk(call, idList(call), (ticket, user) -> ticket.responderId = user.id));
        router.post("/api/_/tickets/spam_multiple", call -> bulk(call, idList(call), (ticket, user) -> ticket.spam = true));
        router.post("/api/_/tickets/unspam_multiple", call -> bulk(call, idList(call), (ticket, user) -> ticket.spam = false));
        router.delete("/api/_/tickets/delete_multiple", call -> bulk(call, queryIds(call), (ticket, user) -> ticket.deleted = true));
        router.put("/api/_/tickets/restore_multiple", call -> bulk(call, idList(call), (ticket, user) -> ticket.deleted = false));
        router.delete("/api/_/tickets/delete_forever", TicketRoutes::deleteForever);
        router.put("/api/_/tickets/quick_action", TicketRoutes::quickAction);
        router.put("/api/_/tickets/move_workspace", TicketRoutes::moveWorkspace);
        router.get("/api/_/scenario_automations", call -> {
            if (call.requireAgent() != null) {
                call.reply(200, obj("scenario_automations", TicketStore.of(call.account()).scenarios.stream().map(scenario -> obj("id", scenario.id(),
                        "name", scenario.name(), "description", scenario.description(), "workspaceId", scenario.workspaceId())).toList()));
            }
        });
        router.put("/api/_/tickets/execute_scenario", TicketRoutes::executeScenario);
        // Ticket detail and edits.
        router.get("/api/_/tickets/{id}", call -> withTicket(call, ticket -> call.reply(200, obj("ticket", detail(call, ticket)))));
        router.put("/api/_/tickets/{id}", TicketRoutes::update);
        router.put("/api/_/tickets/{id}/unarchive", call -> withTicket(call, ticket -> {
            ticket.archived = false;
            call.reply(200, obj());
        }));
        router.post("/api/_/tickets/{id}/generate-ticket-summary", call -> withTicket(call, ticket -> call.reply(200, obj(
                "generatedText", digest(call, ticket, false), "success", true))));
        router.post("/api/_/tickets/{id}/generate-resolution-notes", call -> withTicket(call, ticket -> call.reply(200, obj(
                "generatedText", digest(call, ticket, true), "success", true))));
        router.get("/api/_/tickets/{id}/requested_items", call -> withTicket(call, ticket -> call.reply(200, obj("requestedItems",
                ticket.requestedItems.stream().map(line -> obj("id", line.item().id(), "ticketId", ticket.id, "serviceRequestId", ticket.id,
                        "itemId", line.item().id(), "quantity", line.quantity(), "cost", line.item().cost(), "stage", obj("id", 1, "name", "Requested"),
                        "item", obj("id", line.item().id(), "displayId", line.item().id(), "name", line.item().name(),
                                "quantityVisibility", true, "costVisibility", true, "iconDetail", obj("name", "", "type", "", "url", "")))).toList()))));
        router.get("/api/_/tickets/{id}/requested_items/{item}", call -> withTicket(call, ticket -> {
            CatalogStore.Line line = ticket.requestedItems.stream()
                    .filter(each -> String.valueOf(each.item().id()).equals(call.param("item"))).findFirst().orElse(null);
            if (line == null) {
                notFound(call, "requested item");
            } else {
                call.reply(200, obj("requestedItem", obj("id", line.item().id(), "itemId", line.item().id(), "attachments", List.of(),
                        "customFields", line.values(), "item", obj("description", line.item().shortDescription(),
                                "shortDescription", line.item().shortDescription(), "customFields", line.item().fields().stream()
                                        .map(name -> obj("id", name, "name", name, "label", name.replace('_', ' '), "fieldType", "custom_text")).toList()))));
            }
        }));
        router.get("/api/_/tickets/{id}/tabs", TicketRoutes::tabs);
        // Conversations: list, reply, forward, notes.
        router.get("/api/_/tickets/{id}/conversations", TicketRoutes::conversations);
        router.get("/api/_/tickets/{id}/reply-template", call -> withTicket(call, ticket -> call.reply(200, obj(
                "replyTemplate", obj("ccEmails", ticket.ccEmails, "bccEmails", List.of(), "quotedText", quote(call, ticket), "template", ""),
                "meta", obj("signature", "")))));
        router.get("/api/_/tickets/{id}/forward-template", call -> withTicket(call, ticket -> call.reply(200, obj(
                "forwardTemplate", obj("bccEmails", List.of(), "quotedText", quote(call, ticket), "attachments", attachments(call, ticket.attachmentIds)),
                "meta", obj("signature", "")))));
        router.get("/api/_/conversations/{id}/private-reply-template", call -> withConversation(call, note -> call.reply(200, obj(
                "privateNoteReply", obj("ccEmails", List.of(), "bccEmails", List.of(), "notifyEmails", notified(call, note), "quotedText", note.body),
                "meta", obj("signature", "")))));
        router.get("/api/_/conversations/{id}/private-forward-template", call -> withConversation(call, note -> call.reply(200, obj(
                "privateNoteForward", obj("bccEmails", List.of(), "quotedText", note.body, "attachments", attachments(call, note.attachmentIds)),
                "meta", obj("signature", "")))));
        router.get("/api/_/conversations/{id}/forward-template", call -> withConversation(call, note -> call.reply(200, obj(
                "noteForwardTemplate", obj("bccEmails", List.of(), "quotedText", note.body, "attachments", attachments(call, note.attachmentIds)),
                "meta", obj("signature", "")))));
        router.get("/api/_/email_configs", TicketRoutes::emailConfigs);
        // The solutions suggested for a ticket: the articles holding the search key, or else a word of its subject.
        router.get("/api/_/tickets/{id}/solutions", call -> withTicket(call, ticket -> {
            String key = call.query("search_key");
            List<String> words = key == null ? List.of(ticket.subject.toLowerCase().split("\\W+")).stream().filter(word -> word.length() > 3).toList()
                    : List.of(key.toLowerCase());
            call.reply(200, CatalogStore.of(call.account()).articles.stream()
                    .filter(article -> words.stream().anyMatch(word -> (article.title() + " " + article.text()).toLowerCase().contains(word)))
                    .map(article -> obj("id", article.id(), "title", article.title(), "description", article.html(), "descriptionText", article.text(),
                            "isPublished", true, "workspaceID", 1, "categoryName", article.folder().category().name(), "isFolderVisible", true,
                            "isExternal", false, "url", "https://" + call.account().domain + "/support/solutions/articles/" + article.id()))
                    .toList());
        }));
        router.post("/api/_/tickets/{id}/reply", call -> converse(call, 0));
        router.post("/api/_/tickets/{id}/forward", call -> converse(call, 8));
        router.post("/api/_/tickets/{id}/notes", call -> converse(call, 2));
        router.put("/api/_/conversations/{id}", call -> withConversation(call, note -> {
            JsonObject body = call.json();
            note.body = string(body, "body");
            note.attachmentIds.clear();
            note.attachmentIds.addAll(longs(body.get("attachments")));
            note.updatedAt = TicketStore.now();
            call.reply(200, obj());
        }));
        router.delete("/api/_/conversations/{id}", call -> withConversation(call, note -> {
            TicketStore.of(call.account()).conversations.remove(note);
            call.reply(200, obj());
        }));
        // Canned responses (legacy): the list with their folders, then one's content as HTML.
        router.get("/helpdesk/canned_responses/index/{ws}", TicketRoutes::cannedResponses);
        router.get("/helpdesk/canned_responses/show/{ws}", TicketRoutes::cannedResponseContent);
        // Watchers.
        router.get("/api/_/tickets/{id}/watchers", call -> withTicket(call, ticket -> call.reply(200, obj("watcherIds", ticket.watchers))));
        router.post("/api/_/tickets/{id}/watch", call -> watch(call, true));
        router.put("/api/_/tickets/{id}/unwatch", call -> watch(call, false));
        router.delete("/helpdesk/tickets/{id}/subscriptions/unwatch.json", TicketRoutes::legacyUnwatch);
        // Time entries on a ticket, with their form.
        router.get("/api/_/time_sheet_fields", TicketRoutes::timeSheetFields);
        router.get("/api/_/tickets/{id}/time_entries", call -> withTicket(call, ticket -> call.reply(200, obj("timeEntries",
                page(TicketStore.of(call.account()).timeEntries.stream().filter(each -> each.ticketId == ticket.id).toList(), call.query("page"),
                        call.query("per_page")).stream().map(each -> timeEntry(call, each)).toList()))));
        router.post("/api/_/tickets/{id}/time_entries", call -> withTicket(call, ticket -> {
            TicketStore store = TicketStore.of(call.account());
            TicketStore.TimeEntry entry = new TicketStore.TimeEntry(store.newId(), ticket.id, call.session().user.id);
            if (saveTimeEntry(call, entry)) {
                store.timeEntries.add(entry);
            }
        }));
        router.get("/api/_/tickets/{id}/time_entries/{entry}", call -> withTimeEntry(call, entry -> call.reply(200, obj("timeEntry", timeEntry(call, entry)))));
        router.put("/api/_/tickets/{id}/time_entries/{entry}", call -> withTimeEntry(call, entry -> saveTimeEntry(call, entry)));
        router.put("/api/_/tickets/{id}/time_entries/{entry}/toggle-timer", call -> withTimeEntry(call, entry -> {
            entry.toggleTimer();
            call.reply(200, obj("timeEntry", timeEntry(call, entry)));
        }));
        router.delete("/api/_/tickets/{id}/time_entries/{entry}", call -> withTimeEntry(call, entry -> {
            TicketStore.of(call.account()).timeEntries.remove(entry);
            call.reply(200, obj());
        }));
        // Related tickets.
        router.get("/api/_/tickets/{id}/parent_ticket", call -> withTicket(call, ticket -> {
            TicketStore.Ticket parent = ticket.parentId == null ? null : TicketStore.of(call.account()).ticket(ticket.parentId);
            call.reply(200, obj("parentTicket", parent == null ? null : related(call, parent)));
        }));
        router.get("/api/_/tickets/{id}/child-tickets", TicketRoutes::childTickets);
        router.get("/api/_/tickets/{id}/suggest_child_tickets", TicketRoutes::suggestChildren);
        router.post("/api/_/tickets/{id}/associate-child-tickets", TicketRoutes::associateChildren);
        router.delete("/api/_/tickets/{id}/remove_child", TicketRoutes::removeChild);
        // Merge.
        router.get("/api/_/search/tickets/filter/{field}", TicketRoutes::searchForMerge);
        router.post("/api/_/merge_tickets/merge", call -> merge(call, false));
        router.post("/api/_/merge_tickets/complete_merge", call -> merge(call, true));
        // Tickets associated with a change (legacy): the two relations, what may be added, search, link and unlink.
        router.get("/itil/changes/{id}/view_tab.json", call -> {
            if ("cis".equals(call.query("tab_type"))) {
                AssetRoutes.moduleItems(call); // the change's associated CIs
            } else {
                changeTickets(call, "true".equals(call.query("archived")));
            }
        });
        router.get("/itil/changes/{id}/list_incidents.json", call -> changeTickets(call, null));
        router.get("/itil/link_modules/search_incident.json", TicketRoutes::changeTicketSearch);
        router.put("/itil/changes/{id}/link_incident.json", call -> linkToChange(call, true));
        router.put("/itil/changes/{id}/unlink_incident", call -> linkToChange(call, false));
        // Legacy close and property update of the agent and the requester.
        router.post("/helpdesk/tickets/{id}/close", call -> withTicket(call, ticket -> {
            ticket.setStatus(TicketStore.CLOSED);
            call.reply(200, obj("success", true));
        }));
        router.put("/helpdesk/tickets/{id}/update_ticket_properties", TicketRoutes::legacyUpdate);
        router.put("/helpdesk/tickets/{id}/change_due_by.json", TicketRoutes::changeDueBy);
        router.post("/support/tickets/{id}/close", TicketRoutes::portalClose);
        // Requester portal.
        router.get("/support/v2/tickets", TicketRoutes::portalList);
        router.get("/support/v2/tickets/new", TicketRoutes::portalForm);
        router.post("/support/v2/tickets", TicketRoutes::portalCreate);
        router.get("/support/v2/tickets/{id}", call -> withOwnTicket(call, ticket -> call.reply(200, portalDetail(call, ticket))));
        router.put("/support/v2/tickets/{id}", call -> withOwnTicket(call, ticket -> {
            applyFields(call, ticket, portalFields(call.json().getAsJsonObject("helpdeskTicket")));
            call.reply(200, obj());
        }));
        router.get("/support/v2/tickets/{id}/notes", TicketRoutes::portalNotes);
        router.post("/support/v2/tickets/{id}/notes", TicketRoutes::portalReply);
        router.get("/support/search/tickets", TicketRoutes::portalSearch);
        router.get("/public/tickets/{token}", TicketRoutes::publicDetail);
    }

    interface TicketAction {
        void run(TicketStore.Ticket ticket) throws IOException;
    }

    interface ConversationAction {
        void run(TicketStore.Conversation conversation) throws IOException;
    }

    /** Runs the action on the ticket of the path for an agent, or answers 404. */
    private static void withTicket(Router.Call call, TicketAction action) throws IOException {
        Store.Session session = call.requireAgent();
        if (session != null) {
            TicketStore.Ticket ticket = ticket(call, call.param("id"));
            if (ticket == null) {
                notFound(call, "ticket");
            } else {
                action.run(ticket);
            }
        }
    }

    /** Runs the action on a ticket the signed-in requester raised, or answers 404. */
    private static void withOwnTicket(Router.Call call, TicketAction action) throws IOException {
        Store.Session session = call.requireSession();
        if (session != null) {
            TicketStore.Ticket ticket = ticket(call, call.param("id"));
            if (ticket == null || ticket.deleted || ticket.requesterId != session.user.id && !session.user.actsAsAgent()) {
                notFound(call, "ticket");
            } else {
                action.run(ticket);
            }
        }
    }

    interface TimeEntryAction {
        void run(TicketStore.TimeEntry entry) throws IOException;
    }

    private static void withTimeEntry(Router.Call call, TimeEntryAction action) throws IOException {
        withTicket(call, ticket -> {
            for (TicketStore.TimeEntry each : TicketStore.of(call.account()).timeEntries) {
                if (each.ticketId == ticket.id && String.valueOf(each.id).equals(call.param("entry"))) {
                    action.run(each);
                    return;
                }
            }
            notFound(call, "time entry");
        });
    }

    /** The time entry form: the agent (a choice of the account's agents), date, time spent, billable, note. */
    private static void timeSheetFields(Router.Call call) throws IOException {
        if (call.requireAgent() == null) {
            return;
        }
        List<Object> agents = new ArrayList<>();
        call.account().users.stream().filter(user -> user.agent).forEach(user -> agents.add(obj("id", user.id, "value", user.name)));
        String[][] fields = {{"user_id", "Agent", "dropdown_blank"}, {"executed_at", "Date", "date"}, {"time_spent", "Time spent", "text"},
                {"billable", "Billable", "checkbox"}, {"note", "Note", "paragraph"}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            list.add(obj("id", String.valueOf(i + 1), "name", fields[i][0], "label", fields[i][1], "domType", fields[i][2], "default", true,
                    "position", i + 1, "required", i < 3, "visible", true, "fieldOptions", obj("dateOnly", false),
                    "choices", i == 0 ? agents : null));
        }
        TicketStore.of(call.account()).timeSheetDropdowns.forEach((name, choices) -> list.add(obj("id", String.valueOf(list.size() + 1), "name", "cf_" + name,
                "label", name, "domType", "dropdown", "default", false, "position", list.size() + 1, "required", false, "visible", true,
                "choices", choices.stream().map(choice -> obj("id", choices.indexOf(choice) + 1, "value", choice)).toList())));
        call.reply(200, obj("timeSheetFields", list));
    }

    private static Map<String, Object> timeEntry(Router.Call call, TicketStore.TimeEntry entry) {
        long seconds = entry.seconds + (entry.timerStartedAt == null ? 0 : Instant.now().getEpochSecond() - entry.timerStartedAt.getEpochSecond());
        Store.User agent = call.account().user(entry.agentId);
        return obj("id", entry.id, "createdAt", entry.createdAt, "updatedAt", entry.updatedAt, "executedAt", entry.executedAt,
                "timeSpent", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60), "billable", entry.billable,
                "timerRunning", entry.timerStartedAt != null, "startTime", entry.timerStartedAt == null ? null : entry.timerStartedAt.toString(),
                "note", entry.note, "agentId", entry.agentId, "workspaceId", 1L, "customFields", entry.customFields,
                "agent", agent == null ? null : obj("id", agent.id, "name", agent.name, "avatarUrl", null));
    }

    /** Sets the entry from the form (time_spent "hh:mm", timer_running); answers it, or 400 and false. */
    private static boolean saveTimeEntry(Router.Call call, TicketStore.TimeEntry entry) throws IOException {
        JsonObject body = call.json();
        Long agentId = body.has("agent_id") ? longOf(body.get("agent_id")) : Long.valueOf(entry.agentId);
        String spent = string(body, "time_spent");
        if (agentId == null || call.account().user(agentId) == null || !spent.isEmpty() && !spent.matches("\\d+:\\d{1,2}(:\\d{1,2})?")) {
            invalid(call, agentId == null || call.account().user(agentId) == null ? "user_id" : "time_spent");
            return false;
        }
        entry.agentId = agentId;
        if (!spent.isEmpty()) {
            String[] parts = spent.split(":");
            entry.seconds = Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60;
        }
        entry.billable = !body.has("billable") || body.get("billable").isJsonNull() || body.get("billable").getAsBoolean();
        entry.note = body.has("note") && !body.get("note").isJsonNull() ? body.get("note").getAsString() : entry.note;
        entry.executedAt = string(body, "executed_at").isEmpty() ? entry.executedAt : string(body, "executed_at");
        if (body.has("custom_fields") && body.get("custom_fields").isJsonObject()) {
            body.getAsJsonObject("custom_fields").entrySet().forEach(field -> entry.customFields.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString()));
        }
        if (body.has("timer_running") && body.get("timer_running").getAsBoolean() != (entry.timerStartedAt != null)) {
            entry.toggleTimer();
        }
        entry.updatedAt = TicketStore.now();
        call.reply(200, obj("timeEntry", timeEntry(call, entry)));
        return true;
    }

    /** Each canned response as {"response": ...}; a folder's id is its name. */
    private static void cannedResponses(Router.Call call) throws IOException {
        if (call.requireAgent() != null) {
            call.reply(200, TicketStore.of(call.account()).cannedResponses.stream().map(each -> obj("response", obj("id", String.valueOf(each.id()),
                    "title", each.title(), "folder_id", each.folder(), "folder", obj("id", each.folder(), "name", each.folder()),
                    "attachments_sharable", List.of(), "content", each.contentHtml().replaceAll("<[^>]*>", ""), "content_html", each.contentHtml()))).toList());
        }
    }

    private static void cannedResponseContent(Router.Call call) throws IOException {
        if (call.requireAgent() != null) {
            TicketStore.CannedResponse found = TicketStore.of(call.account()).cannedResponses.stream()
                    .filter(each -> String.valueOf(each.id()).equals(call.query("ca_resp_id"))).findFirst().orElse(null);
            if (found == null) {
                notFound(call, "canned response");
            } else {
                call.html(200, found.contentHtml());
            }
        }
    }

    private static void withConversation(Router.Call call, ConversationAction action) throws IOException {
        if (call.requireAgent() != null) {
            TicketStore.Conversation found = null;
            for (TicketStore.Conversation each : TicketStore.of(call.account()).conversations) {
                if (String.valueOf(each.id).equals(call.param("id"))) {
                    found = each;
                }
            }
            if (found == null) {
                notFound(call, "conversation");
            } else {
                action.run(found);
            }
        }
    }

    static TicketStore.Ticket ticket(Router.Call call, String id) {
        try {
            return TicketStore.of(call.account()).ticket(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Answers 404 in the app's error shape (CommonErrorModelApiV2). */
    static void notFound(Router.Call call, String what) throws IOException {
        call.reply(404, obj("code", "not_found", "message", "No such " + what,
                "errors", List.of(obj("code", "not_found", "message", "No such " + what))));
    }

    /** Answers 400 naming the field whose value is missing or invalid. */
    static void invalid(Router.Call call, String field) throws IOException {
        call.reply(400, obj("description", "Validation failed", "errors",
                List.of(obj("field", field, "code", "invalid_value", "message", "is missing or invalid"))));
    }

    private static void filters(Router.Call call) throws IOException {
        if (call.requireAgent() == null) {
            return;
        }
        List<Object> filters = new ArrayList<>();
        for (String[] filter : FILTERS) {
            filters.add(obj("id", filter[0], "name", filter[1], "default", true, "workspaceId", null));
        }
        List<Long> editable = new ArrayList<>();
        for (TicketStore.SavedFilter filter : savedFilters(call)) {
            filters.add(obj("id", filter.id, "name", filter.name, "default", false, "advanced", false, "workspaceId", 1L));
            editable.add(Long.parseLong(filter.id));
        }
        call.reply(200, obj("ticketFilters", filters, "meta", obj("editableFilterIds", editable)));
    }

    /** The views the signed-in agent saved. */
    private static List<TicketStore.SavedFilter> savedFilters(Router.Call call) {
        Store.Session session = call.session();
        return TicketStore.of(call.account()).filters.stream().filter(each -> session != null && each.ownerId == session.user.id).toList();
    }

    private static TicketStore.SavedFilter savedFilter(Router.Call call, String id) {
        return savedFilters(call).stream().filter(each -> each.id.equals(id)).findFirst().orElse(null);
    }

    /** Saves a new view, or renames and rewrites one (form: filter_name, data_hash, id). */
    private static void saveFilter(Router.Call call, String id) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String name = call.form("filter_name");
        String data = call.form("data_hash");
        if (name == null || name.isBlank() || data == null) {
            call.reply(200, obj("success", false));
            return;
        }
        JsonArray conditions = JsonParser.parseString(data).getAsJsonArray();
        TicketStore.SavedFilter filter = id == null ? TicketStore.of(session.account).addFilter(session.user, name, conditions) : savedFilter(call, id);
        if (filter == null) {
            notFound(call, "filter");
            return;
        }
        filter.name = name;
        filter.conditions = conditions;
        call.reply(200, obj("filter", obj("id", filter.id, "name", filter.name, "default", false), "success", true));
    }

    private static void filterDetail(Router.Call call) throws IOException {
        if (call.requireAgent() == null) {
            return;
        }
        for (String[] filter : FILTERS) {
            if (filter[0].equals(call.param("id"))) {
                call.reply(200, obj("ticketFilter", obj("id", filter[0], "orderBy", "created_at", "orderType", "desc",
                        "advanced", false, "queryHash", List.of(), "workspaceId", null)));
                return;
            }
        }
        TicketStore.SavedFilter saved = savedFilter(call, call.param("id"));
        if (saved == null) {
            notFound(call, "filter");
            return;
        }
        List<Object> queryHash = new ArrayList<>();
        for (JsonElement each : saved.conditions) {
            JsonObject condition = each.getAsJsonObject();
            queryHash.add(obj("condition", string(condition, "condition"), "operator", string(condition, "operator"),
                    "value", values(condition.get("value")), "type", "default"));
        }
        call.reply(200, obj("ticketFilter", obj("id", saved.id, "orderBy", "created_at", "orderType", "desc",
                "advanced", false, "queryHash", queryHash, "workspaceId", 1L)));
    }

    /** Whether the ticket is in the named default view, for the agent who asks. */
    static boolean inFilter(String filter, TicketStore.Ticket ticket, Store.User me) {
        if (ticket.deleted || ticket.spam || ticket.archived) {
            return ticket.deleted ? "deleted".equals(filter) : ticket.archived ? "archived_tickets".equals(filter) : "spam".equals(filter);
        }
        Instant due = Instant.parse(ticket.dueBy);
        return switch (filter) {
            case "all_tickets" -> true;
            case "new_and_my_open" -> ticket.status == TicketStore.OPEN && (ticket.responderId == null || ticket.responderId == me.id);
            case "open" -> ticket.status == TicketStore.OPEN;
            case "open_or_pending" -> ticket.status == TicketStore.OPEN || ticket.status == TicketStore.PENDING;
            case "new" -> ticket.status == TicketStore.OPEN && ticket.responderId == null;
            case "on_hold" -> ticket.status == TicketStore.PENDING;
            case "due_today" -> ticket.unresolved() && LocalDate.ofInstant(due, ZoneOffset.UTC).equals(LocalDate.now(ZoneOffset.UTC));
            case "overdue" -> ticket.unresolved() && due.isBefore(Instant.now());
            case "monitored_by" -> ticket.watchers.contains(me.id);
            case "resolved" -> ticket.status == TicketStore.RESOLVED;
            case "closed" -> ticket.status == TicketStore.CLOSED;
            default -> false;
        };
    }

    private static boolean knownFilter(String filter) {
        for (String[] each : FILTERS) {
            if (each[0].equals(filter)) {
                return true;
            }
        }
        return false;
    }

    /** The agent's ticket list: a view, its query_hash conditions, a requester's tickets, sorted and paged. */
    private static void list(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String filter = call.query("filter") == null ? "all_tickets" : call.query("filter");
        TicketStore.SavedFilter saved = savedFilter(call, filter);
        if (!knownFilter(filter) && saved == null) {
            notFound(call, "filter");
            return;
        }
        Predicate<TicketStore.Ticket> matches = ticket -> inFilter(saved == null ? filter : "all_tickets", ticket, session.user);
        for (JsonElement condition : saved == null ? new JsonArray() : saved.conditions) {
            matches = matches.and(conditionMatcher(condition.getAsJsonObject()));
        }
        if (call.query("requester_id") != null) {
            matches = matches.and(ticket -> String.valueOf(ticket.requesterId).equals(call.query("requester_id")));
        }
        if (call.query("query_hash") != null && !call.query("query_hash").isBlank()) {
            for (JsonElement condition : JsonParser.parseString(call.query("query_hash")).getAsJsonArray()) {
                matches = matches.and(conditionMatcher(condition.getAsJsonObject()));
            }
        }
        List<TicketStore.Ticket> found = new ArrayList<>(TicketStore.of(session.account).tickets.stream().filter(matches).toList());
        found.sort(order(call.query("order_by"), call.query("order_type")));
        List<Object> tickets = new ArrayList<>();
        for (TicketStore.Ticket ticket : page(found, call.query("page"), call.query("per_page"))) {
            tickets.add(summary(call, ticket));
        }
        call.reply(200, obj("tickets", tickets));
    }

    /** A query_hash condition, e.g. {"condition":"priority","operator":"is_in","value":[3,4]}. */
    private static Predicate<TicketStore.Ticket> conditionMatcher(JsonObject condition) {
        String field = string(condition, "condition");
        List<String> values = values(condition.get("value"));
        boolean negated = string(condition, "operator").startsWith("is_not") || string(condition, "operator").startsWith("not");
        return ticket -> values.contains(fieldValue(ticket, field)) != negated;
    }

    /** A condition's value: a JSON array, or one comma-separated string. */
    private static List<String> values(JsonElement value) {
        List<String> values = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(each -> values.add(each.isJsonNull() ? "" : each.getAsString()));
        } else if (value != null && !value.isJsonNull()) {
            values.addAll(List.of(value.getAsString().split(",")));
        }
        return values;
    }

    private static String fieldValue(TicketStore.Ticket ticket, String field) {
        Object value = switch (field) {
            case "status" -> ticket.status;
            case "priority" -> ticket.priority;
            case "urgency" -> ticket.urgency;
            case "impact" -> ticket.impact;
            case "source" -> ticket.source;
            case "ticket_type", "type" -> ticket.type;
            case "responder_id" -> ticket.responderId;
            case "group_id" -> ticket.groupId;
            case "requester_id" -> ticket.requesterId;
            case "category" -> ticket.category;
            default -> ticket.customFields.get(field);
        };
        return value == null ? "" : String.valueOf(value);
    }

    static Comparator<TicketStore.Ticket> order(String orderBy, String orderType) {
        Comparator<TicketStore.Ticket> comparator = switch (orderBy == null ? "created_at" : orderBy) {
            case "due_by" -> Comparator.comparing(ticket -> ticket.dueBy);
            case "updated_at" -> Comparator.comparing(ticket -> ticket.updatedAt);
            case "priority" -> Comparator.comparingInt(ticket -> ticket.priority);
            case "status" -> Comparator.comparingInt(ticket -> ticket.status);
            default -> Comparator.comparing(ticket -> ticket.createdAt);
        };
        comparator = comparator.thenComparingLong(ticket -> ticket.id);
        return "asc".equals(orderType) ? comparator : comparator.reversed();
    }

    /** The page (from 1) of per_page items, 30 when not given. */
    static <T> List<T> page(List<T> items, String page, String perPage) {
        int size = perPage == null ? 30 : Integer.parseInt(perPage);
        int from = Math.min(items.size(), (page == null ? 0 : Integer.parseInt(page) - 1) * size);
        return items.subList(Math.max(0, from), Math.min(items.size(), from + size));
    }

    private static Map<String, Object> person(Store.User user) {
        return user == null ? null : obj("id", user.id, "name", user.name, "email", user.email, "avatarUrl", null, "deleted", false);
    }

    private static String groupName(Router.Call call, Long groupId) {
        for (Store.Group group : call.account().groups) {
            if (groupId != null && group.id == groupId) {
                return group.name;
            }
        }
        return null;
    }

    /** A ticket as the lists read it (TicketApiModel). */
    static Map<String, Object> summary(Router.Call call, TicketStore.Ticket ticket) {
        Store.Account account = call.account();
        Store.User responder = ticket.responderId == null ? null : account.user(ticket.responderId);
        String groupName = groupName(call, ticket.groupId);
        return obj("id", ticket.id, "displayId", String.valueOf(ticket.id), "humanDisplayId", ticket.humanDisplayId(),
                "subject", ticket.subject, "status", ticket.status,
                "ticketStatus", obj("statusId", ticket.status, "name", TicketStore.STATUS_NAMES.get(ticket.status)),
                "priority", String.valueOf(ticket.priority), "urgency", String.valueOf(ticket.urgency), "impact", String.valueOf(ticket.impact),
                "type", ticket.type, "source", String.valueOf(ticket.source), "createdAt", ticket.createdAt, "updatedAt", ticket.updatedAt,
                "dueBy", ticket.dueBy, "frDueBy", ticket.frDueBy, "closedAt", ticket.closedAt, "deleted", ticket.deleted, "spam", ticket.spam,
                "isEscalated", false, "isEditable", true, "requesterId", ticket.requesterId, "responderId", ticket.responderId,
                "groupId", ticket.groupId, "workspaceId", ticket.workspaceId, "ccEmails", ticket.ccEmails,
                "requester", person(account.user(ticket.requesterId)), "responder", person(responder),
                "group", groupName == null ? null : obj("id", ticket.groupId, "name", groupName));
    }

    /** A ticket as the detail screen reads it (TicketDetailAgentTicketApiModel). */
    private static Map<String, Object> detail(Router.Call call, TicketStore.Ticket ticket) {
        Store.Account account = call.account();
        Store.User responder = ticket.responderId == null ? null : account.user(ticket.responderId);
        Store.User requester = account.user(ticket.requesterId);
        return obj("id", ticket.id, "displayId", ticket.id, "humanDisplayId", ticket.humanDisplayId(), "workspaceId", ticket.workspaceId,
                "subject", ticket.subject, "description", ticket.description, "descriptionText", ticket.description,
                "status", ticket.status, "priority", ticket.priority, "urgency", ticket.urgency, "impact", ticket.impact,
                "source", ticket.source, "type", ticket.type, "category", ticket.category, "createdAt", ticket.createdAt,
                "updatedAt", ticket.updatedAt, "dueBy", ticket.dueBy, "frDueBy", ticket.frDueBy, "isEditable", true,
                "requesterId", ticket.requesterId, "requester", person(requester), "fromEmail", requester == null ? null : requester.email,
                "responderId", ticket.responderId, "responderName", responder == null ? null : responder.name,
                "groupId", ticket.groupId, "groupName", groupName(call, ticket.groupId), "ccEmails", ticket.ccEmails,
                "customFields", ticket.customFields, "stats", obj("closedAt", ticket.closedAt),
                "statusName", TicketStore.STATUS_NAMES.get(ticket.status),
                "summaryStatus", obj("id", ticket.status, "name", TicketStore.STATUS_NAMES.get(ticket.status)),
                "summary", ticket.summary, "summaryMeta", ticket.summary == null || ticket.summary.isEmpty() ? null
                        : obj("createdAt", ticket.updatedAt, "updatedAt", ticket.updatedAt, "outdated", false),
                "resolutionNotes", ticket.resolutionNotes == null ? null
                        : obj("notesHtml", ticket.resolutionNotes, "createdAt", ticket.updatedAt, "updatedAt", ticket.updatedAt,
                                "user", person(ticket.resolutionNotesBy)),
                "attachments", attachments(call, ticket.attachmentIds), "deleted", ticket.deleted, "spam", ticket.spam,
                "archived", ticket.archived, "tags", List.of());
    }

    /** A ticket as the related-ticket screens read it (RelatedTicketApiModel). */
    private static Map<String, Object> related(Router.Call call, TicketStore.Ticket ticket) {
        Store.User requester = call.account().user(ticket.requesterId);
        return obj("id", ticket.id, "humanDisplayId", ticket.humanDisplayId(), "subject", ticket.subject,
                "status", obj("id", ticket.status, "name", TicketStore.STATUS_NAMES.get(ticket.status)),
                "priority", obj("id", ticket.priority, "name", ChangeStore.PRIORITIES[ticket.priority]), "ticketType", ticket.type, "createdAt", ticket.createdAt,
                "updatedAt", ticket.updatedAt, "dueBy", ticket.dueBy, "responderId", ticket.responderId, "groupId", ticket.groupId,
                "archived", ticket.archived, "deleted", ticket.deleted, "spam", ticket.spam, "workspaceId", ticket.workspaceId,
                "requester", requester == null ? null : obj("id", requester.id, "name", requester.name, "email", requester.email));
    }

    static List<Object> attachments(Router.Call call, List<Long> ids) {
        List<Object> list = new ArrayList<>();
        for (Long id : ids) {
            TicketStore.Attachment attachment = TicketStore.of(call.account()).attachments.get(id);
            if (attachment != null) {
                list.add(HomeRoutes.attachment(call, attachment));
            }
        }
        return list;
    }

    /** The home screen's counts, by the views of the same names. */
    private static void summary(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String filter : new String[] {"overdue", "due_today", "on_hold", "open", "new"}) {
            counts.put(filter, obj("count", TicketStore.of(session.account).tickets.stream()
                    .filter(ticket -> inFilter(filter, ticket, session.user)).count()));
        }
        call.reply(200, counts);
    }

    /** The tickets of a summary filter (to-do's "new": open, no agent), newest first, as legacy helpdesk_ticket objects. */
    private static void filtered(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<TicketStore.Ticket> tickets = new ArrayList<>();
        for (TicketStore.Ticket ticket : TicketStore.of(session.account).tickets) {
            if (inFilter(call.query("filter_name"), ticket, session.user)) {
                tickets.add(0, ticket);
            }
        }
        List<Object> found = new ArrayList<>();
        for (TicketStore.Ticket ticket : page(tickets, call.query("page"), call.query("limit"))) {
            found.add(legacy(session.account, ticket));
        }
        call.reply(200, obj("tickets", found));
    }

    /** A ticket as the legacy (mobile/search) answers hold it. */
    static Map<String, Object> legacy(Store.Account account, TicketStore.Ticket ticket) {
        Store.User requester = account.user(ticket.requesterId);
        Store.User responder = ticket.responderId == null ? null : account.user(ticket.responderId);
        return obj("helpdesk_ticket", obj("id", String.valueOf(ticket.id), "display_id", String.valueOf(ticket.id),
                "human_display_id", ticket.humanDisplayId(), "subject", ticket.subject, "status", String.valueOf(ticket.status),
                "status_name", TicketStore.STATUS_NAMES.get(ticket.status), "priority", ticket.priority,
                "priority_name", ChangeStore.PRIORITIES[ticket.priority], "ticket_type", ticket.type,
                "requester_name", requester == null ? null : requester.name, "responder_name", responder == null ? null : responder.name,
                "created_at", ticket.createdAt, "updated_at", ticket.updatedAt, "archived", ticket.archived, "workspace_id", String.valueOf(ticket.workspaceId)));
    }

    private static Map<String, Object> field(long id, String name, String label, String type, boolean required, List<Object> choices) {
        return obj("id", id, "name", name, "label", label, "fieldType", type, "position", (int) id, "defaultField", true,
                "requiredForAgents", required, "requiredForClosure", false, "choices", choices);
    }

    /** The account's workspaces as the form's workspace field lists them: the primary one (id 1), then the others. */
    private static List<Object> workspaces(Store.Account account) {
        List<Object> workspaces = new ArrayList<>(List.of(obj("id", 1, "name", account.name)));
        for (int i = 0; i < account.otherWorkspaces.size(); i++) {
            workspaces.add(obj("id", i + 2, "name", account.otherWorkspaces.get(i)));
        }
        return workspaces;
    }

    private static List<Object> choices(Map<Integer, String> names) {
        List<Object> choices = new ArrayList<>();
        names.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(entry ->
                choices.add(obj("id", entry.getKey(), "value", entry.getValue(), "label", entry.getValue(), "visible", true,
                        "stopSlaTimer", entry.getKey() == TicketStore.PENDING)));
        return choices;
    }

    /** The agent's ticket form: the default fields and the choices the store understands. */
    private static void formFields(Router.Call call) throws IOException {
        if (call.requireAgent() == null) {
            return;
        }
        Map<Integer, String> levels = Map.of(1, "Low", 2, "Medium", 3, "High");
        List<Object> types = List.of(obj("id", 1, "value", "Incident", "label", "Incident"),
                obj("id", 2, "value", "Service Request", "label", "Service Request"));
        call.reply(200, obj("ticketFields", List.of(
                field(1, "requester_id", "Requester", "default_requester", true, null),
                field(2, "subject", "Subject", "default_subject", true, null),
                field(3, "ticket_type", "Type", "default_ticket_type", true, types),
                field(4, "status", "Status", "default_status", true, choices(TicketStore.STATUS_NAMES)),
                field(5, "urgency", "Urgency", "default_urgency", false, choices(levels)),
                field(6, "impact", "Impact", "default_impact", false, choices(levels)),
                field(7, "priority", "Priority", "default_priority", true, choices(Map.of(1, "Low", 2, "Medium", 3, "High", 4, "Urgent"))),
                field(8, "group_id", "Group", "default_group", false, null),
                field(9, "responder_id", "Agent", "default_agent", false, null),
                field(10, "description", "Description", "default_description", true, null),
                field(11, "workspace_id", "Workspace", "default_workspace", false, workspaces(call.account()))).stream()
                .filter(field -> !"workspace_id".equals(field.get("name")) || !call.account().otherWorkspaces.isEmpty())
                .peek(field -> field.put("requiredForClosure", TicketStore.of(call.account()).requiredForClosure.contains(field.get("name"))))
                .peek(field -> field.put("workspaceId", call.param("ws") == null ? null : Long.valueOf(call.param("ws")))).toList()));
    }

    /** The form's business rules for the user type and form type that the query names. */
    private static void businessRules(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session != null) {
            call.reply(200, obj("business_rule", TicketStore.of(session.account).businessRules.stream()
                    .filter(rule -> call.query("user_type").equals(rule.get("user_type")) && call.query("form_type").equals(rule.get("form_type")))
                    .toList(), "ticket_fields", List.of()));
        }
    }

    /** The agent's ticket form as the legacy (mobile) answer holds it: each choice is a [name, value] pair. */
    private static void legacyFormFields(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> statuses = new ArrayList<>();
        TicketStore.STATUS_NAMES.entrySet().stream().sorted(Map.Entry.comparingByKey())
                .forEach(entry -> statuses.add(List.of(entry.getValue(), String.valueOf(entry.getKey()))));
        List<Object> priorities = List.of(List.of("Low", "1"), List.of("Medium", "2"), List.of("High", "3"), List.of("Urgent", "4"));
        List<Object> groups = session.account.groups.stream().map(group -> (Object) List.of(group.name, String.valueOf(group.id))).toList();
        List<Object> agents = session.account.users.stream().filter(user -> user.agent)
                .map(user -> (Object) List.of(user.name, String.valueOf(user.id))).toList();
        call.reply(200, List.of(legacyField(4, "status", "Status", "default_status", statuses),
                legacyField(7, "priority", "Priority", "default_priority", priorities),
                legacyField(8, "group_id", "Group", "default_group", groups),
                legacyField(9, "responder_id", "Agent", "default_agent", agents)));
    }

    private static Map<String, Object> legacyField(long id, String name, String label, String type, List<Object> choices) {
        return obj("ticket_field", obj("id", String.valueOf(id), "field_name", name, "label", label, "field_type", type,
                "position", String.valueOf(id), "is_default_field", true, "choices", choices));
    }

    static Long longOf(JsonElement element) {
        if (element == null || element.isJsonNull() || element.getAsString().isBlank()) {
            return null;
        }
        return (long) Double.parseDouble(element.getAsString());
    }

    static List<Long> longs(JsonElement element) {
        List<Long> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            element.getAsJsonArray().forEach(each -> list.add(longOf(each)));
        }
        return list;
    }

    static String string(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * Text made from the ticket itself: the subject, description and public replies for a summary;
     * the agents' public replies for resolution notes.
     */
    private static String digest(Router.Call call, TicketStore.Ticket ticket, boolean resolution) {
        StringBuilder text = new StringBuilder(resolution ? "" : ticket.subject + ". " + ticket.description);
        for (TicketStore.Conversation each : conversationsOf(call, ticket, true)) {
            Store.User user = call.account().user(each.userId);
            if (!resolution || user != null && user.agent) {
                text.append(text.length() == 0 ? "" : " ").append(each.body);
            }
        }
        return text.toString().replaceAll("<[^>]*>", "").trim();
    }

    /** Sets the ticket's properties that the body names; answers the first invalid one, or null. */
    private static String applyFields(Router.Call call, TicketStore.Ticket ticket, JsonObject body) {
        Store.Account account = call.account();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement value = entry.getValue();
            switch (entry.getKey()) {
                case "subject" -> ticket.subject = value.getAsString();
                case "description" -> ticket.description = value.getAsString();
                case "status" -> {
                    Long status = longOf(value);
                    if (status == null || !TicketStore.STATUS_NAMES.containsKey(status.intValue())) {
                        return "status";
                    }
                    ticket.setStatus(status.intValue());
                }
                case "priority" -> ticket.priority = longOf(value) == null ? ticket.priority : longOf(value).intValue();
                case "urgency" -> ticket.urgency = longOf(value) == null ? ticket.urgency : longOf(value).intValue();
                case "impact" -> ticket.impact = longOf(value) == null ? ticket.impact : longOf(value).intValue();
                case "source" -> ticket.source = longOf(value) == null ? ticket.source : longOf(value).intValue();
                case "workspace_id" -> ticket.workspaceId = longOf(value) == null ? ticket.workspaceId : longOf(value);
                case "type", "ticket_type" -> ticket.type = value.getAsString();
                case "category" -> ticket.category = value.isJsonNull() ? null : value.getAsString();
                case "summary" -> ticket.summary = value.getAsString();
                case "resolution_notes" -> {
                    ticket.resolutionNotes = value.isJsonNull() ? null : value.getAsString();
                    ticket.resolutionNotesBy = call.session() == null ? null : call.session().user;
                }
                case "requester_id" -> {
                    Long id = longOf(value);
                    if (id == null || account.user(id) == null) {
                        return "requester_id";
                    }
                    ticket.requesterId = id;
                }
                case "email" -> {
                    Store.User user = account.user(value.getAsString());
                    if (user == null) {
                        user = account.addRequester(value.getAsString(), call.store().newToken(), value.getAsString().split("@")[0]);
                    }
                    ticket.requesterId = user.id;
                }
                case "responder_id" -> {
                    Long id = longOf(value);
                    if (id != null && (account.user(id) == null || !account.user(id).agent)) {
                        return "responder_id";
                    }
                    notifyAssigned(call, ticket, id);
                    ticket.responderId = id;
                }
                case "group_id" -> {
                    Long id = longOf(value);
                    if (id != null && groupName(call, id) == null) {
                        return "group_id";
                    }
                    ticket.groupId = id;
                }
                case "cc_emails" -> {
                    ticket.ccEmails.clear();
                    value.getAsJsonArray().forEach(each -> ticket.ccEmails.add(each.getAsString()));
                }
                case "custom_fields" -> value.getAsJsonObject().entrySet().forEach(custom -> ticket.customFields.put(custom.getKey(),
                        custom.getValue().isJsonPrimitive() ? custom.getValue().getAsString() : custom.getValue().isJsonNull() ? null : custom.getValue()));
                case "attachments", "shared_attachments" -> ticket.attachmentIds.addAll(longs(value));
                default -> {
                }
            }
        }
        ticket.updatedAt = TicketStore.now();
        return null;
    }

    /** Tells an agent that a ticket was assigned to them by someone else. */
    private static void notifyAssigned(Router.Call call, TicketStore.Ticket ticket, Long responderId) {
        Store.Session session = call.session();
        if (responderId != null && !responderId.equals(ticket.responderId) && session != null && session.user.id != responderId) {
            HomeStore.of(call.account()).notify(call.account().user(responderId), session.user, "ticket_assigned_to_agent", ticket);
        }
    }

    private static void create(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        JsonObject body = call.json();
        if (string(body, "subject").isBlank() || (longOf(body.get("requester_id")) == null && string(body, "email").isBlank())) {
            invalid(call, string(body, "subject").isBlank() ? "subject" : "requester_id");
            return;
        }
        TicketStore store = TicketStore.of(session.account);
        synchronized (store) {
            TicketStore.Ticket ticket = store.addTicket(session.user, "", "");
            String invalid = applyFields(call, ticket, body);
            if (invalid != null) {
                store.tickets.remove(ticket);
                invalid(call, invalid);
                return;
            }
            call.reply(201, obj("ticket", summary(call, ticket)));
        }
    }

    private static void update(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            String invalid = applyFields(call, ticket, call.json());
            if (invalid != null) {
                invalid(call, invalid);
            } else {
                call.reply(200, obj("ticket", summary(call, ticket)));
            }
        });
    }

    /** The legacy property form: helpdesk_ticket[name]=value pairs. */
    private static void legacyUpdate(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            JsonObject fields = new JsonObject();
            for (String pair : call.body().split("&")) {
                String[] keyValue = pair.split("=", 2);
                String key = java.net.URLDecoder.decode(keyValue[0], java.nio.charset.StandardCharsets.UTF_8);
                if (key.startsWith("helpdesk_ticket[") && keyValue.length > 1) {
                    fields.addProperty(key.substring(16, key.length() - 1), java.net.URLDecoder.decode(keyValue[1], java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            String invalid = applyFields(call, ticket, fields);
            call.reply(200, obj("success", invalid == null, "failure", invalid != null,
                    "item", obj("helpdesk_ticket", obj("id", String.valueOf(ticket.id), "display_id", String.valueOf(ticket.id),
                            "subject", ticket.subject, "status", String.valueOf(ticket.status), "priority", ticket.priority))));
        });
    }

    /** The legacy due-by form: the new due date as "EEE MMM dd yyyy HH:mm:ss ZZZZ" in due_by_date_time. */
    private static void changeDueBy(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            for (String pair : call.body().split("&")) {
                String[] keyValue = pair.split("=", 2);
                if ("due_by_date_time".equals(keyValue[0]) && keyValue.length > 1) {
                    ticket.dueBy = java.time.ZonedDateTime.parse(keyValue[1], java.time.format.DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss ZZZZ"))
                            .toInstant().toString();
                    ticket.updatedAt = TicketStore.now();
                }
            }
            call.reply(200, obj("success", true));
        });
    }

    private static List<Long> idList(Router.Call call) throws IOException {
        return longs(call.json().get("ids"));
    }

    private static List<Long> queryIds(Router.Call call) {
        List<Long> ids = new ArrayList<>();
        if (call.query("ids") != null && !call.query("ids").isBlank()) {
            for (String id : call.query("ids").split(",")) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        return ids;
    }

    /** Applies the action to each ticket; unknown ids make the answer 207 and are listed in errors. */
    private static void bulk(Router.Call call, List<Long> ids, BiConsumer<TicketStore.Ticket, Store.User> action) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Long> failed = new ArrayList<>();
        for (Long id : ids) {
            TicketStore.Ticket ticket = TicketStore.of(session.account).ticket(id);
            if (ticket == null) {
                failed.add(id);
            } else {
                action.accept(ticket, session.user);
                ticket.updatedAt = TicketStore.now();
            }
        }
        call.reply(failed.isEmpty() ? 200 : 207, failed.isEmpty() ? obj()
                : obj("errors", List.of(obj("code", "not_found", "message", "No such tickets", "ids", failed))));
    }

    /** Closes the tickets; one that lacks a field required for closure stays open and is listed in errors (207). */
    private static void closeMultiple(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        TicketStore store = TicketStore.of(session.account);
        List<Long> ids = new ArrayList<>();
        List<Long> missing = new ArrayList<>();
        for (Long id : idList(call)) {
            TicketStore.Ticket ticket = store.ticket(id);
            (ticket != null && store.requiredForClosure.stream().anyMatch(field -> fieldValue(ticket, field).isEmpty()) ? missing : ids).add(id);
        }
        if (missing.isEmpty()) {
            bulk(call, ids, (ticket, user) -> ticket.setStatus(TicketStore.CLOSED));
            return;
        }
        for (Long id : ids) {
            if (store.ticket(id) != null) {
                store.ticket(id).setStatus(TicketStore.CLOSED);
            }
        }
        call.reply(207, obj("errors", List.of(obj("code", "missing_field", "message", "Fields required for closure are empty", "ids", missing))));
    }

    private static void deleteForever(Router.Call call) throws IOException {
        List<Long> ids = queryIds(call);
        TicketStore store = TicketStore.of(call.account());
        bulk(call, ids, (ticket, user) -> {
            store.tickets.remove(ticket);
            store.conversations.removeIf(conversation -> conversation.ticketId == ticket.id);
        });
    }

    /** Sets the status, the priority, or the group and agent of one ticket. */
    private static void quickAction(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        JsonObject body = call.json();
        JsonObject fields = new JsonObject();
        switch (string(body, "assign")) {
            case "status" -> fields.add("status", body.get("value"));
            case "priority" -> fields.add("priority", body.get("value"));
            case "agent_group" -> {
                fields.add("group_id", body.get("value"));
                fields.add("responder_id", body.get("subValue"));
            }
            default -> {
                invalid(call, "assign");
                return;
            }
        }
        TicketStore.Ticket ticket = TicketStore.of(session.account).ticket(longOf(body.get("id")));
        if (ticket == null) {
            notFound(call, "ticket");
            return;
        }
        long status = "status".equals(string(body, "assign")) ? longOf(body.get("value")) : 0;
        List<String> missing = TicketStore.of(session.account).requiredForClosure.stream()
                .filter(field -> fieldValue(ticket, field).isEmpty()).toList();
        if ((status == TicketStore.RESOLVED || status == TicketStore.CLOSED) && !missing.isEmpty()) {
            // A status that closes the ticket keeps it as it is while a field required for closure is empty.
            call.reply(400, obj("errors", List.of(obj("code", "violated_closure_rules", "message", "Fields required for closure are empty",
                    "description", obj("mandatory_fields", String.join(",", missing))))));
            return;
        }
        String invalid = applyFields(call, ticket, fields);
        if (invalid != null) {
            invalid(call, invalid);
        } else {
            call.reply(200, obj());
        }
    }

    /** Moves the tickets to the workspace, with the group and agent given there. */
    /** Runs the scenario's actions on each ticket; an unknown scenario is a 404, a field it can't set leaves the ticket out (207). */
    private static void executeScenario(Router.Call call) throws IOException {
        JsonObject body = call.json();
        Long scenarioId = longOf(body.get("scenario_id"));
        TicketStore.Scenario scenario = TicketStore.of(call.account()).scenarios.stream()
                .filter(each -> scenarioId != null && each.id() == scenarioId).findFirst().orElse(null);
        if (scenario == null) {
            call.reply(404, obj("code", "not_found", "message", "No such scenario"));
            return;
        }
        bulk(call, longs(body.get("ids")), (ticket, user) -> applyFields(call, ticket, scenario.actions()));
    }

    private static void moveWorkspace(Router.Call call) throws IOException {
        JsonObject body = call.json();
        List<Long> ids = new ArrayList<>();
        for (String id : string(body, "ids").split(",")) {
            if (!id.isBlank()) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        Long workspaceId = longOf(body.get("workspaceId"));
        Long groupId = longOf(body.get("groupId"));
        Long responderId = longOf(body.get("responderId"));
        BiConsumer<TicketStore.Ticket, Store.User> move = (ticket, user) -> {
            ticket.workspaceId = workspaceId;
            ticket.groupId = groupId;
            ticket.responderId = responderId;
        };
        // A move that leaves tickets behind is an error reply listing them (the app reads move errors only from one); the others move.
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Long> missing = ids.stream().filter(id -> TicketStore.of(session.account).ticket(id) == null).toList();
        if (missing.isEmpty()) {
            bulk(call, ids, move);
            return;
        }
        ids.stream().map(TicketStore.of(session.account)::ticket).filter(ticket -> ticket != null).forEach(ticket -> move.accept(ticket, session.user));
        call.reply(400, obj("errors", List.of(obj("code", "not_found", "message", "No such tickets", "ids", missing))));
    }

    private static Map<String, Object> conversation(Router.Call call, TicketStore.Conversation conversation) {
        Store.User user = call.account().user(conversation.userId);
        return obj("id", conversation.id, "ticketId", conversation.ticketId, "userId", conversation.userId,
                "body", conversation.body, "bodyText", conversation.body, "private", conversation.isPrivate,
                "incoming", conversation.incoming, "source", conversation.source, "createdAt", conversation.createdAt,
                "updatedAt", conversation.updatedAt, "fromEmail", user == null ? null : user.email,
                "toEmails", conversation.toEmails, "ccEmails", conversation.ccEmails, "bccEmails", conversation.bccEmails,
                "attachments", attachments(call, conversation.attachmentIds),
                "user", user == null ? null : obj("id", user.id, "name", user.name, "email", user.email, "isAgent", user.agent));
    }

    private static List<TicketStore.Conversation> conversationsOf(Router.Call call, TicketStore.Ticket ticket, boolean publicOnly) {
        return TicketStore.of(call.account()).conversations.stream()
                .filter(each -> each.ticketId == ticket.id && !(publicOnly && each.isPrivate)).toList();
    }

    /** The ticket's conversations, newest first (the agent's detail shows the head as the latest), from offset on. */
    private static void conversations(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            List<TicketStore.Conversation> all = new ArrayList<>(conversationsOf(call, ticket, false));
            Collections.reverse(all);
            int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
            int perPage = call.query("per_page") == null ? 30 : Integer.parseInt(call.query("per_page"));
            List<Object> list = new ArrayList<>();
            for (TicketStore.Conversation each : all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + perPage))) {
                list.add(conversation(call, each));
            }
            call.reply(200, obj("conversations", list, "meta", obj("count", all.size())));
        });
    }

    private static String quote(Router.Call call, TicketStore.Ticket ticket) {
        List<TicketStore.Conversation> replies = conversationsOf(call, ticket, true);
        return replies.isEmpty() ? ticket.description : replies.get(replies.size() - 1).body;
    }

    private static void emailConfigs(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session != null) {
            String email = "support@" + session.account.domain.split(":")[0];
            call.reply(200, obj("emailConfigs", List.of(obj("id", session.account.id, "name", session.account.name,
                    "toEmail", email, "replyEmail", email, "active", true, "primaryRole", true, "workspaceId", 1L))));
        }
    }

    /** Adds a reply (mailed to the requester), a forward (mailed on) or a note, and applies helpdeskTicket. */
    /** Whom a reply to a private note goes to: the note's author and those it notified, the caller aside. */
    private static List<String> notified(Router.Call call, TicketStore.Conversation note) {
        List<String> emails = new ArrayList<>(note.toEmails);
        Store.User author = call.account().user(note.userId);
        if (author != null && !emails.contains(author.email)) {
            emails.add(0, author.email);
        }
        emails.remove(call.session().user.email);
        return emails;
    }

    private static void converse(Router.Call call, int source) throws IOException {
        withTicket(call, ticket -> {
            JsonObject body = call.json();
            if (string(body, "body").isBlank()) {
                invalid(call, "body");
                return;
            }
            Store.User user = call.session().user;
            boolean isPrivate = body.has("private") && body.get("private").getAsBoolean()
                    || body.has("privateNoteReply") && body.get("privateNoteReply").getAsBoolean();
            TicketStore store = TicketStore.of(call.account());
            synchronized (store) {
                TicketStore.Conversation conversation = store.addConversation(ticket, user, string(body, "body"), isPrivate);
                conversation.source = source;
                conversation.forwardOf = longOf(body.get("conversationId"));
                for (String key : new String[] {"ccEmails", "bccEmails", "notifyEmails"}) {
                    if (body.has(key)) {
                        for (JsonElement email : body.getAsJsonArray(key)) {
                            (key.equals("ccEmails") ? conversation.ccEmails : key.equals("bccEmails") ? conversation.bccEmails : conversation.toEmails).add(email.getAsString());
                        }
                    }
                }
                conversation.attachmentIds.addAll(longs(body.get("attachments")));
                conversation.attachmentIds.addAll(longs(body.get("sharedAttachments")));
                Store.User requester = call.account().user(ticket.requesterId);
                if (source == 0 && !isPrivate && requester != null) {
                    conversation.toEmails.add(requester.email);
                }
                for (String to : conversation.toEmails) {
                    call.store().outbox.add(new Store.Mail(to, "[" + ticket.humanDisplayId() + "] " + ticket.subject, conversation.body));
                }
                if (body.has("helpdeskTicket") && body.get("helpdeskTicket").isJsonObject()) {
                    applyFields(call, ticket, body.getAsJsonObject("helpdeskTicket"));
                }
                call.reply(201, obj("conversation", conversation(call, conversation)));
            }
        });
    }

    private static void watch(Router.Call call, boolean watch) throws IOException {
        withTicket(call, ticket -> {
            Long userId = longOf(call.json().get("userId"));
            if (userId == null || call.account().user(userId) == null) {
                invalid(call, "userId");
                return;
            }
            if (watch) {
                ticket.watchers.add(userId);
            } else {
                ticket.watchers.remove(userId);
            }
            call.reply(200, obj());
        });
    }

    private static void legacyUnwatch(Router.Call call) throws IOException {
        withTicket(call, ticket -> call.reply(200, obj("success", call.query("user_id") != null
                && ticket.watchers.remove(Long.parseLong(call.query("user_id"))))));
    }

    /** A ticket's right-hand tabs: its related tickets, each other tab whose list holds something for it, and an agent's approvals, notes and resolution notes. */
    private static void tabs(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            List<Object> tabs = new ArrayList<>();
            tabs.add(obj("name", "related_tickets", "count", children(call, ticket).size() + (ticket.parentId == null ? 0 : 1),
                    "hierarchy", !children(call, ticket).isEmpty() ? 2 : ticket.parentId != null ? 1 : 0,
                    "childTicketsCount", children(call, ticket).size()));
            String id = String.valueOf(ticket.id);
            Map<String, Long> counts = new LinkedHashMap<>();
            counts.put("approvals", ApprovalStore.of(call.account()).approvals.stream()
                    .filter(each -> each.type.equals("Helpdesk::Ticket") && each.approvableId == ticket.id).count());
            counts.put("tasks", TaskStore.of(call.account()).tasks.stream()
                    .filter(each -> each.module.equals("tickets") && each.parentId == ticket.id).count());
            counts.put("assets", AssetStore.of(call.account()).links.stream()
                    .filter(each -> each.module().equals("tickets") && each.moduleId() == ticket.id).count());
            counts.put("alerts", HomeStore.of(call.account()).alerts.stream().filter(each -> id.equals(String.valueOf(each.get("incident_id")))).count());
            Store.Session session = call.session();
            boolean agent = session != null && session.user.actsAsAgent();
            counts.forEach((name, count) -> {
                // Agents ask for the ticket's approval from its approvals tab, so it is there for them even when empty.
                if (count > 0 || agent && name.equals("approvals")) {
                    tabs.add(obj("name", name, "count", count));
                }
            });
            // Agents keep notes on the ticket (Flutter's notes library), so its notes tab is there for them even when empty.
            if (agent) {
                tabs.add(obj("name", "notes", "count", TicketStore.of(call.account()).notes.stream()
                        .filter(each -> each.module.equals("tickets") && each.moduleId == ticket.id).count()));
                // An agent writes the ticket's resolution notes from their tab, so it is there for them even when empty.
                tabs.add(obj("name", "resolution_notes", "count", ticket.resolutionNotes == null ? 0 : 1));
            }
            call.reply(200, tabs);
        });
    }

    private static List<TicketStore.Ticket> children(Router.Call call, TicketStore.Ticket parent) {
        return TicketStore.of(call.account()).tickets.stream().filter(each -> Long.valueOf(parent.id).equals(each.parentId)).toList();
    }

    private static void childTickets(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            boolean archived = "archived".equals(call.query("type"));
            List<Object> list = new ArrayList<>();
            for (TicketStore.Ticket child : page(children(call, ticket).stream().filter(each -> each.archived == archived).toList(),
                    call.query("page"), call.query("per_page"))) {
                list.add(related(call, child));
            }
            call.reply(200, obj("childTickets", list));
        });
    }

    /** Tickets that may become children: not this one, its parent or a child already, matching the term. */
    private static void suggestChildren(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            String term = call.query("search_term") == null ? "" : call.query("search_term").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (TicketStore.Ticket each : TicketStore.of(call.account()).tickets) {
                if (each != ticket && each.parentId == null && !Long.valueOf(each.id).equals(ticket.parentId) && !each.deleted
                        && (each.subject.toLowerCase().contains(term) || String.valueOf(each.id).equals(term))) {
                    list.add(related(call, each));
                }
            }
            call.reply(200, obj("searchResults", list));
        });
    }

    private static void associateChildren(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            List<TicketStore.Ticket> children = new ArrayList<>();
            for (Long id : longs(call.json().get("ticketIds"))) {
                TicketStore.Ticket child = TicketStore.of(call.account()).ticket(id);
                if (child == null || child == ticket) {
                    notFound(call, "ticket " + id);
                    return;
                }
                children.add(child);
            }
            children.forEach(child -> child.parentId = ticket.id);
            call.reply(200, obj());
        });
    }

    /** Unlinks the two tickets, whichever of them is the parent. */
    private static void removeChild(Router.Call call) throws IOException {
        withTicket(call, ticket -> {
            TicketStore.Ticket other = ticket(call, call.query("ticket_id"));
            if (other != null && Long.valueOf(ticket.id).equals(other.parentId)) {
                other.parentId = null;
            } else if (other != null && Long.valueOf(other.id).equals(ticket.parentId)) {
                ticket.parentId = null;
            } else {
                notFound(call, "child ticket");
                return;
            }
            call.reply(200, obj());
        });
    }

    /** Tickets whose subject, display id or requester name holds the term. */
    private static void searchForMerge(Router.Call call) throws IOException {
        if (call.requireAgent() == null) {
            return;
        }
        String term = call.query("term") == null ? "" : call.query("term").toLowerCase();
        List<Object> results = new ArrayList<>();
        for (TicketStore.Ticket ticket : TicketStore.of(call.account()).tickets) {
            Store.User requester = call.account().user(ticket.requesterId);
            String text = switch (call.param("field")) {
                case "display_id" -> String.valueOf(ticket.id);
                case "requester" -> requester == null ? "" : requester.name + " " + requester.email;
                default -> ticket.subject;
            };
            if (!ticket.deleted && !ticket.spam && text.toLowerCase().contains(term)) {
                results.add(obj("id", ticket.id, "displayId", ticket.id, "subject", ticket.subject, "ticketType", ticket.type,
                        "createdAt", ticket.createdAt, "requesterName", requester == null ? null : requester.name,
                        "ticketInfo", ticket.humanDisplayId(), "workspaceId", ticket.workspaceId));
            }
        }
        call.reply(200, obj("results", results));
    }

    /**
     * A change's tickets by relation: with archived given, the associated ones that are archived (true) or not (false);
     * without, those that may still be associated under the asked relation (type "changes" is the initiating one).
     */
    private static void changeTickets(Router.Call call, Boolean archived) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        long change = Long.parseLong(call.param("id"));
        List<Object> incidents = new ArrayList<>();
        List<Object> caused = new ArrayList<>();
        for (TicketStore.Ticket ticket : TicketStore.of(session.account).tickets) {
            String relation = ticket.changes.get(change);
            if (archived == null ? relation == null && !ticket.deleted && !ticket.spam : relation != null && ticket.archived == archived) {
                ("change_cause".equals(archived == null ? call.query("type") : relation) ? caused : incidents).add(legacy(session.account, ticket));
            }
        }
        call.reply(200, obj("incidents", incidents, "incidents_caused", caused));
    }

    /** Tickets not yet associated with the change (filter_string: incidents_for_change|change|type|other) whose subject holds the text. */
    private static void changeTicketSearch(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        long change = Long.parseLong(call.query("filter_string").split("\\|")[1]);
        String text = call.query("search_string").toLowerCase();
        List<Object> results = new ArrayList<>();
        for (TicketStore.Ticket ticket : TicketStore.of(session.account).tickets) {
            if (!ticket.changes.containsKey(change) && !ticket.deleted && !ticket.spam && ticket.subject.toLowerCase().contains(text)) {
                results.add(legacy(session.account, ticket));
            }
        }
        call.reply(200, obj("results", results));
    }

    /** Links tickets (itil_item) to the change under the relation (type), or unlinks one (module_id). */
    private static void linkToChange(Router.Call call, boolean link) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        long change = Long.parseLong(call.param("id"));
        JsonObject body = call.json();
        List<String> ids = new ArrayList<>();
        if (link) {
            body.getAsJsonArray("itil_item").forEach(id -> ids.add(id.getAsString()));
        } else {
            ids.add(string(body, "module_id"));
        }
        for (String id : ids) {
            TicketStore.Ticket ticket = ticket(call, id);
            if (ticket == null) {
                notFound(call, "ticket");
                return;
            }
            if (link) {
                ticket.changes.put(change, string(body, "type"));
            } else {
                ticket.changes.remove(change);
            }
        }
        call.reply(200, obj("success", true));
    }

    /** Checks a merge, or completes it: notes on both sides, the sources closed. */
    private static void merge(Router.Call call, boolean complete) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        JsonObject body = call.json();
        JsonObject targetJson = body.getAsJsonObject("target");
        JsonObject sourceJson = body.getAsJsonObject("source");
        TicketStore store = TicketStore.of(session.account);
        TicketStore.Ticket target = store.ticket(longOf(targetJson.get("ticketId")));
        List<TicketStore.Ticket> sources = new ArrayList<>();
        for (Long id : longs(sourceJson.get("ticketIds"))) {
            TicketStore.Ticket source = store.ticket(id);
            if (source == null || source == target || source.deleted) {
                notFound(call, "ticket " + id);
                return;
            }
            sources.add(source);
        }
        if (target == null || target.deleted || sources.isEmpty()) {
            notFound(call, "target ticket");
            return;
        }
        if (complete) {
            store.addConversation(target, session.user, string(targetJson, "note"), targetJson.get("isPrivate").getAsBoolean());
            for (TicketStore.Ticket source : sources) {
                store.addConversation(source, session.user, string(sourceJson, "note"), sourceJson.get("isPrivate").getAsBoolean());
                source.setStatus(TicketStore.CLOSED);
            }
            call.reply(200, obj());
        } else {
            call.reply(200, obj("target", obj("ticketId", target.id), "source", obj("ticketIds", sources.stream().map(each -> each.id).toList())));
        }
    }

    private static void searchRequesters(Router.Call call) throws IOException {
        if (call.requireAgent() != null) {
            call.reply(200, obj("results", people(call, false)));
        }
    }

    private static void searchAgents(Router.Call call) throws IOException {
        if (call.requireAgent() != null) {
            call.reply(200, obj("results", people(call, true)));
        }
    }

    /** Agents, or every user, whose name or email holds q. */
    private static List<Object> people(Router.Call call, boolean agents) {
        String q = call.query("q") == null ? "" : call.query("q").toLowerCase();
        List<Object> results = new ArrayList<>();
        for (Store.User user : call.account().users) {
            if ((!agents || user.agent) && (user.name + " " + user.email).toLowerCase().contains(q)) {
                results.add(agents ? obj("id", String.valueOf(user.id), "userId", user.id, "value", user.name)
                        : obj("id", user.id, "value", user.name, "details", user.name, "email", user.email, "helpdeskAgent", user.agent, "deleted", false));
            }
        }
        return results;
    }

    // Requester portal.

    private static boolean inPortalFilter(String filter, TicketStore.Ticket ticket) {
        return switch (filter == null ? "all" : filter) {
            case "open_or_pending" -> ticket.unresolved();
            case "resolved_or_closed" -> !ticket.unresolved();
            default -> true;
        };
    }

    /** The requester's own tickets in the portal view, sorted and paged. */
    private static void portalList(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        List<TicketStore.Ticket> found = new ArrayList<>(TicketStore.of(session.account).tickets.stream()
                .filter(ticket -> ticket.requesterId == session.user.id && !ticket.deleted && !ticket.spam
                        && inPortalFilter(call.query("wf_filter"), ticket)).toList());
        found.sort(order(call.query("wf_order"), call.query("wf_order_type")));
        int perPage = call.query("per_page") == null ? 30 : Integer.parseInt(call.query("per_page"));
        List<Object> tickets = new ArrayList<>();
        for (TicketStore.Ticket ticket : page(found, call.query("page"), String.valueOf(perPage))) {
            Store.User responder = ticket.responderId == null ? null : session.account.user(ticket.responderId);
            tickets.add(obj("displayId", ticket.id, "humanDisplayId", ticket.humanDisplayId(), "subject", ticket.subject,
                    "active", ticket.unresolved(), "createdAt", ticket.createdAt, "responderName", responder == null ? null : responder.name,
                    "status", obj("id", ticket.status, "name", TicketStore.STATUS_NAMES.get(ticket.status)),
                    "source", obj("id", ticket.source, "name", ticket.source == 3 ? "Portal" : "Email")));
        }
        List<Object> filters = new ArrayList<>();
        for (String[] filter : PORTAL_FILTERS) {
            filters.add(obj("id", filter[0], "name", filter[1], "default", filter[0].equals("all")));
        }
        call.reply(200, obj("tickets", tickets, "filterList", filters,
                "meta", obj("currentPage", call.query("page") == null ? 1 : Integer.parseInt(call.query("page")), "perPage", perPage,
                        "totalEntries", found.size(), "totalPages", (found.size() + perPage - 1) / perPage),
                "workspaces", List.of(1L),
                "sortList", List.of(obj("id", "created_at", "name", "Date created"), obj("id", "updated_at", "name", "Last modified"),
                        obj("id", "status", "name", "Status")),
                "sortTypeList", List.of(List.of("asc", "Ascending"), List.of("desc", "Descending"))));
    }

    private static List<Object> portalFormFields() {
        return List.of(
                obj("id", 1, "name", "subject", "fieldName", "subject", "label", "Subject", "fieldType", "default_subject",
                        "domType", "text", "position", 1, "default", true, "requiredInPortal", true, "editableInPortal", true, "visibleInPortal", true),
                obj("id", 2, "name", "description_html", "fieldName", "description_html", "label", "Description",
                        "fieldType", "default_description", "domType", "html_paragraph", "position", 2, "default", true,
                        "requiredInPortal", true, "editableInPortal", true, "visibleInPortal", true));
    }

    private static void portalForm(Router.Call call) throws IOException {
        if (call.requireSession() != null) {
            call.reply(200, obj("ticketFields", portalFormFields(), "sections", List.of()));
        }
    }

    /** The portal's helpdesk_ticket object as ticket properties. */
    private static JsonObject portalFields(JsonObject ticket) {
        JsonObject fields = new JsonObject();
        if (ticket == null) {
            return fields;
        }
        for (String key : new String[] {"subject", "source", "status"}) {
            if (ticket.has(key)) {
                fields.add(key, ticket.get(key));
            }
        }
        if (ticket.has("ticket_body_attributes")) {
            fields.add("description", ticket.getAsJsonObject("ticket_body_attributes").get("description_html"));
        }
        if (ticket.has("custom_field")) {
            fields.add("custom_fields", ticket.get("custom_field"));
        }
        return fields;
    }

    /** A requester raises a ticket; each agent is told. */
    private static void portalCreate(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        JsonObject body = call.json();
        JsonObject fields = portalFields(body.getAsJsonObject("helpdesk_ticket"));
        if (string(fields, "subject").isBlank()) {
            invalid(call, "subject");
            return;
        }
        if (body.has("cc_emails")) {
            fields.add("cc_emails", body.get("cc_emails"));
        }
        fields.remove("status");
        TicketStore store = TicketStore.of(session.account);
        synchronized (store) {
            TicketStore.Ticket ticket = store.addTicket(session.user, "", "");
            applyFields(call, ticket, fields);
            for (Store.User agent : session.account.users) {
                if (agent.agent && agent != session.user) {
                    HomeStore.of(session.account).notify(agent, session.user, "ticket_created", ticket);
                }
            }
            call.reply(200, obj("ticket", obj("displayId", ticket.id)));
        }
    }

    private static Map<String, Object> portalNote(Router.Call call, TicketStore.Conversation note) {
        Store.User user = call.account().user(note.userId);
        return obj("id", note.id, "ticketId", note.ticketId, "bodyHtml", note.body, "createdAt", note.createdAt, "updatedAt", note.updatedAt,
                "ccEmails", note.ccEmails, "source", note.source, "attachments", List.of(),
                "user", user == null ? null : obj("id", user.id, "name", user.name, "email", user.email, "avatarUrl", null, "isAgent", user.agent));
    }

    private static Map<String, Object> portalDetail(Router.Call call, TicketStore.Ticket ticket) {
        Store.User requester = call.account().user(ticket.requesterId);
        Store.User responder = ticket.responderId == null ? null : call.account().user(ticket.responderId);
        List<Object> notes = new ArrayList<>();
        for (TicketStore.Conversation note : conversationsOf(call, ticket, true)) {
            notes.add(portalNote(call, note));
        }
        return obj("ticket", obj("humanDisplayId", ticket.humanDisplayId(), "subject", ticket.subject, "descriptionHtml", ticket.description,
                        "ticketType", ticket.type, "status", ticket.status, "statusName", TicketStore.STATUS_NAMES.get(ticket.status),
                        "sourceName", ticket.source == 3 ? "Portal" : "Email", "createdAt", ticket.createdAt, "closedAt", ticket.closedAt,
                        "workspaceId", ticket.workspaceId, "requesterId", ticket.requesterId, "requesterName", requester == null ? null : requester.name,
                        "responderId", ticket.responderId, "responderName", responder == null ? null : responder.name,
                        "notes", notes, "notesCount", notes.size(), "attachments", List.of(), "customField", ticket.customFields),
                "ticketFields", portalFormFields(), "sections", List.of());
    }

    private static void portalNotes(Router.Call call) throws IOException {
        withOwnTicket(call, ticket -> {
            List<TicketStore.Conversation> notes = conversationsOf(call, ticket, true);
            int offset = call.query("offset") == null ? 0 : Integer.parseInt(call.query("offset"));
            int limit = call.query("limit") == null ? 30 : Integer.parseInt(call.query("limit"));
            List<Object> list = new ArrayList<>();
            for (TicketStore.Conversation note : notes.subList(Math.min(offset, notes.size()), Math.min(notes.size(), offset + limit))) {
                list.add(portalNote(call, note));
            }
            call.reply(200, list);
        });
    }

    /** A requester's reply: a form with helpdesk_note[note_body_attributes][body_html]; the agent is told. */
    private static void portalReply(Router.Call call) throws IOException {
        withOwnTicket(call, ticket -> {
            String body = call.form("helpdesk_note[note_body_attributes][body_html]");
            if (body == null || body.isBlank()) {
                invalid(call, "body_html");
                return;
            }
            Store.User user = call.session().user;
            TicketStore store = TicketStore.of(call.account());
            synchronized (store) {
                TicketStore.Conversation note = store.addConversation(ticket, user, body, false);
                note.incoming = true;
                if (ticket.status == TicketStore.RESOLVED || ticket.status == TicketStore.PENDING) {
                    ticket.setStatus(TicketStore.OPEN);
                }
                if (ticket.responderId != null && ticket.responderId != user.id) {
                    HomeStore.of(call.account()).notify(call.account().user(ticket.responderId), user, "customer_response_created", ticket);
                }
                call.reply(200, obj("note", portalNote(call, note)));
            }
        });
    }

    private static void portalClose(Router.Call call) throws IOException {
        withOwnTicket(call, ticket -> {
            ticket.setStatus(TicketStore.CLOSED);
            call.reply(200, obj("success", true));
        });
    }

    private static void portalSearch(Router.Call call) throws IOException {
        Store.Session session = call.requireSession();
        if (session == null) {
            return;
        }
        String term = call.query("term") == null ? "" : call.query("term").toLowerCase();
        List<TicketStore.Ticket> found = TicketStore.of(session.account).tickets.stream().filter(ticket -> ticket.requesterId == session.user.id
                && !ticket.deleted && (ticket.subject.toLowerCase().contains(term) || ticket.humanDisplayId().equalsIgnoreCase(term))).toList();
        int perPage = call.query("per_page") == null ? 30 : Integer.parseInt(call.query("per_page"));
        List<Object> tickets = new ArrayList<>();
        for (TicketStore.Ticket ticket : page(found, call.query("page"), String.valueOf(perPage))) {
            Store.User responder = ticket.responderId == null ? null : session.account.user(ticket.responderId);
            tickets.add(obj("id", ticket.id, "humanDisplayId", ticket.humanDisplayId(), "subject", ticket.subject, "status", ticket.status,
                    "requesterStatusName", TicketStore.STATUS_NAMES.get(ticket.status), "createdAt", ticket.createdAt,
                    "agentName", responder == null ? null : responder.name));
        }
        call.reply(200, obj("tickets", tickets, "meta", obj("currentPage", call.query("page") == null ? 1 : Integer.parseInt(call.query("page")),
                "perPage", perPage, "totalEntries", found.size(), "totalPages", (found.size() + perPage - 1) / perPage)));
    }

    /**
     * A ticket's public link: the ticket with its public replies, and whether the signed-in user (if
     * any) may work on it (an agent, whom the app sends to the ticket's own detail).
     */
    private static void publicDetail(Router.Call call) throws IOException {
        Store.Account account = call.account();
        TicketStore.Ticket ticket = TicketStore.of(account).tickets.stream()
                .filter(each -> each.publicToken.equals(call.param("token")) && !each.deleted).findFirst().orElse(null);
        if (ticket == null) {
            notFound(call, "ticket");
            return;
        }
        Store.User requester = account.user(ticket.requesterId);
        Map<String, Object> detail = legacy(account, ticket);
        @SuppressWarnings("unchecked")
        Map<String, Object> helpdeskTicket = (Map<String, Object>) detail.get("helpdesk_ticket");
        helpdeskTicket.put("description_html", ticket.description);
        helpdeskTicket.put("requester", requester == null ? null : obj("id", String.valueOf(requester.id), "name", requester.name,
                "email", requester.email));
        List<Object> notes = new ArrayList<>();
        for (TicketStore.Conversation note : conversationsOf(call, ticket, true)) {
            Store.User user = account.user(note.userId);
            notes.add(obj("note", obj("id", String.valueOf(note.id), "body_html", note.body, "created_at", note.createdAt,
                    "incoming", note.incoming, "private", false, "source", note.source,
                    "user", user == null ? null : obj("id", String.valueOf(user.id), "name", user.name, "email", user.email))));
        }
        helpdeskTicket.put("conversation_count", notes.size());
        detail.put("public_notes", notes);
        Store.Session session = call.session();
        boolean agent = session != null && session.account == account && session.user.agent;
        detail.put("user", obj("can_edit_ticket_properties", agent, "can_manage_tickets", agent));
        call.reply(200, detail);
    }
}
