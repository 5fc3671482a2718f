/*
 * Contract for fetching alerts as a Single list, given page size, page and search query, all
 * passed as strings.
 */
package com.talnero.helpdesk.domain.alert.interactor;

import io.reactivex.Single;

import java.util.List;

import com.talnero.helpdesk.domain.alert.model.Alert;

public interface AlertInteractor {

    Single<List<Alert>> getAlertsForTheGivenParams(String pageSize, String page, String searchQuery);

}
