package app.feature;

import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionSearchFragment;

/**
 * Gives the solution search screen its presenter.
 */
public interface SolutionSearchComponent {
    void inject(SolutionSearchFragment fragment);

    interface Factory {
        SolutionSearchComponent create();
    }
}
