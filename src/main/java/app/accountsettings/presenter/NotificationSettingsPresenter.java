/*
 * Drives the notification settings screen. On attach it loads the notification list together with
 * the delegate-approval flag, maps the list into UserNotificationSettings and pushes a combined
 * NotificationSettings model to the view. The to-do setting is toggled locally through
 * SettingsInteractor; every other setting is sent through updateNotificationSetting, and the list
 * is reloaded if that update fails. The flag from the zip is stored in a field that
 * applyNotificationSettings reads later, and the flatMap chain guarantees the zip step finishes
 * before the model is built. All subscriptions go into the inherited disposables container.
 */
package app.accountsettings.presenter;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.mapping5.NotificationSettingsMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.settings.NotificationSettings;

import kotlin.Unit;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.model.UserNotificationSettings;
import com.talnero.helpdesk.domain.settings.usecase.IsDelegateApprovalEnabledUseCase;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import contract.NotificationSettingsContract;

import talnero.libraries.user.data.model.user.User;

import java.util.List;

import user.view.UserDetailView;

public class NotificationSettingsPresenter extends BaseAccountPresenter implements NotificationSettingsContract {
    private SettingsInteractor settingsInteractor;
    private ChangeInteractor changeInteractor;
    private NotificationSettingsMapper notificationSettingsMapper;
    /**
     * Holds the model most recently shown to the view and is replaced on each successful load.
     */
    private NotificationSettings notificationSettingsState;
    private IsDelegateApprovalEnabledUseCase delegateApprovalUseCase;
    private User currentUser;
    /**
     * Starts false. storeDelegateApprovalFeatureEnabled sets it during each load, before the model
     * is built.
     */
    private boolean delegateApprovalFeatureEnabled=false;
    public NotificationSettingsPresenter(
            UserInteractor userInteractor,
            ChangeInteractor changeInteractor,
            SettingsInteractor settingsInteractor,
            NotificationSettingsMapper notificationSettingsMapper,
            IsDelegateApprovalEnabledUseCase delegateApprovalUseCase
    ) {
        super(userInteractor);
        this.settingsInteractor = settingsInteractor;
        this.changeInteractor = changeInteractor;
        this.notificationSettingsMapper = notificationSettingsMapper;
        this.delegateApprovalUseCase = delegateApprovalUseCase;
        // Read once here and never reassigned, so isAgentUser and the agent flag in the model
        // reflect the user at construction. The interactor must return a non-null user, or those
        // calls throw NullPointerException.
        currentUser = userInteractor.getUser();
    }

    @Override
    public boolean isAgentUser() {
        return currentUser.isAgent();
    }

    @Override
    public boolean isESMEnabled() {
        // Queried from the interactor on every call, unlike isAgentUser, which reads the user
        // cached at construction.
        return userInteractor.isESMEnabled();
    }

    @Override
    public boolean isChangeFeatureEnabled() {
        return changeInteractor.isAccountHasChangeFeature();
    }

    @Override
    public void onNavigateBack() {
        ((UserDetailView) view).finishScreen();
    }

    @Override
    public void onNotificationToggled(String name, boolean enabled) {
        // The to-do setting is handled locally through SettingsInteractor; every other name goes
        // through updateNotificationSetting below.
        if ("IS_TODO_NOTIFICATION_ENABLED".equals(name)) {
            // When the requested state already matches the registration, nothing is toggled and
            // only showProgress runs. For example, enabled=true while already registered skips
            // toggleTodoNotifications.
            if (enabled == settingsInteractor.isUserRegisteredForTodoNotification()) {
                ((UserDetailView) view).showProgress();
            }
            else {
                // toggleTodoNotifications receives no target state, so it is only reached after
                // the check above has found that the current state differs from the requested one.
                if (enabled) {
                    ((UserDetailView) view).enableTodoNotifications();
                }
                else {
                    ((UserDetailView) view).disableTodoNotifications();
                }

                settingsInteractor.toggleTodoNotifications();
                ((UserDetailView) view).showProgress();
            }
        }
        else {
            // Unlike the to-do branch, this path checks for an attached view, because it touches
            // the view both before the async update and in its callbacks.
            if (view != null) {
                ((UserDetailView) view).showOkMessageDialog();

                // Runs on the schedulers from Schedulers.observableSchedulers. Success goes to
                // onUpdateCompleted; failure goes to onUpdateFailed, which also reloads the list.
                Disposable update = settingsInteractor.updateNotificationSetting(name, enabled)
                        .compose(Schedulers.observableSchedulers())
                        .subscribe(
                        ()->onUpdateCompleted(),
                        this::onUpdateFailed
                );

                // Tracked in the inherited container along with the presenter's other
                // subscriptions.
                disposables.add(update);
            }
        }
    }

