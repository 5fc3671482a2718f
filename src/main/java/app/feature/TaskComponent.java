/*
 * Hands out the fragment-level graph that fills the signed-in user's task list fragment.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.task.fragment.UserTaskListFragment;

/**
 * The signed-in user's own tasks.
 */
public interface TaskComponent {
    FragmentComponent getFragmentComponent();

    /**
     * Reached only through getFragmentComponent; it has no factory of its own.
     */
    interface FragmentComponent {
        void inject(UserTaskListFragment fragment);
    }
}
