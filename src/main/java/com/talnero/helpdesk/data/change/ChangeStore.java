package com.talnero.helpdesk.data.change;

import Ec.a_2;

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

import nn.f_2;

/**
 * Persists the change list filters for the current user as Gson JSON strings on that user's
 * ChangeStoreEntity row.
 */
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
        this.changeDao = talneRoDatabase.getChangeDao();
    }

    /**
     * Returns an empty list, not null, when the user has no row or the f_2.h check on the stored
     * string fails. Gson can still return null if the stored JSON is the literal null.
     */
    @Nullable
    public List<Filter> getFilterList() {
        Type listType;
        List<Filter> changeListFilters = new ArrayList<>();

        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            if (f_2.h(changeStoreEntity.getFilterList())) {
                listType = new a_2<List<Filter>>() {
                }.getType();
                changeListFilters = gson.fromJson(changeStoreEntity.getFilterList(), listType);
            }
        }
        return changeListFilters;
    }

    /**
     * Returns null when the user has no row or when the f_2.h check fails on the saved filter
     * string.
     */
    @Nullable
    public Filter getSelectedFilter() {
        Filter selectedFilter = null;

        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            if (f_2.h(changeStoreEntity.getSavedFilter())) {
                selectedFilter = gson.fromJson(changeStoreEntity.getSavedFilter(), Filter.class);
            }
        }
        return selectedFilter;
    }

    /**
     * Only updates an existing row. If the current user has no ChangeStoreEntity, the list is
     * dropped without error and nothing is inserted.
     */
    public void saveFilterList(@NonNull List<Filter> filterList) {
        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            changeStoreEntity.setFilterList(gson.toJson(filterList));
            changeDao.updateChangeStoreEntity(changeStoreEntity);
        }
    }

    /**
     * Same rule as saveFilterList: with no row for the user, the selected filter is not saved.
     */
    public void saveSelectedFilter(@NonNull Filter selectedFilter) {
        ChangeStoreEntity changeStoreEntity = changeDao.getChangeStoreEntity(getUserEntityPK());
        if (changeStoreEntity != null) {
            changeStoreEntity.setSavedFilter(gson.toJson(selectedFilter));
            changeDao.updateChangeStoreEntity(changeStoreEntity);
        }
    }
}
