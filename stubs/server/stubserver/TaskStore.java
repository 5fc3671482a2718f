// Stand-in for the helpdesk server, for tests and the start command: the tasks of an account, each
// on a ticket or a change ("tickets" or "changes" with the parent's display id).
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TaskStore {

    public static final int OPEN = 1;
    public static final int COMPLETED = 3;
    static final String[] STATUSES = {"", "Open", "In Progress", "Completed"};

    private static final Map<Store.Account, TaskStore> ALL = new WeakHashMap<>();

    final List<Task> tasks = new ArrayList<>();
    /** Custom fields that the task form lists after the default ones. */
    public final List<Object> customFields = new ArrayList<>();
    private long nextId = 1;

    public static synchronized TaskStore of(Store.Account account) {
        return ALL.computeIfAbsent(account, key -> new TaskStore());
    }

    /** A task whose owner also created it. */
    public synchronized Task add(String module, long parentId, String title, Store.User owner, String dueDate) {
        Task task = new Task();
        task.id = nextId++;
        task.module = module;
        task.parentId = parentId;
        task.title = title;
        task.owner = owner;
        task.user = owner;
        task.dueDate = dueDate;
        task.createdAt = task.updatedAt = Instant.now().toString();
        tasks.add(task);
        return task;
    }

    public synchronized Task find(String module, String parentId, String id) {
        for (Task task : tasks) {
            if (task.module.equals(module) && String.valueOf(task.parentId).equals(parentId) && String.valueOf(task.id).equals(id)) {
                return task;
            }
        }
        return null;
    }

    public static final class Task {
        public long id;
        public String module;
        public long parentId;
        public String title;
        public String description = "";
        public int status = OPEN;
        public Store.User owner;
        /** Who created the task. */
        public Store.User user;
        public Store.Group group;
        public String dueDate;
        public String plannedStartDate;
        public String plannedEndDate;
        public String notifyBefore;
        public String createdAt;
        public String updatedAt;
        public String closedAt;
        public final Map<String, String> custom = new LinkedHashMap<>();
    }
}
