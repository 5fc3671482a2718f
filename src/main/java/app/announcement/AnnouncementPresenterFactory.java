package app.announcement;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Builds an AnnouncementListPresenter from three held a_2 values, given in user, context,
 * announcement order.
 */
public final class AnnouncementPresenterFactory implements c_2 {
  private final a_2 announcementInteractorProvider;

  private final a_2 contextProvider;

  private final a_2 userProvider;

  public AnnouncementPresenterFactory(a_2 userProvider,
      a_2 contextProvider, a_2 announcementInteractorProvider) {
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.announcementInteractorProvider = announcementInteractorProvider;
  }

  public static AnnouncementPresenterFactory create(a_2 userProvider,
      a_2 contextProvider, a_2 announcementInteractorProvider) {
    return new AnnouncementPresenterFactory(userProvider, contextProvider, announcementInteractorProvider);
  }

  public static AnnouncementListPresenter createPresenter(UserInteractor user, Context context,
      AnnouncementInteractor announcementInteractor) {
    return new AnnouncementListPresenter(user, context, announcementInteractor);
  }

  @Override
  public AnnouncementListPresenter get() {
    // The a_2 values are read on every get() call. A wrong result type fails here with
    // ClassCastException.
    return createPresenter((UserInteractor) userProvider.get(), (Context) contextProvider.get(), (AnnouncementInteractor) announcementInteractorProvider.get());
  }
}
