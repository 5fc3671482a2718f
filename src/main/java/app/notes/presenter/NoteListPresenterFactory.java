package app.notes.presenter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.ModuleType2;

import app.analytics2.AnalyticsTracker;
import app.factory2.NoteDetailMapper;

import notelib.NoteLibFlutterInteractor;

import pd.c_2;

/**
 * Builds NoteListPresenter from providers. get() resolves every provider on each call, so each
 * call yields a new presenter.
 */
public final class NoteListPresenterFactory implements c_2 {
    private final a_2 userInteractorProvider;
    private final a_2 contextProvider;
    private final a_2 commonInteractorProvider;
    private final a_2 analyticsProvider;
    private final a_2 moduleSourceProvider;
    private final a_2 entityIdProvider;
    private final a_2 noteRepositoryProvider;
    private final a_2 attachmentSourceProvider;

    public NoteListPresenterFactory(a_2 userInteractorProvider, a_2 contextProvider, a_2 commonInteractorProvider, a_2 analyticsProvider, a_2 moduleSourceProvider, a_2 entityIdProvider, a_2 noteRepositoryProvider, a_2 attachmentSourceProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.moduleSourceProvider = moduleSourceProvider;
        this.entityIdProvider = entityIdProvider;
        this.noteRepositoryProvider = noteRepositoryProvider;
        this.attachmentSourceProvider = attachmentSourceProvider;
    }

    @Override
    public NoteListPresenter get() {
        // Casts follow the constructor's parameter order. All providers share one declared type,
        // so a swapped argument still compiles and fails here with ClassCastException.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (FSCommonInteractor) this.commonInteractorProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (ModuleType2) this.moduleSourceProvider.get(), (String) this.entityIdProvider.get(), (NoteLibFlutterInteractor) this.noteRepositoryProvider.get(), (NoteDetailMapper) this.attachmentSourceProvider.get());
    }

    public static NoteListPresenterFactory create(a_2 userInteractorProvider, a_2 contextProvider, a_2 commonInteractorProvider, a_2 analyticsProvider, a_2 moduleSourceProvider, a_2 entityIdProvider, a_2 noteRepositoryProvider, a_2 attachmentSourceProvider) {
        return new NoteListPresenterFactory(userInteractorProvider, contextProvider, commonInteractorProvider, analyticsProvider, moduleSourceProvider, entityIdProvider, noteRepositoryProvider, attachmentSourceProvider);
    }

    /**
     * Direct construction without providers; the parameters pass through in the same order.
     */
    public static NoteListPresenter newInstance(UserInteractor userInteractor, Context context, FSCommonInteractor commonInteractor, AnalyticsTracker analytics, ModuleType2 moduleSource, String str, NoteLibFlutterInteractor noteRepository, NoteDetailMapper attachmentSource) {
        return new NoteListPresenter(userInteractor, context, commonInteractor, analytics, moduleSource, str, noteRepository, attachmentSource);
    }
}
