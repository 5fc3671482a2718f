/*
 * Callbacks a settings screen implements on top of AccountView: progress and delegate approval
 * loading states, delegate approval info, the current sound and home page names, and choosers for
 * home page and theme. It also opens support, about, notification channel settings, delegate
 * approval screens and a ringtone picker, and finishWithSettingInfo hands back an AppSettingInfo.
 */
package user.view;

import com.talnero.helpdesk.data.common.model.AppThemeSetting;

import java.util.List;

import app.presenter.AccountView;
import app.settings.SettingsDetailViewModel;
import app.settings.AppSettingInfo;

public interface UserSettingsView extends AccountView {

    void hideDelegateApprovalsLoading();

    void openDelegateApprovalsList();

    void showProgress();

    void showUnexpectedErrorDialog();

    void showSoundName(String errorMessage);

    void openRingtonePicker(String first, String second);

    void showDelegateApprovalsInfo(String title);

    void showHomePageName(String subtitle);

    void openCreateDelegateApproval();

    void openSupport();

    void showDelegateApprovalsLoading();

    void openNotificationChannelSettings();

    void openAboutUs();

    void showDelegateApprovalsCoachMark();

    void showSettings(SettingsDetailViewModel settingsDetail);

    /**
     * The setting lists for both choosers are raw List values, so their element type is left to
     * caller and implementer.
     */
    void showHomePageChooser(String title, List appSettings);

    void applyTheme(AppThemeSetting appThemeSetting);

    void finishWithSettingInfo(AppSettingInfo appSettingInfo);

    void setDelegateApprovalsVisible(Boolean bool);

    void showThemeChooser(String groupTitle, List userSettingsDetails);
}
