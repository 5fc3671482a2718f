/*
 * Runs the app settings screen. It builds choice lists for theme and home page, saves the user's
 * picks through SettingsInteractor and mirrors them on the view, and handles ringtone, vibrate,
 * logout and navigation actions. loadSettings fetches the detail model synchronously, then checks
 * asynchronously whether delegate approval is enabled. If it is, the presenter fetches the current
 * delegation, formats it with the RelativeTimeFormatter and shows it on the delegate-approvals
 * row. The result sets hasDelegateApproval, which decides where a tap on that row leads.
 * Subscriptions go into the inherited disposables container.
 */
package app.accountsettings.presenter;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.net.Uri;

import app.analytics2.AnalyticsTracker;
import app.mapping5.ProfileSettingsMapper;
import app.mapping5.RelativeTimeFormatter;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.settings.SettingsDetailViewModel;
import app.template.TemplateRenderer;

import app.settings.AppSettingInfo;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.common.model.AppThemeSetting;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.usecase.IsDelegateApprovalEnabledUseCase;
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.approval.interactor.ApprovalLibFlutterInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import account.Option;

import approvallib.TelveVoRepository;

import contract.SettingsContract;

import delegation.CurrentUserModel;

import java.util.ArrayList;
import java.util.List;

import v4.SettingsPreferenceMapper;

import ticket.viewmodel.ViewSettingItem;

import user.view.UserSettingsView;

import app.mapping.SuspendMapperKt;

public class SettingsPresenter extends BaseAccountPresenter implements SettingsContract {
    private Context context;
    private SettingsInteractor settingsInteractor;
    /**
     * Supplies the SettingsDetailViewModel that loadSettings shows.
     */
    private ProfileSettingsMapper appInfo;
    /**
     * Set to null in the constructor and never reassigned in this class, so onNavigateUp always
     * wraps null in AppSettingInfo.
     */
    private ViewSettingItem notificationConfig;
    private AnalyticsTracker analyticsTracker;
    private TelveVoRepository approvalDelegationSource;
    /**
     * fetchDelegation uses it to format the delegation's user into the text shown on the
     * delegate-approvals row.
     */
    private RelativeTimeFormatter delegationUseCase;
    private IsDelegateApprovalEnabledUseCase delegateApprovalUseCase;
    /**
     * True after a load has found a non-empty delegation, and read by onDelegateApprovalTapped.
     * Neither a failed load nor a disabled status resets it, so it keeps its last value.
     */
    private boolean hasDelegateApproval=false;

    public SettingsPresenter(
            UserInteractor userInteractor,
            Context context,
            SettingsInteractor settingsInteractor,
            ProfileSettingsMapper appInfo,
            AnalyticsTracker analyticsTracker,
            TelveVoRepository approvalDelegationSource,
            RelativeTimeFormatter delegationUseCase,
            IsDelegateApprovalEnabledUseCase delegateApprovalUseCase
    ) {
        super(userInteractor);

        this.context = context;
        this.settingsInteractor = settingsInteractor;
        this.appInfo = appInfo;
        this.notificationConfig = null;
        this.analyticsTracker = analyticsTracker;
        this.approvalDelegationSource = approvalDelegationSource;
        this.delegationUseCase = delegationUseCase;
        this.delegateApprovalUseCase = delegateApprovalUseCase;
    }

    @Override
    public void showThemeOptions() {
        if (view != null) {
            // Option ids are the enum constant names; onThemeSelected compares against them to map
            // a pick back to AppThemeSetting.
            List<Option> options = new ArrayList<>();
            options.add(new Option(context.getString(R.string.settings_app_settings_theme_light), AppThemeSetting.LIGHT.name()));
            options.add(new Option(context.getString(R.string.theme_dark), AppThemeSetting.DARK.name()));
            options.add(new Option(context.getString(R.string.settings_app_settings_theme_default), AppThemeSetting.SYSTEM_DEFAULT.name()));

            ((UserSettingsView) view).showThemeChooser(context.getString(R.string.theme), options);
        }
    }

    @Override
    public void showHomePageOptions() {
        if (view != null) {
            List<Option> options = new ArrayList<>();
            // onHomePageSelected matches on these string ids. The ticket label passes through
            // TemplateRenderer before it is displayed.
            options.add(new Option(context.getString(R.string.settings_app_settings_todo_home_page), "HOME_PAGE_ID_TODO", R.drawable.ic_settings_todo));
            options.add(new Option(TemplateRenderer.INSTANCE.render(context.getString(R.string.service_catalog_tickets)), "HOME_PAGE_ID_TICKET", R.drawable.ic_settings_tickets));

            ((UserSettingsView) view).showHomePageChooser(context.getString(R.string.home_page), options);
        }
    }

