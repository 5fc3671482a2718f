package app.search2;

import provider.DependencyProvider;

import android.content.Context;

import app.change.di.ChangeWindowConverter;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import factory.Factory;

/**
 * Builds a ChangeWindowPresenter. Each get() reads all four providers again and returns a new
 * presenter.
 */
public final class ChangePresenterFactory2 implements Factory<ChangeWindowPresenter> {
  private final DependencyProvider<Context> context;

  private final DependencyProvider<UserInteractor> userInteractor;

  private final DependencyProvider<ChangeInteractor> changeInteractor;

  private final DependencyProvider<ChangeWindowConverter> argument;

  public ChangePresenterFactory2(DependencyProvider<Context> context,
      DependencyProvider<UserInteractor> userInteractor,
      DependencyProvider<ChangeInteractor> changeInteractor,
      DependencyProvider<ChangeWindowConverter> argument) {
    this.context = context;
    this.userInteractor = userInteractor;
    this.changeInteractor = changeInteractor;
    this.argument = argument;
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static ChangePresenterFactory2 create(
      DependencyProvider<Context> context,
      DependencyProvider<UserInteractor> userInteractor,
      DependencyProvider<ChangeInteractor> changeInteractor,
      DependencyProvider<ChangeWindowConverter> argument) {
    return new ChangePresenterFactory2(context, userInteractor, changeInteractor, argument);
  }

  public static ChangeWindowPresenter newInstance(Context context, UserInteractor userInteractor,
      ChangeInteractor changeInteractor, ChangeWindowConverter argument) {
    return new ChangeWindowPresenter(context, userInteractor, changeInteractor, argument);
  }

  @Override
  public ChangeWindowPresenter get() {
    // Providers are read in constructor order: context, user interactor, change interactor,
    // converter.
    return newInstance(context.get(), userInteractor.get(), changeInteractor.get(), argument.get());
  }
}
