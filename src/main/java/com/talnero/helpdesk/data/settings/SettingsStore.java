/*
 * Reads and writes the current user's display and notification preferences in the local database
 * through the DAO from getDomainDao, keying every query by getUserEntityPK. Reads fall back to
 * fixed defaults when the settings row or a column is missing, and the scalar save methods update
 * only an existing row, doing nothing when it is absent. List customisation is stored as one row
 * per field, keyed by display order and module.
 */
package com.talnero.helpdesk.data.settings;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.base.BaseAuthenticatedStore;
import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;

import app.database.dao.ListSettingsRepository;

import app.store.ListCustomizationSettingsEntity;
import app.store.SettingsStoreEntity;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.logging.Logger2;

import org.apache.commons.lang.StringUtils;

public class SettingsStore extends BaseAuthenticatedStore {
    private static final String TAG = SettingsStore.class.getCanonicalName();
    /**
     * context is used only for ringtone lookups, and database only in the constructor to obtain
     * storeDao.
     */
    private Context context;
    private TalneRoDatabase database;
    private ListSettingsRepository storeDao;

    public SettingsStore(@NonNull UserRepository userRepository, @NonNull UserNotAvailableErrorHandler userNotAvailableErrorHandler,
                         @NonNull Context context, @NonNull TalneRoDatabase database) {
        super(userRepository, userNotAvailableErrorHandler);
        this.context = context;
        this.database = database;
        this.storeDao = database.getDomainDao();
    }

    /**
     * Turns stored rows into an order-to-field-name map, e.g. rows (1, subject) and (2, status)
     * give {1=subject, 2=status}; when two rows share an order the later one overwrites the
     * earlier, and no rows give an empty map.
     */
    public GenericListItemFieldCustomizationSetting getCustomListViewSetting(String module) {
        List<ListCustomizationSettingsEntity> settingsEntityList = storeDao.getListItems(getUserEntityPK(), module);
        Map<Integer, String> fieldsOrderMap = new HashMap<>();

        if (settingsEntityList != null) {
            for (ListCustomizationSettingsEntity settingsEntity : settingsEntityList) {
                fieldsOrderMap.put(settingsEntity.getFieldOrder(), settingsEntity.getFieldName());
            }
        }

        return new GenericListItemFieldCustomizationSetting(module, fieldsOrderMap);
    }

    public CustomTicketViewSetting getCustomTicketViewSetting() {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());

        // Each null column takes its own default, status and agent views shown and priority view
        // hidden; the same defaults apply when no row exists.
        if (settingsEntity != null) {
            return new CustomTicketViewSetting(
                    (settingsEntity.isTicketStatusViewVisible() != null) ?
                            settingsEntity.isTicketStatusViewVisible() : true,
                    (settingsEntity.isAgentViewVisible() != null) ?
                            settingsEntity.isAgentViewVisible() : true,
                    (settingsEntity.isTicketPriorityViewVisible() != null) ?
                            settingsEntity.isTicketPriorityViewVisible() : false
            );
        }

