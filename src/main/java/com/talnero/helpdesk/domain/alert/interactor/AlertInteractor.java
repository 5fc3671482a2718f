package com.talnero.helpdesk.domain.alert.interactor;

import Dk.w_2;

public interface AlertInteractor {

    /**
     * Page size and page are passed as strings, unlike the int page used for announcements.
     */
    w_2 getAlertsForTheGivenParams(String pageSize, String page, String searchQuery);

}
