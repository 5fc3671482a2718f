/*
 * Keeps the signed-in user's change-list filters and chosen filter as Gson JSON strings on that
 * user's ChangeStoreEntity row, which is found through ChangeDao by getUserEntityPK(). Reads
 * decode the stored strings back into Filter objects. Writes fetch the row, overwrite one column
 * and update it. Neither save inserts a row, so a save made when the user has no row is dropped
 * and later reads return empty results.
 */
package com.talnero.helpdesk.data.change;

import com.google.gson.reflect.TypeToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.base.BaseAuthenticatedStore;
import com.talnero.helpdesk.domain.common.model.Filter;
import com.google.gson.Gson;

import talnero.features.change.data.datasource.local.db.dao.ChangeDao;
import talnero.features.change.data.datasource.local.db.enitity.ChangeStoreEntity;
import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ChangeStore extends BaseAuthenticatedStore {

    private TalneRoDatabase database;
    private ChangeDao changeDao;
    private Gson gson;

    public ChangeStore(@NonNull UserRepository defaultUserRepository,
                       @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler,
                       @NonNull Gson gson,
                       @NonNull TalneRoDatabase talneRoDatabase) {
        super(defaultUserRepository, userNotAvailableErrorHandler);
        this.gson = gson;
        this.database = talneRoDatabase;
        // The DAO is fetched once at construction and reused by every read and write.
        this.changeDao = talneRoDatabase.getChangeDao();
    }

    /**
     * Returns an empty list, not null, when the user has no row or the StringUtils.isNotBlank check on the stored
     * string fails. Gson can still return null if the stored JSON is the literal null.
     */
    @Nullable
    public List<Filter> getFilterList() {
        Type listType;
        // Starting with an empty list is what makes a missing row or a blank column return an
        // empty list instead of null.
        List<Filter> changeListFilters = new ArrayList<>();

        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            if (StringUtils.isNotBlank(changeStoreEntity.getFilterList())) {
                // A TypeToken is needed because a plain class literal cannot carry the element
                // type of List<Filter> for Gson.
                listType = new TypeToken<List<Filter>>() {
                }.getType();
                changeListFilters = gson.fromJson(changeStoreEntity.getFilterList(), listType);
            }
        }
        return changeListFilters;
    }

    /**
     * Returns null when the user has no row or when the StringUtils.isNotBlank check fails on the saved filter
     * string.
     */
    @Nullable
    public Filter getSelectedFilter() {
        Filter selectedFilter = null;

        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            if (StringUtils.isNotBlank(changeStoreEntity.getSavedFilter())) {
                selectedFilter = gson.fromJson(changeStoreEntity.getSavedFilter(), Filter.class);
            }
        }
        return selectedFilter;
    }

    public void saveFilterList(@NonNull List<Filter> filterList) {
        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        // With no row for the user this is a no-op; otherwise the whole stored list is replaced by
        // the new one.
        if (changeStoreEntity != null) {
            changeStoreEntity.setFilterList(gson.toJson(filterList));
            changeDao.updateChangeStoreEntity(changeStoreEntity);
        }
    }

    public void saveSelectedFilter(@NonNull Filter selectedFilter) {
        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            // Only the saved-filter column changes; the stored filter list on the same row is
            // written back as it was read.
            changeStoreEntity.setSavedFilter(gson.toJson(selectedFilter));
            changeDao.updateChangeStoreEntity(changeStoreEntity);
        }
    }
}
