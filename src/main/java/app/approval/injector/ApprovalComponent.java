/*
 * Builder yields a component whose inject method accepts a ContainerFragment.
 */
package app.approval.injector;

import app.fragment2.ContainerFragment;

public interface ApprovalComponent {

    interface ApprovalComponentBuilder {
        ApprovalComponent build();
    }

    void inject(ContainerFragment containerFragment);
}
