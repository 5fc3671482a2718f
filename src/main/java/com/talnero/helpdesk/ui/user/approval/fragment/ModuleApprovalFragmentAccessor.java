/*
 * Assigns ModuleApprovalFragment's package-visible presenter and event bus from outside the class,
 * because the fragment only reads these fields and never sets them itself.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import app.view6.SolutionView;

import org.greenrobot.eventbus.EventBus;

public abstract class ModuleApprovalFragmentAccessor {

    public static void setPresenter(ModuleApprovalFragment object, SolutionView presenter) {
        object.presenter = presenter;
    }

    public static void setLifecycleManager(ModuleApprovalFragment object, EventBus lifecycleManager) {
        object.lifecycleManager = lifecycleManager;
    }
}
