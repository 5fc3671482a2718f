package com.talnero.helpdesk.domain.dashboard.interactor;

import io.reactivex.Single;

import java.util.Date;

public interface DashboardInteractor {

    Single getDashboardSummary();

    /**
     * Unlike the other two methods, this returns a Date directly, not a Single.
     */
    Date getDashboardSummaryLastSynced();

    Single getSavedDashboardSummary();

}
