/*
 * Reads and writes the ticket list's per-user view settings, held in one TicketStoreEntity row
 * that the DAO looks up by getUserEntityPK(). Every getter loads that row and falls back to a
 * default (null, true or an empty list) when the row or value is missing or blank. Every setter
 * loads the row, changes one field and writes the row back with updateListViewSetting. Setters
 * never create the row, so a save made before a row exists does nothing. Filters are stored as
 * Gson JSON, custom filters through TicketStoreHelper encoding, and canned responses as one
 * comma-joined string.
 */
package com.talnero.helpdesk.data.ticket;

import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.base.BaseAuthenticatedStore;
import com.talnero.helpdesk.data.common.util.DataUtil;
import com.talnero.helpdesk.data.ticket.util.helper.TicketStoreHelper;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import app.database.dao.ListSettingsRepository;

import app.store.TicketStoreEntity;

import talnero.features.ticket.data.model.TicketFilterQueryHash;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class TicketStore extends BaseAuthenticatedStore {

    private TalneRoDatabase database;
    private ListSettingsRepository storeDao;
    private Gson gson;
    private UserInteractor userInteractor;
    private TicketStoreHelper ticketStoreHelper;

    public TicketStore(
        @NonNull UserRepository userRepository,
        @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler,
        @NonNull Gson gson,
        TicketStoreHelper ticketStoreHelper,
        @NonNull TalneRoDatabase database,
        @NonNull UserInteractor userInteractor
    ) {
        super(userRepository, userNotAvailableErrorHandler);
        this.gson = gson;
        this.database = database;
        // The DAO is taken once, at construction; every method below goes through it rather than
        // through the database field.
        this.storeDao = database.getDomainDao();
        this.userInteractor = userInteractor;
        this.ticketStoreHelper = ticketStoreHelper;
    }

    //-------------------- Custom Filter --------------------//

    public Single<List<TicketFilterQueryHash>> getSelectedCustomFilter() {
        // The DAO lookup runs inside fromCallable, so it happens only on subscription and on the
        // subscriber's scheduler. Optional wraps a possibly null row because an RxJava Single
        // cannot emit null.
        return Single.fromCallable(() ->
                Optional.ofNullable(this.storeDao.getListViewSetting(getUserEntityPK()))
            )
            .flatMap(
                customFilterOptional -> {
                    TicketStoreEntity storeEntity = customFilterOptional.orElse(null);
                    if (storeEntity != null && StringUtils.isNotBlank(storeEntity.getSavedCustomFilter())) {
                        String savedEncodedCustomFilter = storeEntity.getSavedCustomFilter();
                        return Single.just(
                            ticketStoreHelper.decodeCustomFilterQueryHash(savedEncodedCustomFilter)
                        );
                    } else {
                        // Returned for a missing row or a saved value that fails the StringUtils.isNotBlank check:
                        // an empty list, never null.
                        return Single.just(new ArrayList<>());
                    }
                }
            );
    }

    /**
     * Replaces the whole saved custom filter with the encoded form of the given list; does nothing
     * when the user has no settings row.
     */
    public void saveSelectedCustomFilter(List<TicketFilterQueryHash> filter) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            String encodedFilter = ticketStoreHelper.encodeCustomFilterQueryHash(filter);
            storeEntity.setSavedCustomFilter(encodedFilter);
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    public void deleteSavedCustomFilters() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        // The blank check skips the write when there is nothing to clear, so a blank stored value
        // is left as it is rather than set to null.
        if (storeEntity != null && StringUtils.isNotBlank(storeEntity.getSavedCustomFilter())) {
            storeEntity.setSavedCustomFilter(null);
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    @Nullable
    public TicketFilter getSelectedFilter() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null && StringUtils.isNotBlank(storeEntity.getSavedFilter())) {
            // Gson rebuilds the TicketFilter from the JSON that saveSelectedFilter wrote; a stored
            // string that is not valid JSON makes fromJson throw.
            return gson.fromJson(storeEntity.getSavedFilter(), TicketFilter.class);
        }

        return null;
    }

    public void saveSelectedFilter(@NonNull TicketFilter filter) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            // Stores the filter as its Gson JSON text, overwriting any earlier filter.
            storeEntity.setSavedFilter(gson.toJson(filter));
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    @Nullable
    public TicketFilter getSelectedDepartmentFilter() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null && StringUtils.isNotBlank(storeEntity.getSavedDepartmentFilter())) {
            // Same JSON round trip as getSelectedFilter, but on the separate department filter
            // field, so the two filters are kept independently.
            return gson.fromJson(storeEntity.getSavedDepartmentFilter(), TicketFilter.class);
        }

        return null;
    }

    @Nullable
    public void saveSelectedDepartmentFilter(@NonNull TicketFilter filter) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            storeEntity.setSavedDepartmentFilter(gson.toJson(filter));
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    /**
     * Returns null, not an empty string, when there is no row or the stored value fails the StringUtils.isNotBlank
     * check.
     */
    public String getSelectedSortFilter() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (
            storeEntity != null &&
                StringUtils.isNotBlank(storeEntity.getSavedSortFilter())
        ) {
            return storeEntity.getSavedSortFilter();
        }

        return null;
    }

    public void saveSelectedSortFilter(String filter) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            // Stored as given with no blank check, so after saving an empty or blank string,
            // getSelectedSortFilter returns null.
            storeEntity.setSavedSortFilter(filter);
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    public boolean getTicketExpandCollapseIconVisibility() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        // A stored null means no value was ever saved, so the method falls through to true; only a
        // stored false returns false.
        if (
            storeEntity != null && storeEntity.getTicketExpandCollapseIconVisibility() != null
        ) {
            return storeEntity.getTicketExpandCollapseIconVisibility();
        }
        return true;
    }

    public void setTicketExpandCollapseIconVisibility(@NonNull boolean isVisible) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            storeEntity.setTicketExpandCollapseIconVisibility(isVisible);
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    /**
     * Returns a boxed Boolean but never null: a missing row or a null stored value both yield
     * true.
     */
    public Boolean getTicketExpandCollapseState() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (
            storeEntity != null && storeEntity.getTicketExpandCollapseState() != null
        ) {
            return storeEntity.getTicketExpandCollapseState();
        }
        return true;
    }

    public void saveTicketExpandCollapseState(@NonNull boolean isExpanded) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            storeEntity.setTicketExpandCollapseState(isExpanded);
            storeDao.updateListViewSetting(storeEntity);
        }
    }

    @Nullable
    public List<String> getRecentlyUsedCannedResponses() {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null && StringUtils.isNotBlank(storeEntity.getRecentlyUsedCannedResponses())) {
            // The stored value is the comma-joined string written by
            // setRecentlyUsedCannedResponses, and DataUtil turns it back into a list.
            return DataUtil.convertStringSeparatedByCommaToStringList(storeEntity.getRecentlyUsedCannedResponses());
        }

        return null;
    }

    public void setRecentlyUsedCannedResponses(@NonNull List<String> recentlyUsedCannedResponses) {
        TicketStoreEntity storeEntity = storeDao.getListViewSetting(getUserEntityPK());
        if (storeEntity != null) {
            // The whole list is joined into one string that replaces the previous value, so
            // callers must pass the full list, not just a new entry.
            storeEntity.setRecentlyUsedCannedResponses(DataUtil.convertStringListToStringSeparatedByComma(recentlyUsedCannedResponses));
            storeDao.updateListViewSetting(storeEntity);
        }
    }

}
