/*
 * Declares an injector for AppShortCutActivity and a nested factory that creates that injector.
 */
package app.shortcut.view;

import com.talnero.helpdesk.v2.ui.others.appshortcut.view.AppShortCutActivity;

public interface AppShortCutView {
    void inject(AppShortCutActivity activity);

    interface AppShortCutSubcomponentFactory {
        AppShortCutView create();
    }
}