    @Override
    public void onAboutUsClicked() {
        if (view != null) {
            ((UserSettingsView) view).openAboutUs();
        }
    }

    @Override
    public void onHelpClicked() {
        if (view != null) {
            ((UserSettingsView) view).openSupport();
        }
    }

    @Override
    public void onNavigateUp() {
        if (view != null) {
            ((UserSettingsView) view).finishWithSettingInfo(new AppSettingInfo(notificationConfig));
        }
    }

    @Override
    public void onHomePageSelected(Option option) {
        if (view != null) {
            SettingsDomainConstants.HomePage page;
            // Any id other than the two known ones falls back to TO_DO, the same result as an
            // explicit to-do pick.
            if ("HOME_PAGE_ID_TODO".equals(option.getId())) {
                page = SettingsDomainConstants.HomePage.TO_DO;
            }
            else if ("HOME_PAGE_ID_TICKET".equals(option.getId())) {
                page = SettingsDomainConstants.HomePage.TICKET;
            }
            else {
                page = SettingsDomainConstants.HomePage.TO_DO;
            }

            settingsInteractor.setHomePageSetting(page);
            ((UserSettingsView) view).showHomePageName(SettingsPreferenceMapper.getHomePageName(context, page));
        }
    }

    @Override
    public void onThemeSelected(Option option) {
        if (view != null) {
            AppThemeSetting setting;
            // Each branch logs a screen name before choosing a setting. Any id that matches
            // neither LIGHT nor DARK, including SYSTEM_DEFAULT's name, lands in the else branch.
            if (AppThemeSetting.LIGHT.name().equals(option.getId())) {
                analyticsTracker.setScreenName("Settings-Theme-Enabled Light mode");
                setting = AppThemeSetting.LIGHT;
            }
            else if (AppThemeSetting.DARK.name().equals(option.getId())) {
                analyticsTracker.setScreenName("Settings-Theme-Enabled Dark mode");
                setting = AppThemeSetting.DARK;
            }
            else {
                analyticsTracker.setScreenName("Settings-Theme-Enabled System default mode");
                setting = AppThemeSetting.SYSTEM_DEFAULT;
            }

            settingsInteractor.saveAppThemeSetting(setting);
            ((UserSettingsView) view).applyTheme(setting);
        }
    }

