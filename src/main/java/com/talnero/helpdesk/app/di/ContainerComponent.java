package com.talnero.helpdesk.app.di;

import app.fragment2.ContainerFragment;

/**
 * Fills the home tab that hosts a Flutter screen under the shared toolbar.
 */
public interface ContainerComponent {
    void inject(ContainerFragment fragment);

    interface Factory {
        ContainerComponent create();
    }
}
