/*
 * One inject method for ModuleApprovalFragment, shared by both module approval component types.
 */
package app.approval.injector;

import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragment;

public interface ModuleApprovalFragmentInjector {
    void inject(ModuleApprovalFragment moduleApprovalFragment);
}
