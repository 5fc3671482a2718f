// Stand-in for the helpdesk server, for tests and the start command: the change routes (list by
// filter, search, detail, form, create, edit and status, close, delete, pick up, restore, planning).
// Legacy replies use the snake_case keys of the app's Gson; ktor replies use camelCase keys.
package stubserver;

import static stubserver.Router.obj;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChangeRoutes {

    private static final int PER_PAGE = 30;
    private static final String[] PLAN_TYPES = {"change_reason", "change_impact", "change_plan", "backout_plan"};
    private static final String[] PLAN_LABELS = {"Reason for change", "Impact", "Rollout plan", "Backout plan"};
    private static final String[] FILTERS = {"my_open", "open", "unassigned", "closed", "all", "deleted"};

    private ChangeRoutes() {
    }

    static void register(Router router) {
        // View the change list with filters
        router.get("/itil/changes/filter/{filter}", ChangeRoutes::list);
        // Search changes
        router.get("/search/changes", ChangeRoutes::search);
        // View change detail
        router.get("/itil/changes/{id}", call -> withChange(call, change -> call.reply(200, obj("change", legacy(change)))));
        router.get("/api/_/changes/{id}", call -> withChange(call, change -> call.reply(200, obj("change", detail(change)))));
        router.get("/api/_/change_management/{id}", call -> withChange(call, change -> call.reply(200, stateFlow(ChangeStore.of(call.account())))));
        // Its right-hand tabs: the tickets and the assets associated with it, its tasks and its notes
        router.get("/api/_/changes/{id}/tabs", call -> withChange(call, change -> call.reply(200, List.of(obj("name", "associations",
                "count", TicketStore.of(call.account()).tickets.stream().filter(ticket -> ticket.changes.containsKey(change.id)).count()),
                obj("name", "tasks", "count", TaskStore.of(call.account()).tasks.stream()
                        .filter(task -> task.module.equals("changes") && task.parentId == change.id).count()),
                obj("name", "assets", "count", AssetStore.of(call.account()).links.stream()
                        .filter(link -> link.module().equals("changes") && link.moduleId() == change.id).count()),
                obj("name", "notes", "count", TicketStore.of(call.account()).notes.stream()
                        .filter(note -> note.module.equals("changes") && note.moduleId == change.id).count())))));
        // Create or edit a change: its form, create, update (and status)
        router.get("/api/_/change_form_fields", ChangeRoutes::formFields);
        router.get("/api/_/ws/{ws}/change_form_fields", ChangeRoutes::formFields);
        router.post("/api/_/change_management/matching_lifecycle", ChangeRoutes::matchingLifecycle);
        router.post("/api/_/ws/{ws}/change_management/matching_lifecycle", ChangeRoutes::matchingLifecycle);
        router.get("/itil/changes/{id}/edit.json", call -> withChange(call, change -> call.reply(200, obj("change_properties", editForm(change)))));
        router.get("/api/_/change_business_rules/filtered_index", call -> {
            Store.Session session = call.requireAgent();
            if (session != null) {
                call.reply(200, obj("business_rule", ChangeStore.of(session.account).businessRules));
            }
        });
        // The change form's templates (the ones recently used by id), and a template's values
        router.get("/itil/change_templates/accessible_templates", ChangeRoutes::templates);
        router.get("/api/_/change-templates/{id}", ChangeRoutes::template);
        // Maintenance or blackout windows: the maintenance windows not over yet; whether the change's planned time falls in a blackout or a maintenance window
        router.post("/api/_/change_windows/matching_windows", ChangeRoutes::matchingWindows);
        router.post("/api/_/maintenance_windows/map_changes", ChangeRoutes::mapWindow);
        router.post("/itil/changes", ChangeRoutes::create);
        // The legacy form sends the fields form-urlencoded, the change channel (ChangeInteractor3Impl) as multipart
        router.put("/itil/changes/{id}", call -> withChange(call, change -> save(call, change,
                call.header("Content-Type") != null && call.header("Content-Type").startsWith("multipart") ? multipart(call) : form(call.body()))));
        // Plan a change
        router.post("/itil/changes/update_analysis/{id}", call -> withChange(call, change -> updatePlan(call, change)));
        router.post("/itil/changes/delete_analysis/{id}", call -> withChange(call, change -> {
            change.plans.remove(call.form("type"));
            call.reply(200, obj("success", true));
        }));
        // Change bulk actions (close, delete, pick up, restore)
        router.post("/itil/changes/{id}/close", call -> withChange(call, change -> {
            change.status = ChangeStore.CLOSED;
            change.touch();
            call.reply(200, obj("success", true));
        }));
        router.delete("/itil/changes/multiple", call -> bulk(call, (change, user) -> change.deleted = true));
        router.put("/itil/changes/multiple/pick_changes", call -> bulk(call, (change, user) -> change.agent = user));
        router.put("/itil/changes/multiple/restore", call -> bulk(call, (change, user) -> change.deleted = false));
        // Move a change to another workspace, with the owner and group given there
        router.put("/itil/changes/multiple/move_workspace", ChangeRoutes::moveWorkspace);
    }

    private interface ChangeHandler {
        void handle(ChangeStore.Change change) throws IOException;
    }

    private interface BulkAction {
        void apply(ChangeStore.Change change, Store.User user);
    }

    private static void withChange(Router.Call call, ChangeHandler handler) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        ChangeStore.Change change = ChangeStore.of(session.account).find(number(call.param("id").replace(".json", "")));
        if (change == null) {
            notFound(call, "change");
            return;
        }
        handler.handle(change);
    }

    private static void list(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String filter = call.param("filter").replace(".json", "");
        List<Object> filters = new ArrayList<>();
        for (String id : FILTERS) {
            filters.add(obj("id", id, "name", id.replace('_', ' '), "default", id.equals("my_open")));
        }
        List<ChangeStore.Change> matched = new ArrayList<>();
        for (ChangeStore.Change change : ChangeStore.of(session.account).changes) {
            boolean open = change.status != ChangeStore.CLOSED;
            boolean keep = switch (filter) {
                case "my_open" -> open && change.agent == session.user;
                case "open" -> open;
                case "unassigned" -> open && change.agent == null;
                case "closed" -> !open;
                case "all" -> true;
                case "deleted" -> change.deleted;
                default -> false;
            };
            if (keep && (change.deleted == filter.equals("deleted"))) {
                matched.add(0, change);
            }
        }
        call.reply(200, obj("change_filters", filters, "itil_changes", page(call, matched)));
    }

    private static void search(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String key = call.query("search_key") == null ? "" : call.query("search_key").toLowerCase();
        List<ChangeStore.Change> matched = new ArrayList<>();
        for (ChangeStore.Change change : ChangeStore.of(session.account).changes) {
            if (!change.deleted && (change.subject.toLowerCase().contains(key) || ("chn-" + change.id).contains(key))) {
                matched.add(0, change);
            }
        }
        call.reply(200, obj("results", page(call, matched)));
    }

    private static List<Object> page(Router.Call call, List<ChangeStore.Change> changes) {
        int page = call.query("page") == null ? 1 : (int) number(call.query("page"));
        List<Object> holders = new ArrayList<>();
        for (ChangeStore.Change change : changes.subList(Math.min(changes.size(), (page - 1) * PER_PAGE), Math.min(changes.size(), page * PER_PAGE))) {
            holders.add(obj("change", legacy(change)));
        }
        return holders;
    }

    private static Map<String, Object> legacy(ChangeStore.Change change) {
        // Every plan section is listed, with the text saved for it ("" until one is)
        Map<String, String> sections = new LinkedHashMap<>();
        for (int i = 0; i < PLAN_TYPES.length; i++) {
            sections.put(PLAN_TYPES[i], PLAN_LABELS[i]);
        }
        change.plans.keySet().forEach(name -> sections.putIfAbsent(name, name));
        List<Object> plans = new ArrayList<>();
        for (Map.Entry<String, String> plan : sections.entrySet()) {
            String text = change.plans.getOrDefault(plan.getKey(), "");
            plans.add(obj("id", plans.size() + 1, "name", plan.getKey(), "label", plan.getValue(), "name_for_br", plan.getKey(),
                    "description", text, "description_html", text, "attachments", List.of()));
        }
        return obj("id", String.valueOf(change.id), "display_id", String.valueOf(change.id), "human_display_id", "CHN-" + change.id,
                "subject", change.subject, "description", change.descriptionHtml, "description_html", change.descriptionHtml,
                "status", String.valueOf(change.status), "status_name", ChangeStore.STATUSES[change.status],
                "priority", change.priority, "priority_name", ChangeStore.PRIORITIES[change.priority],
                "impact", String.valueOf(change.impact), "impact_name", ChangeStore.IMPACTS[change.impact],
                "risk", String.valueOf(change.risk), "change_type", String.valueOf(change.changeType),
                // The key of its state flow (api/_/change_management/{id}), which the form loads its transitions' entry criteria by
                "state_flow_id", String.valueOf(change.id),
                "change_type_name", ChangeStore.TYPES[change.changeType],
                "approval_status", String.valueOf(change.approvalStatus),
                "owner_id", change.agent == null ? null : String.valueOf(change.agent.id),
                "owner_name", change.agent == null ? null : change.agent.name,
                "owner", change.agent == null ? null : obj("id", String.valueOf(change.agent.id), "name", change.agent.name, "email", change.agent.email),
                "group_name", change.group == null ? null : change.group.name,
                "requester", obj("id", String.valueOf(change.requester.id), "name", change.requester.name, "email", change.requester.email, "deleted", false),
                "planned_start_date", change.plannedStartDate, "planned_end_date", change.plannedEndDate,
                "created_at", change.createdAt, "updated_at", change.updatedAt, "deleted", change.deleted,
                "change_window_meta", change.window == null ? null : obj("id", String.valueOf(change.window.id), "name", change.window.name),
                "workspace_id", String.valueOf(change.workspaceId), "state_traversal", List.of(String.valueOf(change.status)), "planning_fields", plans, "attachments", List.of());
    }

    private static Map<String, Object> detail(ChangeStore.Change change) {
        return obj("id", change.id, "displayId", change.id, "humanDisplayId", "CHN-" + change.id, "subject", change.subject,
                "description", change.descriptionHtml, "status", change.status, "statusName", ChangeStore.STATUSES[change.status],
                "priority", change.priority, "priorityName", ChangeStore.PRIORITIES[change.priority],
                "impact", change.impact, "impactName", ChangeStore.IMPACTS[change.impact], "risk", change.risk,
                "changeType", change.changeType, "approvalStatus", change.approvalStatus,
                "agentId", change.agent == null ? null : change.agent.id, "ownerName", change.agent == null ? null : change.agent.name,
                "groupId", change.group == null ? null : change.group.id, "groupName", change.group == null ? null : change.group.name,
                "requesterId", change.requester.id,
                "requester", obj("id", change.requester.id, "name", change.requester.name, "email", change.requester.email),
                "plannedStartDate", change.plannedStartDate, "plannedEndDate", change.plannedEndDate,
                "createdAt", change.createdAt, "updatedAt", change.updatedAt, "deleted", change.deleted, "workspaceId", change.workspaceId,
                "customFields", change.custom, "stateTraversal", List.of(change.status), "attachments", List.of(),
                "maintenanceWindow", change.window == null ? null : obj("id", change.window.id, "name", change.window.name,
                        "startTime", change.window.startTime, "endTime", change.window.endTime));
    }

    private static Map<String, Object> stateFlow(ChangeStore store) {
        Map<String, Object> transitions = new LinkedHashMap<>();
        List<Object> states = new ArrayList<>();
        for (int from = 1; from < ChangeStore.STATUSES.length; from++) {
            List<Object> to = new ArrayList<>();
            for (int other = 1; other < ChangeStore.STATUSES.length; other++) {
                if (other != from) {
                    to.add(obj("to_state", String.valueOf(other), "entry_criteria",
                            store.entryCriteria.getOrDefault(other, List.of()).stream().map(name -> obj("name", name)).toList()));
                }
            }
            transitions.put(String.valueOf(from), to);
            states.add(obj());
        }
        return obj("state_flow", obj("state_list", states, "transitions", transitions));
    }

    private static void formFields(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> fields = new ArrayList<>(List.of(
                formField(1, "requester_id", "Requester", "default_requester", true, null),
                formField(2, "subject", "Subject", "default_subject", true, null),
                formField(3, "change_type", "Change type", "default_change_type", true, choices(ChangeStore.TYPES)),
                formField(4, "status", "Status", "default_status", true, choices(ChangeStore.STATUSES)),
                formField(5, "priority", "Priority", "default_priority", true, choices(ChangeStore.PRIORITIES)),
                formField(6, "impact", "Impact", "default_impact", true, choices(ChangeStore.IMPACTS)),
                formField(7, "risk", "Risk", "default_risk", true, choices(ChangeStore.PRIORITIES)),
                formField(8, "group_id", "Group", "default_group", false, null),
                formField(9, "agent_id", "Agent", "default_agent", false, null),
                formField(10, "planned_start_date", "Planned start date", "default_planned_start_date", false, null),
                formField(11, "planned_end_date", "Planned end date", "default_planned_end_date", false, null),
                formField(12, "description_html", "Description", "default_description", false, null),
                formField(13, "change_window", "Maintenance window", "default_change_window", false, null)));
        call.reply(200, obj("changeFields", fields));
    }

    /** The life cycle that matches the change type: every status, as [id, name] pairs; no field locks; no state list where change types follow none. */
    private static void matchingLifecycle(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        if (!ChangeStore.of(session.account).lifeCycle) {
            call.reply(200, obj("state_flow", obj("state_properties", obj("field_lock_config", obj()))));
            return;
        }
        List<Object> states = new ArrayList<>();
        for (int status = 1; status < ChangeStore.STATUSES.length; status++) {
            states.add(List.of(String.valueOf(status), ChangeStore.STATUSES[status]));
        }
        call.reply(200, obj("state_flow", obj("state_list", states, "state_properties", obj("field_lock_config", obj()))));
    }

    /** The legacy edit form: each field with its choices ([label, id]) and the change's value. */
    private static List<Object> editForm(ChangeStore.Change change) {
        Object[][] fields = {
                {"subject", "Subject", "default_subject", "text", null, change.subject},
                {"status", "Status", "default_status", "dropdown", ChangeStore.STATUSES, String.valueOf(change.status)},
                {"priority", "Priority", "default_priority", "dropdown", ChangeStore.PRIORITIES, String.valueOf(change.priority)},
                {"impact", "Impact", "default_impact", "dropdown", ChangeStore.IMPACTS, String.valueOf(change.impact)},
                {"planned_start_date", "Planned start date", "default_planned_start_date", "date_time", null, change.plannedStartDate},
                {"planned_end_date", "Planned end date", "default_planned_end_date", "date_time", null, change.plannedEndDate}};
        List<Object> properties = new ArrayList<>();
        for (Object[] field : fields) {
            List<Object> choices = new ArrayList<>();
            for (int i = 1; field[4] != null && i < ((String[]) field[4]).length; i++) {
                choices.add(List.of(((String[]) field[4])[i], String.valueOf(i)));
            }
            properties.add(obj("id", String.valueOf(properties.size() + 1), "field_name", field[0], "label", field[1], "field_type", field[2],
                    "domtype", field[3], "choices", choices, "field_value", field[5], "position", String.valueOf(properties.size() + 1),
                    "active", true, "is_default_field", true, "required", false, "deleted", false));
        }
        return properties;
    }

    private static Map<String, Object> formField(long id, String name, String label, String type, boolean required, List<Object> choices) {
        return obj("id", id, "name", name, "label", label, "fieldType", type, "required", required, "position", (int) id,
                "workspaceId", 1, "defaultField", true, "displayedToAgents", true, "choices", choices == null ? List.of() : choices);
    }

    private static List<Object> choices(String[] names) {
        List<Object> choices = new ArrayList<>();
        for (int i = 1; i < names.length; i++) {
            choices.add(obj("id", i, "value", names[i], "label", names[i], "displayId", i));
        }
        return choices;
    }

    private static void create(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        Map<String, String> fields = multipart(call);
        Store.User requester = fields.containsKey("itil_change[requester_id]")
                ? session.account.user(number(fields.get("itil_change[requester_id]")))
                : session.account.user(fields.get("itil_change[email]"));
        String subject = fields.get("itil_change[subject]");
        if (requester == null || subject == null || subject.isBlank()) {
            call.reply(400, obj("errors", obj("field_errors", List.of(requester == null ? "requester_id" : "subject"))));
            return;
        }
        ChangeStore store = ChangeStore.of(session.account);
        synchronized (store) { // found (ChangeStore.find) only once its fields, attachments among them, are saved
            save(call, store.add(subject, requester, null), fields);
        }
    }

    private static void save(Router.Call call, ChangeStore.Change change, Map<String, String> fields) throws IOException {
        Store.Account account = call.account();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            Matcher name = Pattern.compile("itil_change\\[([^\\]]+)](?:\\[([^\\]]*)])?(?:\\[([^\\]]*)])?").matcher(field.getKey());
            if (!name.matches()) {
                continue;
            }
            String value = field.getValue();
            switch (name.group(1)) {
                case "subject" -> change.subject = value;
                case "status" -> change.status = (int) Math.max(1, Math.min(ChangeStore.CLOSED, number(value)));
                case "priority" -> change.priority = (int) Math.max(1, Math.min(4, number(value)));
                case "impact" -> change.impact = (int) Math.max(1, Math.min(3, number(value)));
                case "risk" -> change.risk = (int) Math.max(1, Math.min(4, number(value)));
                case "change_type" -> change.changeType = (int) Math.max(1, Math.min(4, number(value)));
                case "agent_id", "owner_id" -> change.agent = value.isEmpty() ? null : account.user(number(value));
                case "group_id" -> change.group = group(account, value);
                case "planned_start_date" -> change.plannedStartDate = value.isEmpty() ? null : value;
                case "planned_end_date" -> change.plannedEndDate = value.isEmpty() ? null : value;
                case "change_window_id" -> change.window = ChangeStore.of(account).windows.stream()
                        .filter(window -> String.valueOf(window.id).equals(value)).findFirst().orElse(null);
                case "change_body_attributes", "description_html" -> change.descriptionHtml = value;
                case "custom_field_attributes" -> change.custom.put(name.group(2), value);
                case "attachments" -> Arrays.stream(value.split(",")).filter(id -> !id.isBlank()).forEach(id -> change.attachmentIds.add(number(id)));
                default -> {
                    String plan = name.group(1).replace("_attributes", "");
                    if (List.of(PLAN_TYPES).contains(plan)) {
                        change.plans.put(plan, value);
                    } else if ("change_analysis_plans_attributes".equals(name.group(1))) {
                        change.plans.put(name.group(2), value);
                    }
                }
            }
        }
        change.touch();
        call.reply(200, obj("change", obj("change", legacy(change)), "success", true));
    }

    private static void updatePlan(Router.Call call, ChangeStore.Change change) throws IOException {
        Map<String, String> fields = multipart(call);
        String type = fields.get("type");
        if (type == null || !fields.containsKey("[" + type + "][description_html]")) {
            call.reply(400, obj("success", false));
            return;
        }
        change.plans.put(type, fields.get("[" + type + "][description_html]"));
        change.touch();
        String text = change.plans.get(type);
        call.reply(200, obj("success", true, "planning_details", obj("name", type, "label", type, "description", text, "description_html", text)));
    }

    private static void matchingWindows(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        com.google.gson.JsonObject body = call.json();
        if (!"maintenance_events".equals(body.has("type") ? body.get("type").getAsString() : null)) {
            com.google.gson.JsonObject change = body.has("itil_change") ? body.getAsJsonObject("itil_change") : new com.google.gson.JsonObject();
            java.time.Instant start = plannedTime(change, "planned_start_date");
            java.time.Instant end = plannedTime(change, "planned_end_date");
            ChangeStore store = ChangeStore.of(session.account);
            call.reply(200, obj("blackout_found", overlaps(store.blackouts, start, end), "maintenance_found", overlaps(store.windows, start, end)));
            return;
        }
        List<Object> windows = new ArrayList<>();
        for (ChangeStore.Window window : ChangeStore.of(session.account).windows) {
            if (java.time.Instant.parse(window.endTime).isAfter(java.time.Instant.now())) {
                windows.add(obj("change_window", obj("id", String.valueOf(window.id), "name", window.name,
                        "start_time", window.startTime, "end_time", window.endTime, "locked", false)));
            }
        }
        call.reply(200, windows);
    }

    private static void templates(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<String> recent = Arrays.asList(String.valueOf(call.query("recent_ids")).replaceAll("[\\[\\]\\s]", "").split(","));
        List<Object> all = new ArrayList<>();
        List<Object> recentlyUsed = new ArrayList<>();
        for (ChangeStore.Template template : ChangeStore.of(session.account).templates) {
            Map<String, Object> listed = obj("id", String.valueOf(template.id()), "name", template.name(), "workspace_id", "1");
            all.add(listed);
            if (recent.contains(String.valueOf(template.id()))) {
                recentlyUsed.add(listed);
            }
        }
        call.reply(200, obj("all_acc_templates", all, "recent_templates", recentlyUsed));
    }

    private static void template(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        ChangeStore.Template template = ChangeStore.of(session.account).templates.stream()
                .filter(each -> String.valueOf(each.id()).equals(call.param("id"))).findFirst().orElse(null);
        if (template == null) {
            notFound(call, "change template");
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"agentId", "groupId", "priority", "impact", "status", "risk", "changeType", "plannedStartDate",
                "plannedEndDate", "plannedEffort", "departmentId", "category", "subCategory", "itemCategory", "description",
                "departmentName", "customFields", "planningFields", "attachments", "cloudFiles", "assets"}) {
            data.put(key, null);
        }
        data.put("subject", template.subject());
        data.put("workspaceId", 1);
        call.reply(200, obj("changeTemplate", obj("id", template.id(), "name", template.name(), "description", "", "templateData", data)));
    }

    /** The form's planned time, or null where it is left empty. */
    private static java.time.Instant plannedTime(com.google.gson.JsonObject change, String name) {
        String value = change.has(name) && !change.get(name).isJsonNull() ? change.get(name).getAsString() : "";
        return value.isEmpty() ? null : java.time.OffsetDateTime.parse(value).toInstant();
    }

    /** Whether the planned time (its start alone where it has no end) meets one of the windows. */
    private static boolean overlaps(List<ChangeStore.Window> windows, java.time.Instant start, java.time.Instant end) {
        java.time.Instant last = end == null ? start : end;
        return start != null && windows.stream().anyMatch(window -> !java.time.Instant.parse(window.startTime).isAfter(last)
                && !java.time.Instant.parse(window.endTime).isBefore(start));
    }

    /** Puts each listed change in the window. */
    private static void mapWindow(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        ChangeStore store = ChangeStore.of(session.account);
        com.google.gson.JsonObject body = call.json();
        ChangeStore.Window window = store.windows.stream()
                .filter(each -> String.valueOf(each.id).equals(body.get("window_id").getAsString())).findFirst().orElse(null);
        if (window == null) {
            notFound(call, "maintenance window");
            return;
        }
        for (com.google.gson.JsonElement id : body.getAsJsonArray("change_list")) {
            ChangeStore.Change change = store.find(number(id.getAsString()));
            if (change != null) {
                change.window = window;
                change.touch();
            }
        }
        call.reply(200, obj("success", true));
    }

    private static void bulk(Router.Call call, BulkAction action) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        for (String id : call.queries("ids[]")) {
            ChangeStore.Change change = ChangeStore.of(session.account).find(number(id));
            if (change != null) {
                action.apply(change, session.user);
                change.touch();
            }
        }
        call.reply(200, obj("success", true));
    }

    private static void moveWorkspace(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        Map<String, String> fields = multipart(call);
        for (String id : fields.getOrDefault("ids[]", "").split(",")) {
            ChangeStore.Change change = ChangeStore.of(session.account).find(number(id));
            if (change != null) {
                change.workspaceId = number(fields.get("itil_change[workspace_id]"));
                change.agent = fields.containsKey("itil_change[owner_id]") ? session.account.user(number(fields.get("itil_change[owner_id]"))) : null;
                change.group = group(session.account, fields.get("itil_change[group_id]"));
                change.touch();
            }
        }
        call.reply(200, obj("success", true));
    }

    private static Store.Group group(Store.Account account, String id) {
        for (Store.Group group : account.groups) {
            if (String.valueOf(group.id).equals(id)) {
                return group;
            }
        }
        return null;
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (!keyValue[0].isEmpty()) {
                fields.merge(java.net.URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? java.net.URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "", (a, b) -> a + "," + b);
            }
        }
        return fields;
    }

    static Map<String, String> multipart(Router.Call call) throws IOException {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        for (String part : call.body().split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                parts.merge(name.group(1), name.group(2) != null ? name.group(2) : value, (a, b) -> a + "," + b);
            }
        }
        return parts;
    }

    static void notFound(Router.Call call, String what) throws IOException {
        call.reply(404, obj("code", "not_found", "message", "No such " + what));
    }

    static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
