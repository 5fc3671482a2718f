package com.talnero.helpdesk.domain.alert.interactor;

import io.reactivex.Single;

public interface AlertInteractor {

    /**
     * Page size and page are passed as strings, unlike the int page used for announcements.
     */
    Single getAlertsForTheGivenParams(String pageSize, String page, String searchQuery);

}
