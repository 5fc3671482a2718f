/*
 * Dagger factory for ChangeWindowPresenter that holds four providers. Each get() pulls one value
 * from each provider and hands them to newInstance, which calls the presenter constructor in the
 * same order, so every get() builds a new presenter; create builds the factory itself from the
 * same four providers.
 */
package app.search2;

import javax.inject.Provider;

import android.content.Context;

import app.change.di.ChangeWindowConverter;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class ChangePresenterFactory2 implements Factory<ChangeWindowPresenter> {
  private final Provider<Context> context;

  private final Provider<UserInteractor> userInteractor;

  private final Provider<ChangeInteractor> changeInteractor;

  private final Provider<ChangeWindowConverter> argument;

  public ChangePresenterFactory2(Provider<Context> context,
      Provider<UserInteractor> userInteractor,
      Provider<ChangeInteractor> changeInteractor,
      Provider<ChangeWindowConverter> argument) {
    this.context = context;
    this.userInteractor = userInteractor;
    this.changeInteractor = changeInteractor;
    this.argument = argument;
  }

  public static ChangePresenterFactory2 create(
      Provider<Context> context,
      Provider<UserInteractor> userInteractor,
      Provider<ChangeInteractor> changeInteractor,
      Provider<ChangeWindowConverter> argument) {
    return new ChangePresenterFactory2(context, userInteractor, changeInteractor, argument);
  }

  public static ChangeWindowPresenter newInstance(Context context, UserInteractor userInteractor,
      ChangeInteractor changeInteractor, ChangeWindowConverter argument) {
    return new ChangeWindowPresenter(context, userInteractor, changeInteractor, argument);
  }

  @Override
  public ChangeWindowPresenter get() {
    // Providers are read in field order on every call; whether they hand back shared or fresh
    // objects depends on how each is bound, not on this factory.
    return newInstance(context.get(), userInteractor.get(), changeInteractor.get(), argument.get());
  }
}
