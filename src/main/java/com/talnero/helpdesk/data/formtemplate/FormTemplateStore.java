/*
 * Keeps per-user lists of recently used change and ticket form template ids in the current user's
 * display setting row in the local database. Every method first loads that row with
 * getDisplaySetting, keyed by getUserEntityPK(). The getters turn the row's comma-separated column
 * into a list, and the savers join a list back into that column and update the row. Saving never
 * inserts a row, so ids persist only once a display setting already exists for the current user.
 */
package com.talnero.helpdesk.data.formtemplate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.base.BaseAuthenticatedStore;
import com.talnero.helpdesk.data.common.util.DataUtil;

import app.database.dao.ListSettingsRepository;

import app.store.FormTemplateStoreEntity;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FormTemplateStore extends BaseAuthenticatedStore {
    private ListSettingsRepository storeDao;

    private TalneRoDatabase database;

    public FormTemplateStore(
            @NonNull UserRepository userRepository,
            @NonNull UserNotAvailableErrorHandler invalidUserErrorHandler,
            @NonNull TalneRoDatabase database
    ) {
        super(userRepository, invalidUserErrorHandler);
        this.database = database;
        // The DAO is taken from the database once at construction and reused by every read and
        // write.
        this.storeDao = database.getDomainDao();
    }

    @Nullable
    public List<String> getChangeRecentlyUsedFormTemplateIds() {
        // Returns null when the user has no display setting row or the stored string fails StringUtils.isNotBlank.
        // Otherwise the string is split on commas into a list.
        FormTemplateStoreEntity displaySetting = storeDao.getDisplaySetting(getUserEntityPK());
        return displaySetting != null && StringUtils.isNotBlank(displaySetting.getChangeRecentlyUsedFormTemplateIds()) ? DataUtil.convertStringSeparatedByCommaToStringList(displaySetting.getChangeRecentlyUsedFormTemplateIds()) : null;
    }

    @Nullable
    public List<String> getTicketRecentlyUsedFormTemplateIds() {
        // Same rules as the change getter, applied to the ticket column: it returns null for a
        // missing row or a blank value.
        FormTemplateStoreEntity displaySetting = storeDao.getDisplaySetting(getUserEntityPK());
        return displaySetting != null && StringUtils.isNotBlank(displaySetting.getTicketRecentlyUsedFormTemplateIds()) ? DataUtil.convertStringSeparatedByCommaToStringList(displaySetting.getTicketRecentlyUsedFormTemplateIds()) : null;
    }

    /**
     * Replaces the whole stored list rather than merging into it, so callers must pass the
     * complete list they want kept.
     */
    public void saveChangeRecentlyUsedFormTemplateIds(@NonNull List<String> changeFormTemplateIds) {
        FormTemplateStoreEntity displaySetting = storeDao.getDisplaySetting(getUserEntityPK());
        // With no row for the user, the method returns without saving anything and without
        // reporting that nothing was saved.
        if (displaySetting != null) {
            displaySetting.setChangeRecentlyUsedFormTemplateIds(DataUtil.convertStringListToStringSeparatedByComma(changeFormTemplateIds));
            storeDao.updateDisplaySetting(displaySetting);
        }
    }

    public void saveTicketRecentlyUsedFormTemplateIds(@NonNull List<String> ticketFormTemplateIds) {
        FormTemplateStoreEntity displaySetting = storeDao.getDisplaySetting(getUserEntityPK());
        if (displaySetting != null) {
            displaySetting.setTicketRecentlyUsedFormTemplateIds(DataUtil.convertStringListToStringSeparatedByComma(ticketFormTemplateIds));
            storeDao.updateDisplaySetting(displaySetting);
        }
    }
}
