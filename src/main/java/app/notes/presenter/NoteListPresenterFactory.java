/*
 * Builds NoteListPresenter from eight raw Providers for Dagger. Each get call reads every provider
 * again and casts the results to the constructor's parameter types. It then passes them to
 * newInstance, so every call returns a new presenter. create wraps the constructor, and
 * newInstance lets a caller build a presenter directly from values it already holds.
 */
package app.notes.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.ModuleType2;

import app.analytics2.AnalyticsTracker;
import app.factory2.NoteDetailMapper;

import notelib.NoteLibFlutterInteractor;

import dagger.internal.Factory;

public final class NoteListPresenterFactory implements Factory {
    /**
     * Providers are raw types, so a provider that returns the wrong type only fails with
     * ClassCastException when get is called.
     */
    private final Provider userInteractorProvider;
    private final Provider contextProvider;
    private final Provider commonInteractorProvider;
    private final Provider analyticsProvider;
    private final Provider moduleSourceProvider;
    private final Provider entityIdProvider;
    private final Provider noteRepositoryProvider;
    private final Provider attachmentSourceProvider;

    public NoteListPresenterFactory(Provider userInteractorProvider, Provider contextProvider, Provider commonInteractorProvider, Provider analyticsProvider, Provider moduleSourceProvider, Provider entityIdProvider, Provider noteRepositoryProvider, Provider attachmentSourceProvider) {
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
        // Arguments are fetched in constructor order on each call; nothing is cached between
        // calls.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (FSCommonInteractor) this.commonInteractorProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (ModuleType2) this.moduleSourceProvider.get(), (String) this.entityIdProvider.get(), (NoteLibFlutterInteractor) this.noteRepositoryProvider.get(), (NoteDetailMapper) this.attachmentSourceProvider.get());
    }

    public static NoteListPresenterFactory create(Provider userInteractorProvider, Provider contextProvider, Provider commonInteractorProvider, Provider analyticsProvider, Provider moduleSourceProvider, Provider entityIdProvider, Provider noteRepositoryProvider, Provider attachmentSourceProvider) {
        return new NoteListPresenterFactory(userInteractorProvider, contextProvider, commonInteractorProvider, analyticsProvider, moduleSourceProvider, entityIdProvider, noteRepositoryProvider, attachmentSourceProvider);
    }

    /**
     * str is passed through as the presenter's entityId.
     */
    public static NoteListPresenter newInstance(UserInteractor userInteractor, Context context, FSCommonInteractor commonInteractor, AnalyticsTracker analytics, ModuleType2 moduleSource, String str, NoteLibFlutterInteractor noteRepository, NoteDetailMapper attachmentSource) {
        return new NoteListPresenter(userInteractor, context, commonInteractor, analytics, moduleSource, str, noteRepository, attachmentSource);
    }
}