    @Override
    public void onLogoutClicked() {
        if (view != null) {
            ((UserSettingsView) view).showUnexpectedErrorDialog();
            // The success value is cast to Long and forwarded to logoutUser. showProgress runs in
            // both callbacks, after showUnexpectedErrorDialog was called above.
            Disposable logout = userInteractor.logoutCurrentUser()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            result -> onLogoutSucceeded((Long) result),
                            error -> onLogoutFailed((Throwable) error)
                    );

            disposables.add(logout);
        }
    }

    @Override
    public void onRingtoneSelected(Uri uri) {
        if (view != null) {
            // A null Uri is stored as a null ringtone rather than throwing.
            String selectedRingtone = uri != null ? uri.toString() : null;
            settingsInteractor.setNewRingtone(selectedRingtone);
            ((UserSettingsView) view).showSoundName(settingsInteractor.getSelectedRingtoneName());
        }
    }

    @Override
    public void onVibrateToggled() {
        if (view != null) {
            // Flips the stored flag without updating the view.
            settingsInteractor.toggleVibrate();
        }
    }

    @Override
    public void onDelegateApprovalsChanged() {
        if (view != null) {
            // A changed result from the delegate approvals route reloads the delegate-approval status.
            loadDelegateApprovalStatus();
        }
    }

    /**
     * Only attaches the view. Unlike NotificationSettingsPresenter, no load starts here, so data
     * appears only after loadSettings is called.
     */
    public void bindView(UserSettingsView view) {
        super.attachView(view);
    }

    @Override
    public void onRingtoneClicked() {
        if (view != null) {
            // The picker receives both the display name and the stored ringtone value.
            String ringtone = settingsInteractor.getSelectedRingtoneName();
            String detail = settingsInteractor.getSelectedRingtone();
            ((UserSettingsView) view).openRingtonePicker(ringtone, detail);
        }
    }

    @Override
    public void onNotificationsClicked() {
        if (view != null) {
            ((UserSettingsView) view).openNotificationChannelSettings();
        }
    }

    @Override
    public void loadSettings() {
        if (view != null) {
            // blockingGet waits on the mapper's Single, which is given null input, on the calling
            // thread. This call therefore blocks until the model is ready and throws if the Single
            // errors.
            SettingsDetailViewModel detail = (SettingsDetailViewModel) appInfo.toSingle(null).blockingGet();
            // A null model skips both the display and the delegate-approval check.
            if (detail != null) {
                ((UserSettingsView) view).showSettings(detail);
                loadDelegateApprovalStatus();
            }
        }
    }

    @Override
    public void attachView(ErrorView view) {
        bindView((UserSettingsView) view);
    }

    private void loadDelegateApprovalStatus(){
        if(view == null){
            return;
        }
        // The use case is invoked with null input here, whereas NotificationSettingsPresenter
        // passes Unit.INSTANCE.
        Disposable disposable=UseCaseExtensionKt.invokeRX(delegateApprovalUseCase,null)
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        isActive -> onDelegateApprovalStatus(isActive),
                        error -> onDelegateStatusFailed(error)
                );
        disposables.add(disposable);
    }
    /**
     * Any failure is treated as the feature being off, and the row is hidden.
     */
    private void onDelegateStatusFailed(Throwable error){
        ((UserSettingsView) view).setDelegateApprovalsVisible(false);
    }
    private void onLogoutFailed(Throwable error) {
        if (view != null) {
            ((UserSettingsView) view).showProgress();

            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * The Long from logout is forwarded unchanged to logoutUser.
     */
    private void onLogoutSucceeded(Long result) {
        if (view != null) {
            ((UserSettingsView) view).showProgress();
            ((UserSettingsView) view).logoutUser(result);
        }
    }

    /**
     * Called through flatMapSingle. It casts each emitted item to CurrentUserModel, takes its user
     * and formats it with delegationUseCase through mapBlocking; an item of another type throws
     * ClassCastException.
     */
    private SingleSource<String> fetchDelegation(Object userModel){
        return SuspendMapperKt.mapBlocking(delegationUseCase,new RelativeTimeFormatter.Input(((CurrentUserModel) userModel).getUser()));
    }
    private void onDelegateApprovalStatus(Boolean isActive){
        if(isActive){
            ((UserSettingsView) view).showDelegateApprovalsLoading();
            // The delegation source is converted to an Observable so that fetchDelegation can be
            // applied with flatMapSingle. Each formatted string reaches onDelegateApprovalLoaded,
            // and any error reaches onDelegateApprovalFailed.
            Disposable approvalCount= ApprovalLibFlutterInteractorExtensionKt.getApprovalDelegationRx(approvalDelegationSource).toObservable()
                    .flatMapSingle(this::fetchDelegation)
                    .compose(Schedulers.maybeSchedulers())
                    .subscribe(
                            this::onDelegateApprovalLoaded,
                            this::onDelegateApprovalFailed
                    );
            disposables.add(approvalCount);
        }else{
            ((UserSettingsView) view).setDelegateApprovalsVisible(false);
        }
    }
    private void onDelegateApprovalLoaded(String delegation){
        if (view!=null) {
            ((UserSettingsView) view).hideDelegateApprovalsLoading();
            ((UserSettingsView) view).setDelegateApprovalsVisible(true);
            ((UserSettingsView) view).showDelegateApprovalsInfo(delegation);
            // Only a non-null, non-empty delegation counts. For example, "" gives false, so a tap
            // then calls openCreateDelegateApproval.
            hasDelegateApproval=delegation!=null&&!delegation.isEmpty();
            // The coach mark is shown at most once, because the flag is saved right after it is
            // shown and later loads then skip it.
            if(!settingsInteractor.isSettingsDelegateApprovalCoachScreenShown()) {
                ((UserSettingsView) view).showDelegateApprovalsCoachMark();
                settingsInteractor.setSettingsDelegateApprovalCoachScreenShown(true);
            }
        }
    }
    /**
     * Hides only the loader. The row's visibility and hasDelegateApproval keep their previous
     * values.
     */
    private void onDelegateApprovalFailed(Throwable error){
        if (view!=null) {
            ((UserSettingsView) view).hideDelegateApprovalsLoading();
        }
    }

    @Override
    public void onDelegateApprovalTapped() {
        if(view != null){
            analyticsTracker.setScreenName("Settings - Click - Delegate Approvals");
            // Reflects the last successful load: openDelegateApprovalsList when a delegation exists, openCreateDelegateApproval
            // otherwise.
            if(hasDelegateApproval){
                ((UserSettingsView) view).openDelegateApprovalsList();
            }else {
                ((UserSettingsView) view).openCreateDelegateApproval();
            }

        }
    }
}
