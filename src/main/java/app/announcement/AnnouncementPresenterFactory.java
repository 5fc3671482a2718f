/*
 * Supplies AnnouncementListPresenter instances through Dagger's Factory interface. create wraps
 * the Provider values; each get() resolves them and hands them to createPresenter, which calls the
 * presenter constructor.
 */
package app.announcement;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

/**
 * Builds an AnnouncementListPresenter from three held Provider values, given in user, context,
 * announcement order.
 */
public final class AnnouncementPresenterFactory implements Factory {
  /**
   * Fields are declared in a different order from the constructor parameters. Assignment goes by
   * name, so the order here has no effect.
   */
  private final Provider announcementInteractorProvider;

  private final Provider contextProvider;

  private final Provider userProvider;

  public AnnouncementPresenterFactory(Provider userProvider,
      Provider contextProvider, Provider announcementInteractorProvider) {
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.announcementInteractorProvider = announcementInteractorProvider;
  }

  public static AnnouncementPresenterFactory create(Provider userProvider,
      Provider contextProvider, Provider announcementInteractorProvider) {
    return new AnnouncementPresenterFactory(userProvider, contextProvider, announcementInteractorProvider);
  }

  /**
   * Takes already resolved values, so a presenter can be built without any Provider. Each call
   * constructs a new instance.
   */
  public static AnnouncementListPresenter createPresenter(UserInteractor user, Context context,
      AnnouncementInteractor announcementInteractor) {
    return new AnnouncementListPresenter(user, context, announcementInteractor);
  }

  @Override
  public AnnouncementListPresenter get() {
    // The Provider values are read on every get() call. A wrong result type fails here with
    // ClassCastException.
    return createPresenter((UserInteractor) userProvider.get(), (Context) contextProvider.get(), (AnnouncementInteractor) announcementInteractorProvider.get());
  }
}
