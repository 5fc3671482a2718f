package app.feature;

import com.talnero.helpdesk.ui.user.todo.activity.OverdueListActivity;
import com.talnero.helpdesk.ui.user.todo.fragment.TodoListFragment;

/**
 * Gives the to-do list and the overdue list their presenters and adapters.
 */
public interface TodoComponent {
    void inject(TodoListFragment fragment);

    void inject(OverdueListActivity activity);
}
