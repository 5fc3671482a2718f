/*
 * Dagger factory that builds a TaskFormFieldBuilder. get() pulls a Context, a UserInteractor and a
 * Boolean from three untyped providers, casts each one, unboxes the Boolean and passes them to
 * newInstance, which calls the constructor. create() only wraps the providers, so every get() call
 * asks the providers again and builds a new builder.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class ContextUserFactory implements Factory<TaskFormFieldBuilder> {
  private final Provider contextProvider;

  private final Provider interactorProvider;

  private final Provider flagProvider;

  public ContextUserFactory(Provider contextProvider,
      Provider interactorProvider, Provider flagProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public TaskFormFieldBuilder get() {
    // The casts are unchecked, so a provider yielding the wrong type throws ClassCastException,
    // and a null Boolean from flagProvider throws NullPointerException when it is unboxed.
    return newInstance((Context) contextProvider.get(), (UserInteractor) interactorProvider.get(), ((Boolean) flagProvider.get()).booleanValue());
  }

  public static ContextUserFactory create(Provider contextProvider,
      Provider interactorProvider, Provider flagProvider) {
    return new ContextUserFactory(contextProvider, interactorProvider, flagProvider);
  }

  public static TaskFormFieldBuilder newInstance(Context context, UserInteractor userInteractor,
      boolean isEmailSupportEnabled) {
    return new TaskFormFieldBuilder(context, userInteractor, isEmailSupportEnabled);
  }
}
