/*
 * Child factory takes module type, module id, display id and a group-ticket flag, returning an
 * injector for ModuleApprovalFragment.
 */
package app.approval.injector;

import account.ModuleType2;

public interface ModuleApprovalChildComponent extends ModuleApprovalFragmentInjector {
    interface ChildFactory {
        ModuleApprovalChildComponent create(
                ModuleType2 moduleType,
                String moduleId,
                String displayId,
                boolean isApprovalGroupTicket
        );
    }
}
