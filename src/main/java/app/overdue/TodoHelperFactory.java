/*
 * Builds OverdueItemsPresenter objects through Dagger's Factory interface. The four providers are
 * stored as given. Each get() call pulls one value from every provider and passes them
 * positionally to newInstance, which calls the presenter constructor.
 */
package app.overdue;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import todomapper.TodoConverter;

import dagger.internal.Factory;

public final class TodoHelperFactory implements Factory<OverdueItemsPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;
  private final Provider<Context> contextProvider;
  private final Provider<TodoInteractor> todoInteractorProvider;
  private final Provider<TodoConverter> mapperProvider;

  public TodoHelperFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider, Provider<TodoInteractor> todoInteractorProvider,
      Provider<TodoConverter> mapperProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.todoInteractorProvider = todoInteractorProvider;
    this.mapperProvider = mapperProvider;
  }

  public static TodoHelperFactory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider, Provider<TodoInteractor> todoInteractorProvider,
      Provider<TodoConverter> mapperProvider) {
    return new TodoHelperFactory(userInteractorProvider, contextProvider, todoInteractorProvider, mapperProvider);
  }

  /**
   * Argument order must match OverdueItemsPresenter's constructor, which takes the user interactor
   * before the context; callers that already hold the four dependencies can use this directly.
   */
  public static OverdueItemsPresenter newInstance(UserInteractor userInteractor, Context context,
      TodoInteractor todoInteractor, TodoConverter todoMapper) {
    return new OverdueItemsPresenter(userInteractor, context, todoInteractor, todoMapper);
  }

  /**
   * Returns a new presenter on every call because newInstance always constructs one; whether
   * dependencies are shared between presenters depends on what each provider returns.
   */
  @Override
  public OverdueItemsPresenter get() {
    return newInstance(userInteractorProvider.get(),
        contextProvider.get(),
        todoInteractorProvider.get(),
        mapperProvider.get());
  }
}
