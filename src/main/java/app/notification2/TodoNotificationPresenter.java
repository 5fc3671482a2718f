/*
 * Decides whether to show a local to-do count notification and reports whether the check ran
 * without error. isPermissionGranted sends occasional agents through a blocking day-pass check
 * first, which goes on to the to-do count only once the pass is consumed; other users go straight
 * to the count. The count is fetched for the current date and ignored when zero. Otherwise it
 * becomes a view model carrying the user's vibration and ringtone settings and is shown through
 * the attached view. Each of these calls blocks the calling thread until its result arrives.
 */
package app.notification2;

import app.pushnotification.PushNotificationPermissionView;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.user.data.model.DayPassConsumptionStatus;
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;

import java.util.Date;

import app.account.AccountActionsView;
import app.analytics2.AnalyticsTracker;
import app.notification.TodoNotificationViewModel;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.logging.Logger2;

public class TodoNotificationPresenter extends BaseAccountPresenter implements PushNotificationPermissionView {
    private static final String TAG = "Z3.D";
    private Context context;
    private AnalyticsTracker logger;
    private SettingsInteractor settingsInteractor;
    private TodoInteractor todoInteractor;
    private GetAndUpdateDayPassConsumptionStatusUseCase dayPassConsumptionUseCase;

    public TodoNotificationPresenter(UserInteractor userInteractor, Context context, TodoInteractor todoInteractor, SettingsInteractor settingsInteractor, AnalyticsTracker logger, GetAndUpdateDayPassConsumptionStatusUseCase dayPassConsumptionUseCase) {
        super(userInteractor);
        this.context = context;
        this.todoInteractor = todoInteractor;
        this.settingsInteractor = settingsInteractor;
        this.logger = logger;
        this.dayPassConsumptionUseCase = dayPassConsumptionUseCase;
    }

    /**
     * Returns true without fetching to-dos when the day pass is not consumed, the to-do result
     * when it is, and false after logging any exception from the blocking call.
     */
    private boolean notifyIfDayPassConsumed() {
        try {
            DayPassConsumptionStatus dayPassConsumptionStatus = (DayPassConsumptionStatus) UseCaseExtensionKt.invokeRX(dayPassConsumptionUseCase, Unit.INSTANCE).compose(Schedulers.completableSchedulers()).blockingGet();
            boolean result = true;
            if (dayPassConsumptionStatus.isDayPassConsumed()) {
                result = notifyTodoCount();
            }
            return result;
        } catch (Exception e) {
            Logger2.logError(TAG, e);
            return false;
        }
    }

    private TodoNotificationViewModel buildTodoNotification(Integer num) {
        // String resources: the count message format and the notification title
        String message = String.format(context.getString(2131887541), num.toString());
        String title = context.getString(2131887542);
        // The message is passed to the view model twice. Vibration and ringtone come from the
        // current settings, with the ringtone string parsed as a Uri.
        return new TodoNotificationViewModel(message, title, settingsInteractor.isVibrationEnabledForNotifications(), Uri.parse(settingsInteractor.getSelectedRingtone()), message);
    }

    private static boolean hasTodos(Integer num) {
        return num.intValue() > 0;
    }

    /**
     * Returns true without making any request when no view is attached.
     */
    private boolean notifyTodoCount() {
        ErrorView currentView = view;
        if (currentView != null) {
            try {
                logger.setScreenName("Todos notification api called");
                // A count of zero or less is filtered out, so blockingGet yields null and nothing
                // is shown. The view is checked again after the blocking wait.
                TodoNotificationViewModel todoNotificationViewModel = (TodoNotificationViewModel) todoInteractor.getTodoCount(new Date())
                        .filter(count -> hasTodos((Integer) count))
                        .map(count -> buildTodoNotification((Integer) count))
                        .compose(Schedulers.singleSchedulers()).blockingGet();
                if (!(todoNotificationViewModel == null || view == null)) {
                    logger.setScreenName("Todos notification triggered");
                    ((AccountActionsView) view).showAction(todoNotificationViewModel);
                }
            } catch (Exception e) {
                // Any failure, including one raised while building the view model, is logged and
                // reported as false.
                Logger2.logError(TAG, e);
                return false;
            }
        }
        return true;
    }

    @Override // app.pushnotification.PushNotificationPermissionView
    public boolean isPermissionGranted() {
        // Occasional agents go through the day-pass check; all other users get the to-do count
        // directly.
        return userInteractor.getUser().isOccasionalAgent() ? notifyIfDayPassConsumed() : notifyTodoCount();
    }
}