        return new CustomTicketViewSetting(true, true, false);
    }

    public SettingsDomainConstants.HomePage getHomePageSetting() {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());

        // The stored value is the constant name written by saveHomePageSetting; a name matching no
        // constant makes valueOf throw IllegalArgumentException. A missing row or blank value
        // gives TO_DO.
        if (settingsEntity != null && StringUtils.isNotBlank(settingsEntity.getHomePage())) {
            return SettingsDomainConstants.HomePage.valueOf(settingsEntity.getHomePage());
        }

        return SettingsDomainConstants.HomePage.TO_DO;
    }

    /**
     * Resolves the stored URI to a readable title through RingtoneManager; when nothing is stored,
     * or any lookup exception occurs and is logged as a warning, the literal None is returned.
     */
    public String getRingtoneName() {
        String ringTonePath = this.getSelectedRingtone();
        if (ringTonePath != null) {
            try {
                Uri ringtone = Uri.parse(ringTonePath);
                return RingtoneManager.getRingtone(context, ringtone).getTitle(context);
            } catch (Exception e) {
                Logger2.warn(TAG, e.getMessage());
            }
        }
        return "None";
    }

    public String getSelectedRingtone() {
        String ringtone = null;
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());
        // A blank stored URI counts as none and yields null.
        if (settingsEntity != null && StringUtils.isNotBlank(settingsEntity.getNotificationRingtoneUri())) {
            ringtone = settingsEntity.getNotificationRingtoneUri();
        }

        return ringtone;
    }

    public boolean getVibrateAlert() {
        // Defaults to false when the row or the column is missing.
        boolean isVibrationSelected = false;
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());

        if (settingsEntity != null && settingsEntity.isVibrationSelected() != null) {
            isVibrationSelected = settingsEntity.isVibrationSelected();
        }
        return isVibrationSelected;
    }

    public boolean isUserRegisteredForTodoNotification() {
        // Defaults to false when the row or the column is missing.
        boolean isTodoNotification = false;
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());

        if (settingsEntity != null && settingsEntity.isTodoNotification() != null) {
            isTodoNotification = settingsEntity.isTodoNotification();
        }
        return isTodoNotification;
    }

    /**
     * Builds one entity per map entry with a null id, the entry's order and field name, the module
     * and the user key, then passes the whole list with module and user key to saveListItems; an
     * empty map passes an empty list.
     */
    public void saveCustomDisplayFieldsSetting(GenericListItemFieldCustomizationSetting customListViewSetting) {
        List<ListCustomizationSettingsEntity> listCustomizationSettings = new LinkedList<>();
        for (Map.Entry<Integer, String> entry : customListViewSetting.getFieldsOrderMap().entrySet()) {
            listCustomizationSettings.add(new ListCustomizationSettingsEntity(null, entry.getKey(),
                    entry.getValue(), customListViewSetting.getModule(), getUserEntityPK()));
        }
        storeDao.saveListItems(listCustomizationSettings, customListViewSetting.getModule(), getUserEntityPK());
    }

    public void saveCustomTicketViewSetting(@NonNull CustomTicketViewSetting settings) {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());

        if (settingsEntity != null) {
            settingsEntity.setTicketStatusViewVisible(settings.isTicketStatusViewVisible());
            settingsEntity.setAgentViewVisible(settings.isAgentViewVisible());
            settingsEntity.setTicketPriorityViewVisible(settings.isTicketPriorityViewVisible());

            storeDao.updateUserSetting(settingsEntity);
        }
    }

    public void saveHomePageSetting(@NonNull SettingsDomainConstants.HomePage homePage) {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());

        if (settingsEntity != null) {
            // The constant's name is stored so getHomePageSetting can restore it with valueOf.
            settingsEntity.setHomePage(homePage.name());
            storeDao.updateUserSetting(settingsEntity);
        }
    }

    public void saveSelectedRingtone(String ringtone) {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());
        if (settingsEntity != null) {
            // A null or blank URI may be stored here, and getSelectedRingtone then reads it back
            // as null.
            settingsEntity.setNotificationRingtoneUri(ringtone);
            storeDao.updateUserSetting(settingsEntity);
        }
    }

    public void saveTodoNotification(boolean isEnabled) {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());
        if (settingsEntity != null) {
            settingsEntity.setTodoNotification(isEnabled);
            storeDao.updateUserSetting(settingsEntity);
        }
    }

    public void saveVibrateAlert(boolean isVibrationSelected) {
        SettingsStoreEntity settingsEntity = storeDao.getUserSetting(getUserEntityPK());
        if (settingsEntity != null) {
            settingsEntity.setVibrationSelected(isVibrationSelected);
            storeDao.updateUserSetting(settingsEntity);
        }
    }
}
