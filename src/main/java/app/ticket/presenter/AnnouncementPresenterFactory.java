package app.ticket.presenter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Creates a new AnnouncementListPresenter on every get(), querying each of the four providers once
 * per call.
 */
public final class AnnouncementPresenterFactory implements c_2<AnnouncementListPresenter> {
    private final a_2<Context> contextProvider;
    private final a_2<AnnouncementInteractor> announcementInteractorProvider;
    private final a_2<SettingsInteractor> settingsInteractorProvider;
    private final a_2<UserInteractor> interactorProvider;

    public AnnouncementPresenterFactory(
            a_2<UserInteractor> interactorProvider,
            a_2<Context> contextProvider,
            a_2<AnnouncementInteractor> announcementInteractorProvider,
            a_2<SettingsInteractor> settingsInteractorProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.announcementInteractorProvider = announcementInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static AnnouncementPresenterFactory create(
            a_2<UserInteractor> interactorProvider,
            a_2<Context> contextProvider,
            a_2<AnnouncementInteractor> announcementInteractorProvider,
            a_2<SettingsInteractor> settingsInteractorProvider) {
        return new AnnouncementPresenterFactory(interactorProvider, contextProvider, announcementInteractorProvider, settingsInteractorProvider);
    }

    /**
     * The order is user interactor, context, announcement interactor, then settings interactor. It
     * must match the AnnouncementListPresenter constructor.
     */
    public static AnnouncementListPresenter newInstance(UserInteractor p0, Context p1, AnnouncementInteractor p2, SettingsInteractor p3) {
        return new AnnouncementListPresenter(p0, p1, p2, p3);
    }

    @Override
    public AnnouncementListPresenter get() {
        return newInstance(interactorProvider.get(), contextProvider.get(), announcementInteractorProvider.get(), settingsInteractorProvider.get());
    }
}
