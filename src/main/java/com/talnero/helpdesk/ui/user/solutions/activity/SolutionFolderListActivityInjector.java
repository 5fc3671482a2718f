/*
 * Static helper that assigns a SolutionFolderListPresenter to a SolutionFolderListActivity's
 * presenter field, with no null check.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import app.solutions.contract.SolutionFolderListPresenter;

public abstract class SolutionFolderListActivityInjector {
    public static void injectPresenter(SolutionFolderListActivity solutionFolderListActivity, SolutionFolderListPresenter solutionFolderListPresenter) {
        solutionFolderListActivity.presenter = solutionFolderListPresenter;
    }
}
