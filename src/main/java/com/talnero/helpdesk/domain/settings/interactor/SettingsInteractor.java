package com.talnero.helpdesk.domain.settings.interactor;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;

/**
 * Reads of local settings return values directly; saves and server calls mostly return b_2 or w_2.
 */
public interface SettingsInteractor {

	@NonNull
	b_2 createSupportRequest(@NonNull String message);

	@NonNull
	SettingsDomainConstants.HomePage getHomePageSetting();

	@NonNull
	AppThemeSetting getAppThemeSetting();

	@NonNull
	GenericListItemFieldCustomizationSetting getCustomizedListViewSetting(String listViewName);

	boolean isSettingsDelegateApprovalCoachScreenShown();

	void saveAppThemeSetting(@NonNull AppThemeSetting appTheme);

	void setSettingsDelegateApprovalCoachScreenShown(boolean screenShown);

	b_2 saveCustomDisplayFieldsSetting(@NonNull GenericListItemFieldCustomizationSetting setting);

	void setHomePageSetting(@NonNull SettingsDomainConstants.HomePage homePage);

	w_2 getNotificationSettings();

	b_2 updateTokenInIris(@NonNull String token);

	b_2 irisSetUp();

	@NonNull
	b_2 logout(long userId, String deviceToken);

	@NonNull
	b_2 logoutCurrentUser(String deviceToken);

	/**
	 * subscribed is a primitive boolean, so it can never be null.
	 */
	b_2 updateNotificationSetting(@NonNull String type, @NonNull boolean subscribed);

	@NonNull
	CustomTicketViewSetting getCustomTicketViewSetting();

	b_2 saveCustomTicketViewSetting(@NonNull CustomTicketViewSetting customTicketViewSetting);

	boolean isUserRegisteredForTodoNotification();

	void toggleTodoNotifications();

	boolean isVibrationEnabledForNotifications();

	/**
	 * Same flip pattern as toggleTodoNotifications, applied to the vibration flag.
	 */
	void toggleVibrate();

	void setNewRingtone(String uri);

	String getSelectedRingtone();

	String getSelectedRingtoneName();
}
