package app.overdue;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import todomapper.TodoConverter;

import pd.c_2;

/**
 * Produces OverdueItemsPresenter instances, a new one for every get call, using the four
 * dependency fields.
 */
public final class TodoHelperFactory implements c_2<OverdueItemsPresenter> {
  private final a_2<UserInteractor> userInteractorProvider;
  private final a_2<Context> contextProvider;
  private final a_2<TodoInteractor> todoInteractorProvider;
  private final a_2<TodoConverter> mapperProvider;

  public TodoHelperFactory(a_2<UserInteractor> userInteractorProvider,
      a_2<Context> contextProvider, a_2<TodoInteractor> todoInteractorProvider,
      a_2<TodoConverter> mapperProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.todoInteractorProvider = todoInteractorProvider;
    this.mapperProvider = mapperProvider;
  }

  public static TodoHelperFactory create(a_2<UserInteractor> userInteractorProvider,
      a_2<Context> contextProvider, a_2<TodoInteractor> todoInteractorProvider,
      a_2<TodoConverter> mapperProvider) {
    return new TodoHelperFactory(userInteractorProvider, contextProvider, todoInteractorProvider, mapperProvider);
  }

  public static OverdueItemsPresenter newInstance(UserInteractor userInteractor, Context context,
      TodoInteractor todoInteractor, TodoConverter todoMapper) {
    return new OverdueItemsPresenter(userInteractor, context, todoInteractor, todoMapper);
  }

  @Override
  public OverdueItemsPresenter get() {
    return newInstance(userInteractorProvider.get(),
        contextProvider.get(),
        todoInteractorProvider.get(),
        mapperProvider.get());
  }
}