    /**
     * Attaches the view through the base class and starts a load immediately.
     * attachView(ErrorView) routes here, so every attach triggers a load.
     */
    public void bindView(UserDetailView view) {
        super.attachView(view);

        loadNotificationSettings();
    }
    private void loadNotificationSettings() {
        if (view != null) {
            ((UserDetailView) view).showOkMessageDialog();
            // The lambda receives the settings list and the delegateApprovalUseCase result.
            // storeDelegateApprovalFeatureEnabled keeps the second value and passes the list on.
            Disposable loading = Single.zip(
                                    (Single<List>) settingsInteractor.getNotificationSettings(),
                                    UseCaseExtensionKt.invokeRX(delegateApprovalUseCase, Unit.INSTANCE),
                                    (notifications, delegateApprovalEnabled) -> this.storeDelegateApprovalFeatureEnabled(notifications,delegateApprovalEnabled)
                            )
                    .flatMap(this::mapNotificationSettings)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::onNotificationSettingsLoaded,
                            this::onLoadFailed
                    );

            // Zip waits for both sources, so a failure in either one goes to onLoadFailed and no
            // model is shown.
            disposables.add(loading);

        }
    }
    private SingleSource<UserNotificationSettings> mapNotificationSettings(List notifications){
        return notificationSettingsMapper.toSingle(notifications);
    }
    /**
     * Serves as the zip combiner and has a side effect: it records the flag and returns the list
     * unchanged. A null flag would throw NullPointerException when it is unboxed into the boolean
     * field.
     */
    private List storeDelegateApprovalFeatureEnabled(List notifications,Boolean isDelegateApprovalEnabled){
        delegateApprovalFeatureEnabled=isDelegateApprovalEnabled;
        return notifications;
    }

    private void onNotificationSettingsLoaded(UserNotificationSettings notificationSettings) {
        applyNotificationSettings(notificationSettings);
    }

    private void onLoadFailed(Throwable error) {
        onNotificationLoadFailed(error);
    }

    /**
     * A failed update shows the error and reloads the settings so the toggles match the server.
     */
    private void onUpdateFailed(Throwable error) {
        if (view != null) {
            ((UserDetailView) view).showProgress();

            handleError(error, ErrorDisplay.Message);
            loadNotificationSettings();
        }
    }

    private void onUpdateCompleted() {
        if (view != null) {
            ((UserDetailView) view).showProgress();
        }
    }

    private void onNotificationLoadFailed(Throwable error) {
        if (view != null) {
            ((UserDetailView) view).showProgress();

            handleError(error, ErrorDisplay.Message);
        }
    }

    private void applyNotificationSettings(UserNotificationSettings settings) {
        if (view != null) {
            // Combines the mapped settings with two values held outside them: the to-do flag, read
            // live from SettingsInteractor, and delegateApprovalFeatureEnabled, stored during the
            // zip. The arguments are positional, so their order must match the
            // NotificationSettings constructor.
            NotificationSettings notificationSettings = new NotificationSettings(
                    currentUser.isAgent(),
                    settings.isUserRegisterForStatusUpdateOnMyTicket(),
                    settings.isUserRegisterForNewResponseOnMyTicket(),
                    settings.isUserRegisterForNewTicketCreated(),
                    settings.isUserRegisterForTicketAssignedToMyGroup(),
                    settings.isUserRegisterForTicketAssignedToMe(),
                    settings.isUserRegisterForServiceRequestMyApprovals(),
                    settings.isUserRegisteredForResponseOnManagedServiceRequest(),
                    settings.isUserRegisteredForChangeApproval(),
                    settings.isUserRegisteredForChangeApprovedOrRejected(),
                    settingsInteractor.isUserRegisteredForTodoNotification(),
                    settings.isUserRegisteredForOcsNotification(),
                    settings.isUserRegisteredForDelegateApproval(),
                    delegateApprovalFeatureEnabled
            );

            notificationSettingsState = notificationSettings;

            ((UserDetailView) view).showNotificationSettings(notificationSettings);
            ((UserDetailView) view).showProgress();
        }
    }

    /**
     * Any attach through the ErrorView type also loads the settings. The cast requires the view to
     * be a UserDetailView.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((UserDetailView) view);
    }
}
