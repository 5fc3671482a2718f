package change;

import app.approval.injector.ModuleApprovalSubcomponent;

/**
 * A parent of app.home.component.HomeComponent; the app graph also hands one out for changes.
 */
public interface ChangeComponent {
    ModuleApprovalSubcomponent.Factory moduleApprovalComponentFactory();
}
