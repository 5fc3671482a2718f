/*
 * Hands out a NavigationController. The nested Factory creates instances of this provider.
 */
package app.home.inject;

import app.navigation2.NavigationController;

public interface FragmentComponentProvider {
    NavigationController getComponent();

    interface Factory {
        FragmentComponentProvider create();
    }
}
