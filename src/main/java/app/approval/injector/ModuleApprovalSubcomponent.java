/*
 * Takes the same creation inputs as the child component factory, but Factory returns this type,
 * which inherits the fragment inject method.
 */
package app.approval.injector;

import account.ModuleType2;

public interface ModuleApprovalSubcomponent extends ModuleApprovalFragmentInjector {
    interface Factory {
        ModuleApprovalSubcomponent create(
                ModuleType2 moduleType,
                String moduleId,
                String displayId,
                boolean isApprovalGroupTicket
        );
    }
}
