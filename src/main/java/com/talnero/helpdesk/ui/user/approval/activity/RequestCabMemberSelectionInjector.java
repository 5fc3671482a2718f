/*
 * Assigns the presenter to the activity's package-visible field, which has to be set before
 * onCreate calls attachView on it.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import app.view6.SolutionDetailView;

public abstract class RequestCabMemberSelectionInjector {
    public static void inject(RequestCabMemberSelectionActivity target, SolutionDetailView presenter) {
        target.presenter = presenter;
    }
}
