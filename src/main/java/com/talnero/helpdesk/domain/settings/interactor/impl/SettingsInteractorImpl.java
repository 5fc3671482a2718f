/*
 * Implements the settings operations by sending local reads and writes to SettingsStore or
 * AppStore and server calls to SettingsApi. Where a call needs the email, agent flag, domain or
 * auth token, it takes them from a user supplied by the base authenticated interactor. The store
 * writes that return a Completable are wrapped in Completable.fromAction, so the write happens
 * only on subscription and on whatever scheduler the caller picks; plain setters write at once.
 * Toggle methods read a stored flag and save its inverse. Server results are mostly passed
 * through, except that createSupportRequest turns an unsuccessful reply into an error.
 */
package com.talnero.helpdesk.domain.settings.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.data.settings.SettingsApi;
import com.talnero.helpdesk.data.settings.SettingsStore;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.settings.exception.CreateSupportRequestFailedException;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.model.CreateSupportRequestResponse;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;
import com.talnero.helpdesk.v2.domain.user.extension.AuthenticatedUserInteractorExtensionKt;

import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

public class SettingsInteractorImpl extends BaseAuthenticatedInteractor implements SettingsInteractor {
	private final SettingsStore settingsStore;
	private final SettingsApi settingsApi;
    /**
     * Serves the theme and the delegate approval coach screen flag; every other local setting goes
     * through settingsStore.
     */
    private AppStore appStore;

	public SettingsInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
	                              @NonNull SettingsStore settingsStore,
	                              @NonNull SettingsApi settingsApi,
								  @NonNull AppStore appStore) {
		super(authenticatedUserInteractor);
		this.settingsStore = settingsStore;
		this.settingsApi = settingsApi;
        this.appStore = appStore;
    }

	@Override
	@NonNull
	public Completable createSupportRequest(@NonNull String subject) {
		// The user is read when the method is called, not when the Completable is subscribed, so
		// later changes to the current user do not change the email sent.
		User user = getCurrentUser();
		// Sends the user's email, a fixed feedback title and the caller's text, in that order; the
		// reply is cast below because the stream's element type is not declared here.
		return settingsApi.createSupportRequest(user.getEmail(), "Examplesoft Android App Feedback", subject).flatMapCompletable(response -> {
			// A reply with isSuccess true maps to Completable.complete(); anything else maps to a
			// CreateSupportRequestFailedException.
			if (((CreateSupportRequestResponse) response).isSuccess()) {
				return Completable.complete();
			}
			return Completable.error(new CreateSupportRequestFailedException());
		});
	}

	@NonNull
	@Override
	public SettingsDomainConstants.HomePage getHomePageSetting() {
		return settingsStore.getHomePageSetting();
	}

	@NonNull
	@Override
	public AppThemeSetting getAppThemeSetting() {
		return appStore.getAppThemeSetting();
	}

	@NonNull
	@Override
	public GenericListItemFieldCustomizationSetting getCustomizedListViewSetting(String listViewName) {
		return settingsStore.getCustomListViewSetting(listViewName);
	}

	@Override
	public boolean isSettingsDelegateApprovalCoachScreenShown() {
		return appStore.isSettingsDelegateApprovalCoachScreenShown();
	}

	@Override
	public void saveAppThemeSetting(@NonNull AppThemeSetting appTheme) {
		appStore.saveAppThemeSetting(appTheme);
	}

	@Override
	public void setSettingsDelegateApprovalCoachScreenShown(boolean screenShown) {
		appStore.setSettingsDelegateApprovalCoachScreenShown(screenShown);
	}

	@Override
	public Completable saveCustomDisplayFieldsSetting(@NonNull GenericListItemFieldCustomizationSetting setting) {
		// The store write sits inside the lambda passed to Completable.fromAction rather than running at call time.
		return Completable.fromAction(() -> {
			settingsStore.saveCustomDisplayFieldsSetting(setting);
		});
	}

	@Override
	public void setHomePageSetting(@NonNull SettingsDomainConstants.HomePage homePage) {
		settingsStore.saveHomePageSetting(homePage);
	}

	@Override
	public Single getNotificationSettings() {
		return settingsApi.getNotificationSettings();
	}

	@Override
	public Completable updateTokenInIris(@NonNull String token) {
		return settingsApi.updateFcmTokenInIris(token);
	}

	@Override
	public Completable irisSetUp() {
		// The agent flag is taken from the current user at call time and passed to the setup call.
		User user = getCurrentUser();
		return settingsApi.irisSetUp(user.isAgent());
	}

	@NonNull
	@Override
	public Completable logout(long userId, String deviceToken) {
		return Completable.fromAction(
				() -> {
					// The lookup runs on subscription; if no user matches userId, the action ends
					// normally without contacting the server.
					User user = AuthenticatedUserInteractorExtensionKt.getUserForPKSync(getAuthenticatedUserInteractor(), userId);
					if (user != null) {
						settingsApi.logout(user.getDomain(), user.getAuthToken(), deviceToken);
					}
				}
		);
	}

	@NonNull
	@Override
	public Completable logoutCurrentUser(String deviceToken) {
		// toCompletable drops the reply value and keeps only its success or error signal.
		return settingsApi.logout(deviceToken).toCompletable();
	}

	@Override
	public Completable updateNotificationSetting(@NonNull String type, @NonNull boolean subscribed) {
		return settingsApi.updateNotificationSetting(type, subscribed);
	}

	@NonNull
	@Override
	public CustomTicketViewSetting getCustomTicketViewSetting() {
		return settingsStore.getCustomTicketViewSetting();
	}

	@Override
	public Completable saveCustomTicketViewSetting(@NonNull CustomTicketViewSetting customTicketViewSetting) {
		return Completable.fromAction(() -> {
			// Like saveCustomDisplayFieldsSetting, the store write is deferred until something
			// subscribes.
			settingsStore.saveCustomTicketViewSetting(customTicketViewSetting);
		});
	}

	@Override
	public boolean isUserRegisteredForTodoNotification() {
		return settingsStore.isUserRegisteredForTodoNotification();
	}

	@Override
	public void toggleTodoNotifications() {
		// Reads and then saves the opposite: a stored true becomes false and a stored false
		// becomes true.
		settingsStore.saveTodoNotification(!settingsStore.isUserRegisteredForTodoNotification());
	}

	@Override
	public boolean isVibrationEnabledForNotifications() {
		return settingsStore.getVibrateAlert();
	}

	@Override
	public void toggleVibrate() {
		settingsStore.saveVibrateAlert(!settingsStore.getVibrateAlert());
	}

	@Override
	public void setNewRingtone(String uri) {
		settingsStore.saveSelectedRingtone(uri);
	}

	@Override
	public String getSelectedRingtone() {
		return settingsStore.getSelectedRingtone();
	}

	@Override
	public String getSelectedRingtoneName() {
		return settingsStore.getRingtoneName();
	}
}
