package com.talnero.helpdesk.domain.dashboard.interactor;

import Dk.w_2;

import java.util.Date;

public interface DashboardInteractor {

    w_2 getDashboardSummary();

    /**
     * Unlike the other two methods, this returns a Date directly, not a w_2.
     */
    Date getDashboardSummaryLastSynced();

    w_2 getSavedDashboardSummary();

}
