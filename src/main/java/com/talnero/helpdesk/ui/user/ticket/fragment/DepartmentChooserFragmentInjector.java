/*
 * Assigns a supplied TagInputView to the presenter field of a
 * DepartmentChooserFullScreenDialogFragment, with no checks.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.ui.TagInputView;

public abstract class DepartmentChooserFragmentInjector {

    public static void injectPresenter(
            DepartmentChooserFullScreenDialogFragment instance,
            TagInputView presenter
    ) {
        instance.presenter = presenter;
    }
}
