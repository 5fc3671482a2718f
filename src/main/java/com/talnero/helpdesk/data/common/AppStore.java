/*
 * Persists app-wide settings and one-time UI flags in a private SharedPreferences file: the theme
 * choice, the last known version code, the version for which an update prompt was last shown, a
 * banner dismissal timestamp and a set of coach-screen "shown" booleans. Each getter reads
 * straight from the preferences with a fixed default, so a fresh install sees LIGHT, -1, 0L or
 * false. Each persisting setter takes the shared lock, edits one key and commits synchronously, so
 * writes from different threads through one instance run one at a time. Several coach-screen
 * getters report true whenever the default locale is not English, without consulting what was
 * stored. One flag, updateDialogShown, lives only in memory and is lost with the instance.
 */
package com.talnero.helpdesk.data.common;

import app.locale.LocaleUtils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.common.model.AppThemeSetting;

import java.util.Locale;

import app.text.StringUtils;

public class AppStore {

    private static final String APP_PREFERENCES                                = "APP_PREFERENCES";
    private static final String KEY_APP_VERSION_CODE                           = "KEY_APP_VERSION_CODE";
    private static final String KEY_APP_THEME_SETTING                          = "KEY_APP_THEME_SETTING";
    private static final String KEY_IS_ONBOARDING_SCREEN_SHOWN                 = "KEY_IS_ONBOARDING_SCREEN_SHOWN";
    private static final String KEY_IS_ASSET_LIST_COACH_SCREEN_SHOWN           = "KEY_IS_ASSET_LIST_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_CHANGE_LIST_COACH_SCREEN_SHOWN          = "KEY_IS_CHANGE_LIST_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_CHANGE_DETAIL_COACH_MARK_SCREEN_SHOWN   = "KEY_IS_CHANGE_DETAIL_COACH_MARK_SCREEN_SHOWN";
    private static final String KEY_IS_TODO_COACH_SCREEN_SHOWN                 = "KEY_IS_TODO_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_USER_TASK_LIST_COACH_SCREEN_SHOWN       = "KEY_IS_USER_TASK_LIST_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_NEW_THEME_COACH_MARK_SCREEN_SHOWN       = "KEY_IS_NEW_THEME_COACH_MARK_SCREEN_SHOWN";
    private static final String KEY_IS_DARK_THEME_COACH_SCREEN_SHOWN           = "KEY_IS_DARK_THEME_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_TICKET_LIST_COACH_SCREEN_SHOWN          = "KEY_IS_TICKET_LIST_COACH_SCREEN_SHOWN";
    /**
     * Because both constants hold the same string, saving either the ticket detail or the change
     * detail coach-mark flag changes the one stored entry, and their two getters always return the
     * same value.
     */
    private static final String KEY_IS_TICKET_DETAIL_COACH_MARK_SCREEN_SHOWN   = KEY_IS_CHANGE_DETAIL_COACH_MARK_SCREEN_SHOWN; /* Shares the change detail key */
    private static final String KEY_IS_SETTINGS_DELEGATE_APPROVAL_COACH_SCREEN_SHOWN = "KEY_IS_SETTINGS_DELEGATE_APPROVAL_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_SWITCH_ACCOUNT_COACH_MARK_SCREEN_SHOWN  = "KEY_IS_SWITCH_ACCOUNT_COACH_MARK_SCREEN_SHOWN";
    private static final String KEY_IS_ORG_V2_LOGOUT_CURRENT_USER              = "KEY_IS_ORG_V2_LOGOUT_CURRENT_USER";
    private static final String KEY_IS_ON_CALL_SHIFTS_MORE_MENU_COACH_SCREEN_SHOWN = "KEY_IS_ON_CALL_SHIFTS_MORE_MENU_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_ON_CALL_SHIFTS_PROFILE_COACH_SCREEN_SHOWN = "KEY_IS_ON_CALL_SHIFTS_PROFILE_COACH_SCREEN_SHOWN";
    private static final String KEY_IS_DETAIL_RHS_COACH_SCREEN_SHOWN           = "KEY_IS_DETAIL_RHS_COACH_SCREEN_SHOWN";
    private static final String KEY_PUSH_NOTIFICATION_DISABLED_BANNER_DISMISSED_TIME = "KEY_PUSH_NOTIFICATION_DISABLED_BANNER_DISMISSED_TIME";

