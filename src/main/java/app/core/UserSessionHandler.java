/*
 * Manages the signed-in session for the app. It checks for a current user with both user and
 * account details, resets session state and reloads user details when a login is shown, routes to
 * home by user type, and logs the user out through a Kotlin continuation. Most work reads the
 * current user through synchronous extension functions on userInteractor, or reads and clears
 * state held by the application object reached through the context. isSessionActive,
 * hasPendingLogout and clearAppState are synchronized on the handler, so a session check never
 * interleaves with a state reset. A successful isSessionActive also publishes module names and
 * seeds the ticket list's field order.
 */
package app.core;

import account.ModuleType2;
import dialog.DialogNavigator;
import app.home.component.HomeComponent;
import app.user.navigation.SystemUtils;
import app.user.navigation.UserHomeNavigator;
import app.notifications.iris.IrisSetupLauncher;
import app.remoteconfig.AppUpdateManager;
import app.session.UserSessionController;
import sync.SyncHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Result;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.domain.common.model.CustomTicketViewSetting;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.login.service.LoadUserDetailsService;
import com.talnero.helpdesk.v2.domain.user.extension.AuthenticatedUserInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.user.extension.UserInteractor2ExtensionKt;

import talnero.libraries.user.data.model.account.AccountDetail;
import talnero.libraries.user.data.model.account.CustomTranslations;
import talnero.libraries.user.data.model.domain.DomainDetail2;
import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.data.model.user.UserDetail;
import talnero.libraries.user.domain.interactor.UserInteractor2;

import java.util.HashMap;
import java.util.Map;

import app.presenter.Schedulers;

public class UserSessionHandler implements UserSessionController {
    private Context context;
    private AppStore store;
    private DialogNavigator navigator;
    private SyncHelper syncHelper;
    /**
     * Every current-user, detail, domain and switch lookup here goes through this interactor's
     * synchronous extension functions.
     */
    private UserInteractor2 userInteractor;

    public UserSessionHandler(
            Context context,
            AppStore store,
            DialogNavigator navigator,
            SyncHelper syncHelper,
            UserInteractor2 userInteractor
    ) {
        this.context = context;
        this.store = store;
        this.navigator = navigator;
        this.syncHelper = syncHelper;
        this.userInteractor = userInteractor;
    }

