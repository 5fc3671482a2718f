/*
 * Builds AnnouncementListPresenter instances for Dagger from providers of a user interactor, an
 * Android Context, an announcement interactor and a settings interactor. The static create method
 * only stores the providers. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the presenter constructor in a fixed argument order.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class AnnouncementPresenterFactory implements Factory<AnnouncementListPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<AnnouncementInteractor> announcementInteractorProvider;
    private final Provider<SettingsInteractor> settingsInteractorProvider;
    private final Provider<UserInteractor> interactorProvider;

    /**
     * The parameter order here differs from the field order; create passes its providers in this
     * parameter order.
     */
    public AnnouncementPresenterFactory(
            Provider<UserInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<AnnouncementInteractor> announcementInteractorProvider,
            Provider<SettingsInteractor> settingsInteractorProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.announcementInteractorProvider = announcementInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static AnnouncementPresenterFactory create(
            Provider<UserInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<AnnouncementInteractor> announcementInteractorProvider,
            Provider<SettingsInteractor> settingsInteractorProvider) {
        return new AnnouncementPresenterFactory(interactorProvider, contextProvider, announcementInteractorProvider, settingsInteractorProvider);
    }

    /**
     * Arguments are passed to the presenter constructor by position: user interactor, Context,
     * announcement interactor, settings interactor.
     */
    public static AnnouncementListPresenter newInstance(UserInteractor p0, Context p1, AnnouncementInteractor p2, SettingsInteractor p3) {
        return new AnnouncementListPresenter(p0, p1, p2, p3);
    }

    @Override
    public AnnouncementListPresenter get() {
        // Builds a new presenter on every call. Whether presenters share dependencies depends on
        // how the supplied providers are scoped.
        return newInstance(interactorProvider.get(), contextProvider.get(), announcementInteractorProvider.get(), settingsInteractorProvider.get());
    }
}
