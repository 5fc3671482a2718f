package app.notification2;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import dagger.internal.Factory;

public final class TodoNotificationPresenterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider settingsInteractorProvider;
    private final Provider todoInteractorProvider;
    private final Provider userInteractorProvider;
    private final Provider analyticsTrackerProvider;
    private final Provider dayPassUseCaseProvider;

    /**
     * The parameter order here, in create and in createPresenter matches the presenter's
     * constructor. Two providers swapped by mistake would only fail later, at the casts in get.
     */
    public TodoNotificationPresenterFactory(Provider userInteractorProvider, Provider contextProvider, Provider todoInteractorProvider, Provider settingsInteractorProvider, Provider analyticsTrackerProvider,
            Provider dayPassUseCaseProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.todoInteractorProvider = todoInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.dayPassUseCaseProvider = dayPassUseCaseProvider;
    }

    public static TodoNotificationPresenterFactory create(Provider userInteractorProvider, Provider contextProvider, Provider todoInteractorProvider, Provider settingsInteractorProvider, Provider analyticsTrackerProvider,
            Provider dayPassUseCaseProvider) {
        return new TodoNotificationPresenterFactory(userInteractorProvider, contextProvider, todoInteractorProvider, settingsInteractorProvider, analyticsTrackerProvider, dayPassUseCaseProvider);
    }

    public static TodoNotificationPresenter createPresenter(UserInteractor userInteractor, Context context, TodoInteractor todoInteractor, SettingsInteractor settingsInteractor, AnalyticsTracker analyticsTracker,
            GetAndUpdateDayPassConsumptionStatusUseCase dayPassConsumptionUseCase) {
        // Builds the presenter directly from instances, with no provider involved.
        return new TodoNotificationPresenter(userInteractor, context, todoInteractor, settingsInteractor, analyticsTracker, dayPassConsumptionUseCase);
    }

    @Override
    public TodoNotificationPresenter get() {
        // Each call resolves all six providers, so whether values are shared depends on the
        // providers themselves. Each value is cast to its expected type.
        return createPresenter((UserInteractor) userInteractorProvider.get(), (Context) contextProvider.get(), (TodoInteractor) todoInteractorProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(),
                (AnalyticsTracker) analyticsTrackerProvider.get(), (GetAndUpdateDayPassConsumptionStatusUseCase) dayPassUseCaseProvider.get());
    }
}
