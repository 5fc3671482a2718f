package app.feature;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.task.activity.ModuleTaskListActivity;
import com.talnero.helpdesk.ui.user.task.fragment.ModuleTaskListFragment;

/**
 * Gives the task list of one ticket or change, as a screen or as a tab, its presenter.
 */
public interface ModuleTaskListComponent {
    void inject(ModuleTaskListActivity activity);

    void inject(ModuleTaskListFragment fragment);

    interface Factory {
        ModuleTaskListComponent create(ModuleType2 module, String moduleDisplayId, String workspaceId,
                                       boolean isModuleClosed, boolean canEditTask);
    }

    interface Builder {
        ModuleTaskListComponent module(ModuleType2 module, String moduleDisplayId, String workspaceId,
                                       boolean isModuleClosed, boolean canEditTask);
    }
}
