/*
 * Injects DepartmentChooserFullScreenDialogFragment; create takes no arguments, so nothing is
 * supplied per instance at build time.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.fragment.DepartmentChooserFullScreenDialogFragment;

public interface DepartmentChooserComponent {

    void inject(DepartmentChooserFullScreenDialogFragment departmentChooserFullScreenDialogFragment);

    interface Builder {
        DepartmentChooserComponent create();
    }
}