    /**
     * Guards only the edit-and-commit sequences in the setters; the getters read without it.
     */
    private final Object lock = new Object();

    /**
     * Set once in the constructor; every persisted getter and setter goes through this handle.
     */
    private SharedPreferences preferences;

    /**
     * Held only in this object and never written to preferences, so it starts false for each new
     * instance and does not survive a process restart.
     */
    private boolean updateDialogShown;

    public AppStore(@NonNull Context context) {
        // MODE_PRIVATE keeps the file private to this app, and every AppStore built from a Context
        // of the app opens the same APP_PREFERENCES file.
        preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    @NonNull
    public AppThemeSetting getAppThemeSetting() {
        // Round-trips with saveAppThemeSetting, which stores the constant's name(); when nothing
        // is stored the LIGHT name is parsed back, and a stored string that matches no constant
        // makes valueOf throw IllegalArgumentException.
        return AppThemeSetting.valueOf(preferences.getString(KEY_APP_THEME_SETTING, AppThemeSetting.LIGHT.name()));
    }

    public int getAppVersionCode() {
        // -1 is returned until setAppVersionCode has stored a value, so it stands for "never
        // recorded".
        return preferences.getInt(KEY_APP_VERSION_CODE, -1);
    }

    public String getAppVersionForWhichUpdateWasLastShown() {
        // Uses a literal key rather than a constant; it must stay identical to the one in
        // setAppVersionForWhichUpdateWasLastShown or the two will read and write different
        // entries. Returns an empty string until a value is saved.
        return preferences.getString("appVersionForWhichUpdateWasLastShown", "");
    }

    public long getPushNotificationDisabledBannerDismissedTime() {
        // 0L until a dismissal time is saved; the unit is whatever the caller passed to
        // setPushNotificationDisabledBannerDismissedTime.
        return preferences.getLong(KEY_PUSH_NOTIFICATION_DISABLED_BANNER_DISMISSED_TIME, 0L);
    }

    public boolean isAssetListCoachScreenShown() {
        return preferences.getBoolean(KEY_IS_ASSET_LIST_COACH_SCREEN_SHOWN, false);
    }

    /**
     * Returns a boxed Boolean, unlike most getters here, but the value is never null since both
     * branches yield a primitive that is autoboxed.
     */
    public Boolean isChangeDetailCoachMarkScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_CHANGE_DETAIL_COACH_MARK_SCREEN_SHOWN, false);
    }

    public boolean isChangeListCoachScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_CHANGE_LIST_COACH_SCREEN_SHOWN, false);
    }

    public boolean isDarkThemeCoachScreenShown() {
        return preferences.getBoolean(KEY_IS_DARK_THEME_COACH_SCREEN_SHOWN, false);
    }

    public boolean isDetailRhsCoachScreenShown(){
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_DETAIL_RHS_COACH_SCREEN_SHOWN, false);
    }

    public boolean isNewThemeCoachScreenShown() {
        return preferences.getBoolean(KEY_IS_NEW_THEME_COACH_MARK_SCREEN_SHOWN, false);
    }

    public boolean isOnCallShiftsMenuCoachScreenShown() {
        return preferences.getBoolean(KEY_IS_ON_CALL_SHIFTS_MORE_MENU_COACH_SCREEN_SHOWN, false);
    }

    public boolean isOnCallShiftsProfileCoachScreenShown() {
        return preferences.getBoolean(KEY_IS_ON_CALL_SHIFTS_PROFILE_COACH_SCREEN_SHOWN, false);
    }

    public boolean isOnboardingScreenShown() {
        return preferences.getBoolean(KEY_IS_ONBOARDING_SCREEN_SHOWN, false);
    }

    public boolean isOrgV2LogoutCurrentUser() {
        return preferences.getBoolean(KEY_IS_ORG_V2_LOGOUT_CURRENT_USER, false);
    }

    public boolean isSettingsDelegateApprovalCoachScreenShown() {
        return preferences.getBoolean(KEY_IS_SETTINGS_DELEGATE_APPROVAL_COACH_SCREEN_SHOWN, false);
    }

    public boolean isSwitchAccountCoachScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_SWITCH_ACCOUNT_COACH_MARK_SCREEN_SHOWN, false);
    }

    public boolean isTaskListCoachScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_USER_TASK_LIST_COACH_SCREEN_SHOWN, false);
    }

    /**
     * Reads the same stored entry as isChangeDetailCoachMarkScreenShown through the shared key, so
     * saving either detail coach-mark flag changes what both getters return.
     */
    public Boolean isTicketDetailCoachMarkScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_TICKET_DETAIL_COACH_MARK_SCREEN_SHOWN, false);
    }

    public boolean isTicketListCoachScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_TICKET_LIST_COACH_SCREEN_SHOWN, false);
    }

    public boolean isTodoCoachScreenShown() {
        if(!StringUtils.areEqual(LocaleUtils.Language.ENGLISH.getLanguageCode(), Locale.getDefault().getLanguage())) { //Other than English language
            return true;
        }
        return preferences.getBoolean(KEY_IS_TODO_COACH_SCREEN_SHOWN, false);
    }

    public boolean isUpdateDialogShown() {
        return updateDialogShown;
    }

    public void saveAppThemeSetting(@NonNull AppThemeSetting themeSetting) {
        // Holding the lock across edit() and commit() keeps setters on different threads from
        // interleaving their commits through this instance; other AppStore instances writing the
        // same file are not covered by it.
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_APP_THEME_SETTING, themeSetting.name());
            // commit() writes synchronously on the calling thread and returns whether it
            // succeeded; that result is not checked here, so a failed write goes unreported to the
            // caller.
            editor.commit();
        }
    }

    public void setAppVersionCode(int versionCode) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(KEY_APP_VERSION_CODE, versionCode);
            editor.commit();
        }
    }

    /**
     * Stored under the same literal key that getAppVersionForWhichUpdateWasLastShown reads, so the
     * two must change together.
     */
    public void setAppVersionForWhichUpdateWasLastShown(String appName) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("appVersionForWhichUpdateWasLastShown", appName);
            editor.commit();
        }
    }

    public void setAssetListCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_ASSET_LIST_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    /**
     * Takes a boxed Boolean that putBoolean unboxes, so passing null throws NullPointerException;
     * because of the shared key, this also sets the ticket detail flag.
     */
    public void setChangeDetailCoachMarkScreenShown(Boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_CHANGE_DETAIL_COACH_MARK_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setChangeListCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_CHANGE_LIST_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setDarkThemeCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_DARK_THEME_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setDetailRhsCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_DETAIL_RHS_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setNewThemeCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_NEW_THEME_COACH_MARK_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setOnCallShiftsMoreMenuCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_ON_CALL_SHIFTS_MORE_MENU_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setOnCallShiftsProfileCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_ON_CALL_SHIFTS_PROFILE_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setOnboardingScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_ONBOARDING_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    /**
     * Stores the value read back by isOrgV2LogoutCurrentUser.
     */
    public void setOrgV2LogoutCurrentUser(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_ORG_V2_LOGOUT_CURRENT_USER, isShown);
            editor.commit();
        }
    }

    /**
     * Stores the value as given with no unit conversion, so the getter returns exactly this
     * number; its 0L default cannot be told apart from an explicit 0.
     */
    public void setPushNotificationDisabledBannerDismissedTime(long dismissedTime) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(KEY_PUSH_NOTIFICATION_DISABLED_BANNER_DISMISSED_TIME, dismissedTime);
            editor.commit();
        }
    }

    public void setSettingsDelegateApprovalCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_SETTINGS_DELEGATE_APPROVAL_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setSwitchAccountCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_SWITCH_ACCOUNT_COACH_MARK_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setTaskListCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_USER_TASK_LIST_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    /**
     * Writes the shared detail key, so after setTicketDetailCoachMarkScreenShown(true)
     * isChangeDetailCoachMarkScreenShown() also returns true; a null argument throws on unboxing.
     */
    public void setTicketDetailCoachMarkScreenShown(Boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_TICKET_DETAIL_COACH_MARK_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setTicketListCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_TICKET_LIST_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    public void setTodoCoachScreenShown(boolean isShown) {
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEY_IS_TODO_COACH_SCREEN_SHOWN, isShown);
            editor.commit();
        }
    }

    /**
     * Only updates the field; nothing is committed, unlike every other setter here.
     */
    public void setUpdateDialogShown(boolean updateDialogShown) {
        this.updateDialogShown = updateDialogShown;
    }
}
