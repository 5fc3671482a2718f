/*
 * Stores the given ContentView in the activity's presenter field, without checking it for null.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import view.ContentView;

public abstract class AddEditTimeEntryActivityInjector {

    public static void inject(AddEditTimeEntryActivity instance, ContentView presenter) {
        instance.presenter = presenter;
    }
}
