package com.talnero.helpdesk.domain.settings.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;

/**
 * Reads of local settings return values directly; saves and server calls mostly return Completable or Single.
 */
public interface SettingsInteractor {

	/**
	 * The returned Completable fails with an error when the server reply does not report success.
	 */
	@NonNull
	Completable createSupportRequest(@NonNull String message);

	@NonNull
	SettingsDomainConstants.HomePage getHomePageSetting();

	@NonNull
	AppThemeSetting getAppThemeSetting();

	@NonNull
	GenericListItemFieldCustomizationSetting getCustomizedListViewSetting(String listViewName);

	boolean isSettingsDelegateApprovalCoachScreenShown();

	void saveAppThemeSetting(@NonNull AppThemeSetting appTheme);

	void setSettingsDelegateApprovalCoachScreenShown(boolean screenShown);

	Completable saveCustomDisplayFieldsSetting(@NonNull GenericListItemFieldCustomizationSetting setting);

	void setHomePageSetting(@NonNull SettingsDomainConstants.HomePage homePage);

	/**
	 * Returns a raw Single, so callers must cast the emitted value themselves.
	 */
	Single getNotificationSettings();

	Completable updateTokenInIris(@NonNull String token);

	Completable irisSetUp();

	/**
	 * Logs out the stored user with this id; logoutCurrentUser below needs only the device token.
	 */
	@NonNull
	Completable logout(long userId, String deviceToken);

	@NonNull
	Completable logoutCurrentUser(String deviceToken);

	Completable updateNotificationSetting(@NonNull String type, @NonNull boolean subscribed);

	@NonNull
	CustomTicketViewSetting getCustomTicketViewSetting();

	Completable saveCustomTicketViewSetting(@NonNull CustomTicketViewSetting customTicketViewSetting);

	boolean isUserRegisteredForTodoNotification();

	void toggleTodoNotifications();

	boolean isVibrationEnabledForNotifications();

	void toggleVibrate();

	void setNewRingtone(String uri);

	String getSelectedRingtone();

	String getSelectedRingtoneName();
}