    private boolean isListViewEmpty(
            SettingsInteractor settingsInteractor
    ) {
        return settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.getType()).getFieldsOrderMap().isEmpty();
    }

    private boolean isAnyTicketViewVisible(
            SettingsInteractor settingsInteractor
    ) {
        return settingsInteractor.getCustomTicketViewSetting().isTicketPriorityViewVisible()
                || settingsInteractor.getCustomTicketViewSetting().isTicketStatusViewVisible()
                || settingsInteractor.getCustomTicketViewSetting().isAgentViewVisible();
    }

    private boolean isVersionSupported() {
        return AppUpdateManager.compareVersions(
                "8.4.1",
                "7.0"
        ) >= 0;
    }

    private void switchUserSync(long userId) {
        UserInteractor2ExtensionKt.switchCurrentUserSync(
                userInteractor,
                userId
        );
    }

    // Stores the visible ticket views as the ticket list's field order when none is set yet
    private void saveTicketFieldOrder(SettingsInteractor settingsInteractor) {
        // All three checks must pass, so an existing field order is never overwritten and nothing
        // is saved when every ticket view is hidden.
        if (isAnyTicketViewVisible(settingsInteractor) && isListViewEmpty(settingsInteractor) && isVersionSupported()) {
            CustomTicketViewSetting customTicketViewSetting =
                    settingsInteractor.getCustomTicketViewSetting();
            Map<Integer, String> fieldsMap = new HashMap<>();
            // Keys start at 1 and stay consecutive, following the order priority, status, agent.
            // For example, with priority hidden and status and agent visible, the map is {1:
            // status, 2: agent}.
            int index = 1;
            if (customTicketViewSetting.isTicketPriorityViewVisible()) {
                fieldsMap.put(index, TicketListItemDefaultFields.PRIORITY_NAME.getFieldName());
                index++;
            }
            if (customTicketViewSetting.isTicketStatusViewVisible()) {
                fieldsMap.put(index, TicketListItemDefaultFields.STATUS_NAME.getFieldName());
                index++;
            }

            if (customTicketViewSetting.isAgentViewVisible()) {
                fieldsMap.put(index, TicketListItemDefaultFields.AGENT_NAME.getFieldName());
            }

            // Subscribing with no callbacks starts the save without waiting for it, so the session
            // check that calls this does not block on the write.
            settingsInteractor.saveCustomDisplayFieldsSetting(
                            new GenericListItemFieldCustomizationSetting(
                                    ModuleType2.TICKETS.getType(),
                                    fieldsMap
                            )
                    )
                    .compose(Schedulers.observableSchedulers())
                    .subscribe();
        }
    }

    @Override
    public void showLogin(Activity activity) {
        // State is cleared before preferences are applied, so time zone and language come from
        // whatever user detail the interactor now returns.
        clearAppState();
        dismissDialog();
        applyUserPreferences();
        context.startService(LoadUserDetailsService.createIntent(activity));
        Intent intent = new Intent("com.talnero.helpdesk.ACTION_USER_SWITCHED");
        // Restricting the broadcast to this package means only this app's receivers get the
        // user-switched action.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public synchronized boolean isSessionActive() {
        boolean isSessionActive = false;

        // The session counts as active only when a current user exists and both the user detail
        // and the account detail are present. In that case the module names and the ticket field
        // order are refreshed as a side effect.
        if (hasCurrentUser() && hasCurrentUserDetails()) {
            isSessionActive = true;
            CustomTranslations moduleNames =
                    AuthenticatedUserInteractorExtensionKt
                            .getCurrentUserCustomTranslationsSync(
                                    TalneRoApp.from(context)
                                            .getAppComponent()
                                            .authenticatedUserInteractor()
                            );
            TalneRoApp.from(context).setModuleNames(moduleNames.getModuleNames());
            HomeComponent homeComponent = TalneRoApp.from(context).getHomeComponent();
            // The field order can only be seeded once a home component exists; without one the
            // check still returns true.
            if (homeComponent != null) {
                saveTicketFieldOrder(homeComponent.settingsInteractor());
            }
        }

        return isSessionActive;
    }

    @Override
    public synchronized boolean hasPendingLogout() {
        // Returns true whenever the application object currently holds a home component.
        return TalneRoApp.from(context).getHomeComponent() != null;
    }

    @Override
    public void selectAccount(long userId) {
        // Only starts a sync; the userId argument is not read.
        syncHelper.sync();
    }

    @Override
    public void openUserTypeScreen(Activity activity, User.UserType userType) {
        // The launcher comes from the notification component and is passed to the navigator
        // together with this handler.
        IrisSetupLauncher irisSetupLauncher =
                TalneRoApp.from(context).getNotificationComponent().irisSetupLauncher();
        UserHomeNavigator.INSTANCE.redirectToHome(
                activity,
                this,
                irisSetupLauncher,
                userType
        );
    }

    // Logs out the current user and resumes the continuation with the result, or -1 without a home component
    @Override
    public Object refreshSession(kotlin.coroutines.Continuation continuation) {
        HomeComponent homeComponent = TalneRoApp.from(context).getHomeComponent();
        if (homeComponent != null) {
            homeComponent.getUserInteractor().logoutCurrentUser()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            userId -> resumeWithValue(continuation, (Long) userId),
                            error -> resumeWithError(continuation, (Throwable) error)
                    );
        } else {
            continuation.resumeWith(-1L);
        }
        // The result is delivered through the continuation, and the returned marker tells the
        // Kotlin caller to wait for it.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public void dismissDialog() {
        navigator.dismissDialog();
    }

    public void deleteDomain(long userId) {
        UserInteractor2ExtensionKt.deleteDomainForPKSync(
                userInteractor,
                userId
        );
    }

    public String getCurrentDomainName() {
        DomainDetail2 domainDetail =
                UserInteractor2ExtensionKt.getCurrentDomainDetailSync(userInteractor);
        // Returns an empty string rather than null when no domain detail is stored.
        return (domainDetail != null) ? domainDetail.getDisplayDomain() : "";
    }

    public boolean hasCurrentUser() {
        return UserInteractor2ExtensionKt.getCurrentUserSync(userInteractor) != null;
    }

    public boolean hasCurrentUserDetails() {
        UserDetail userDetail =
                UserInteractor2ExtensionKt.getCurrentUserDetailSync(userInteractor);
        AccountDetail accountDetail =
                UserInteractor2ExtensionKt.getCurrentAccountDetailSync(userInteractor);
        // Both must be present; a user with no account detail counts as incomplete.
        return userDetail != null && accountDetail != null;
    }

    /**
     * Runs on the same lock as isSessionActive, so a check never sees a half-cleared state.
     */
    public synchronized void clearAppState() {
        TalneRoApp.from(context).clearSessionData();
        TalneRoApp.from(context).clearSessionComponents();
    }

    public void applyUserPreferences() {
        UserDetail userDetail =
                UserInteractor2ExtensionKt.getCurrentUserDetailSync(userInteractor);

        if (userDetail != null) {
            // The time zone is applied whenever a user detail exists. The language is applied only
            // when it is non-blank, so a null, empty or whitespace value keeps the current
            // language.
            SystemUtils.setTimeZone(userDetail.getUserTimeZone().getId());
            if (org.apache.commons.lang.StringUtils.isNotBlank(userDetail.getLanguage())) {
                TalneRoApp.from(context).setLanguage(userDetail.getLanguage());
            }
        }
    }

    public io.reactivex.Completable switchUserCompletable(long userId) {
        // The switch is deferred until subscription, and each subscription runs it again.
        return io.reactivex.Completable.fromAction(
                () -> switchUserSync(userId)
        );
    }

    private static void resumeWithValue(kotlin.coroutines.Continuation continuation, Long value) {
        continuation.resumeWith(value);
    }

    private static void resumeWithError(kotlin.coroutines.Continuation continuation, Throwable error) {
        // Wrapping the error in Result.Failure makes the suspended caller resume with the
        // exception thrown, not with a value.
        continuation.resumeWith(new Result.Failure(error));
    }
}
