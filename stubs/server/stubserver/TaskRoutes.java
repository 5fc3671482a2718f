// Stand-in for the helpdesk server, for tests and the start command: the task routes (my tasks,
// the tasks of a ticket or change, task form, detail, create, edit, complete, delete) and the
// to-do lists (the day's and the overdue items, with their counts). Snake_case keys (Gson).
package stubserver;

import static stubserver.Router.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class TaskRoutes {

    private static final int PER_PAGE = 30;

    private TaskRoutes() {
    }

    static void register(Router router) {
        // My tasks
        router.get("/itil/my_tasks/{filter}", TaskRoutes::myTasks);
        // Tasks of a ticket or change
        router.get("/itil/{module}/{id}/it_tasks.json", TaskRoutes::moduleTasks);
        // Create or edit a task: its form, create, update
        router.get("/api/_/ticket_task_fields", call -> fields(call, "ticket_task_fields"));
        router.get("/api/_/change_task_fields", call -> fields(call, "change_task_fields"));
        router.post("/api/_/{module}/{id}/tasks", call -> save(call, null));
        router.put("/api/_/{module}/{id}/tasks/{task}", call -> withTask(call, task -> save(call, task)));
        // Task detail, mark complete, delete
        router.get("/api/_/{module}/{id}/tasks/{task}", call -> withTask(call, task -> call.reply(200, obj("task", detail(task)))));
        router.put("/itil/it_tasks/{id}/mark_as_completed", TaskRoutes::toggle);
        router.delete("/api/_/{module}/{id}/tasks/{task}", call -> withTask(call, task -> delete(call, task)));
        router.delete("/itil/{module}/{id}/it_tasks/{task}", call -> withTask(call, task -> delete(call, task)));
        // To-do for the day and the overdue list
        router.get("/mobile/todo/todo_list.json", call -> todo(call, false, false));
        router.get("/mobile/todo/todo_count.json", call -> todo(call, false, true));
        router.get("/mobile/todo/overdue_list.json", call -> todo(call, true, false));
        router.get("/mobile/todo/overdue_count.json", call -> todo(call, true, true));
    }

    private interface TaskHandler {
        void handle(TaskStore.Task task) throws IOException;
    }

    private static void withTask(Router.Call call, TaskHandler handler) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        TaskStore.Task task = TaskStore.of(session.account).find(call.param("module"), call.param("id"), call.param("task").replace(".json", ""));
        if (task == null) {
            ChangeRoutes.notFound(call, "task");
            return;
        }
        handler.handle(task);
    }

    private static void myTasks(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String filter = call.param("filter").replace(".json", "");
        list(call, task -> task.owner == session.user && switch (filter) {
            case "completed" -> task.status == TaskStore.COMPLETED;
            case "open" -> task.status != TaskStore.COMPLETED;
            default -> true;
        }, (int) Math.max(1, ChangeRoutes.number(String.valueOf(call.query("page")))));
    }

    private static void moduleTasks(Router.Call call) throws IOException {
        if (call.requireAgent() != null) {
            list(call, task -> task.module.equals(call.param("module")) && String.valueOf(task.parentId).equals(call.param("id")), 1);
        }
    }

    private static void list(Router.Call call, Predicate<TaskStore.Task> test, int page) throws IOException {
        List<TaskStore.Task> matched = TaskStore.of(call.account()).tasks.stream().filter(test).toList();
        List<Object> tasks = new ArrayList<>();
        for (TaskStore.Task task : matched.subList(Math.min(matched.size(), (page - 1) * PER_PAGE), Math.min(matched.size(), page * PER_PAGE))) {
            tasks.add(listed(call.account(), task));
        }
        call.reply(200, obj("tasks", tasks));
    }

    private static Map<String, Object> listed(Store.Account account, TaskStore.Task task) {
        ChangeStore.Change change = task.module.equals("changes") ? ChangeStore.of(account).find(task.parentId) : null;
        TicketStore.Ticket ticket = task.module.equals("tickets") ? TicketStore.of(account).ticket(task.parentId) : null;
        int parentStatus = change != null ? change.status : ticket != null ? ticket.status : TicketStore.OPEN;
        return obj("parent_status_id", String.valueOf(parentStatus), "id", String.valueOf(task.id), "display_id", String.valueOf(task.id), "title", task.title,
                "description", task.description, "description_html", task.description, "status", String.valueOf(task.status),
                "status_name", TaskStore.STATUSES[task.status], "due_date", task.dueDate, "notify_before", task.notifyBefore,
                "created_at", task.createdAt, "updated_at", task.updatedAt, "closed_at", task.closedAt,
                "owner_id", task.owner == null ? null : String.valueOf(task.owner.id), "group_id", task.group == null ? null : String.valueOf(task.group.id),
                "taskable_id", String.valueOf(task.parentId), "taskable_display_id", String.valueOf(task.parentId),
                "taskable_type", task.module.equals("changes") ? "Itil::Change" : "Helpdesk::Ticket",
                "taskable_human_display_id", (task.module.equals("changes") ? "CHN-" : "#") + task.parentId, "workspace_id", "1",
                "owner", task.owner == null ? null : obj("id", String.valueOf(task.owner.id), "name", task.owner.name),
                "user_id", task.user == null ? null : String.valueOf(task.user.id),
                "user", task.user == null ? null : obj("id", String.valueOf(task.user.id), "name", task.user.name),
                "group", task.group == null ? null : obj("id", String.valueOf(task.group.id), "name", task.group.name));
    }

    private static Map<String, Object> detail(TaskStore.Task task) {
        return obj("id", String.valueOf(task.id), "human_display_id", "TASK-" + task.id, "title", task.title, "description", task.description,
                "status", String.valueOf(task.status), "due_date", task.dueDate, "notify_before", task.notifyBefore,
                "planned_start_date", task.plannedStartDate, "planned_end_date", task.plannedEndDate,
                "created_at", task.createdAt, "updated_at", task.updatedAt, "closed_at", task.closedAt, "deleted", false,
                "owner_id", task.owner == null ? null : String.valueOf(task.owner.id), "group_id", task.group == null ? null : String.valueOf(task.group.id),
                "agent", task.owner == null ? null : obj("id", String.valueOf(task.owner.id), "name", task.owner.name),
                "user_id", task.user == null ? null : String.valueOf(task.user.id),
                "user", task.user == null ? null : obj("id", String.valueOf(task.user.id), "name", task.user.name),
                "group", task.group == null ? null : obj("id", String.valueOf(task.group.id), "name", task.group.name),
                "taskable_display_id", String.valueOf(task.parentId), "taskable_type", task.module.equals("changes") ? "Itil::Change" : "Helpdesk::Ticket",
                "workspace_id", "1", "is_editable", true, "custom_fields", task.custom);
    }

    private static void fields(Router.Call call, String key) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        List<Object> statuses = new ArrayList<>();
        for (int i = 1; i < TaskStore.STATUSES.length; i++) {
            statuses.add(choice(String.valueOf(i), TaskStore.STATUSES[i]));
        }
        List<Object> agents = new ArrayList<>();
        session.account.users.stream().filter(user -> user.agent).forEach(user -> agents.add(choice(String.valueOf(user.id), user.name)));
        List<Object> groups = new ArrayList<>();
        session.account.groups.forEach(group -> groups.add(choice(String.valueOf(group.id), group.name)));
        List<Object> all = new ArrayList<>(List.of(
                field(1, "title", "Title", "text", true, null), field(2, "description", "Description", "paragraph", false, null),
                field(3, "status", "Status", "dropdown", true, statuses), field(4, "owner_id", "Agent", "dropdown", false, agents),
                field(5, "group_id", "Group", "dropdown", false, groups), field(6, "due_date", "Due date", "date", false, null),
                field(7, "planned_start_date", "Planned start date", "date", false, null),
                field(8, "planned_end_date", "Planned end date", "date", false, null)));
        all.addAll(TaskStore.of(session.account).customFields);
        call.reply(200, obj(key, all, "meta", obj("ola_enabled", false)));
    }

    /** A choice that is not deleted (the form asks for deleted choices too). */
    private static Map<String, Object> choice(String id, String value) {
        return obj("id", id, "value", value, "choice_options", obj("deleted", false));
    }

    private static Map<String, Object> field(long id, String name, String label, String domType, boolean required, List<Object> choices) {
        return obj("id", String.valueOf(id), "name", name, "label", label, "dom_type", domType, "default", true, "deleted", false,
                "visible", true, "required", required, "field_options", obj("required_for_create", String.valueOf(required)),
                "choices", choices == null ? List.of() : choices);
    }

    private static void save(Router.Call call, TaskStore.Task task) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        JsonObject body = call.json();
        String title = text(body, "title", task == null ? "" : task.title);
        if (title == null || title.isBlank()) {
            call.reply(400, obj("code", "invalid_value", "message", "Title can't be blank"));
            return;
        }
        TaskStore store = TaskStore.of(session.account);
        synchronized (store) {
            if (task == null) {
                String module = call.param("module");
                if (!module.equals("tickets") && !module.equals("changes")
                        || module.equals("changes") && ChangeStore.of(session.account).find(ChangeRoutes.number(call.param("id"))) == null) {
                    ChangeRoutes.notFound(call, module);
                    return;
                }
                task = store.add(module, ChangeRoutes.number(call.param("id")), title, null, null);
                task.user = session.user;
            }
            task.title = title;
            task.description = text(body, "description", task.description);
            int status = (int) ChangeRoutes.number(text(body, "status", String.valueOf(task.status)));
            task.closedAt = status == TaskStore.COMPLETED && task.status != TaskStore.COMPLETED ? Instant.now().toString() : task.closedAt;
            task.status = Math.max(1, Math.min(TaskStore.COMPLETED, status));
            task.owner = body.has("owner_id") ? session.account.user(ChangeRoutes.number(text(body, "owner_id", ""))) : task.owner;
            if (body.has("group_id")) {
                task.group = session.account.groups.stream().filter(group -> String.valueOf(group.id).equals(text(body, "group_id", ""))).findFirst().orElse(null);
            }
            task.dueDate = text(body, "due_date", task.dueDate);
            task.plannedStartDate = text(body, "planned_start_date", task.plannedStartDate);
            task.plannedEndDate = text(body, "planned_end_date", task.plannedEndDate);
            task.notifyBefore = text(body, "notify_before", task.notifyBefore);
            if (body.has("custom_fields")) {
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject("custom_fields").entrySet()) {
                    task.custom.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
                }
            }
            task.updatedAt = Instant.now().toString();
            call.reply(200, obj("task", detail(task)));
        }
    }

    private static void toggle(Router.Call call) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        TaskStore.Task task = TaskStore.of(session.account).find(String.valueOf(call.form("module")), call.param("id"), String.valueOf(call.form("task_id")));
        if (task == null) {
            ChangeRoutes.notFound(call, "task");
            return;
        }
        task.status = task.status == TaskStore.COMPLETED ? TaskStore.OPEN : TaskStore.COMPLETED;
        task.closedAt = task.status == TaskStore.COMPLETED ? Instant.now().toString() : null;
        task.updatedAt = Instant.now().toString();
        call.reply(200, obj("success", true, "updated_at", task.updatedAt));
    }

    private static void delete(Router.Call call, TaskStore.Task task) throws IOException {
        TaskStore.of(call.account()).tasks.remove(task);
        call.reply(200, obj("success", true));
    }

    private static void todo(Router.Call call, boolean overdue, boolean count) throws IOException {
        Store.Session session = call.requireAgent();
        if (session == null) {
            return;
        }
        String day = call.query("date") == null ? "" : call.query("date").substring(0, Math.min(10, call.query("date").length()));
        String now = Instant.now().toString();
        Predicate<String> due = date -> date != null && (overdue ? date.compareTo(now) < 0 : date.startsWith(day));
        List<Object> results = new ArrayList<>();
        int tasks = 0;
        int changes = 0;
        int tickets = 0;
        for (TicketStore.Ticket ticket : TicketStore.of(session.account).tickets) {
            if (Long.valueOf(session.user.id).equals(ticket.responderId) && !ticket.deleted && !ticket.spam
                    && ticket.status != TicketStore.RESOLVED && ticket.status != TicketStore.CLOSED && due.test(ticket.dueBy)) {
                tickets++;
            }
        }
        for (TaskStore.Task task : TaskStore.of(session.account).tasks) {
            if (task.owner == session.user && task.status != TaskStore.COMPLETED && due.test(task.dueDate)) {
                results.add(obj("it_task", listed(session.account, task)));
                tasks++;
            }
        }
        for (ChangeStore.Change change : ChangeStore.of(session.account).changes) {
            if (change.agent == session.user && !change.deleted && change.status != ChangeStore.CLOSED && due.test(change.plannedEndDate)) {
                results.add(obj("change", obj("id", String.valueOf(change.id), "display_id", String.valueOf(change.id),
                        "human_display_id", "CHN-" + change.id, "subject", change.subject, "status", String.valueOf(change.status),
                        "status_name", ChangeStore.STATUSES[change.status], "priority", change.priority, "planned_end_date", change.plannedEndDate)));
                changes++;
            }
        }
        Object answer = !count ? results : overdue ? obj("overdue_count", results.size())
                : obj("ticket_count", tickets, "change_count", changes, "task_count", tasks);
        call.reply(200, obj("results", answer));
    }

    private static String text(JsonObject json, String key, String fallback) {
        JsonElement value = json.get(key);
        return value == null ? fallback : value.isJsonNull() ? null : value.getAsString();
    }
}
