/*
 * Dagger factory that builds a LookupFieldPresenter from nine providers. The providers are stored
 * at construction. Each get() reads every provider once, in field order, and passes the values to
 * newInstance, so each call yields a new presenter built from what the providers return at that
 * moment. The static create and newInstance let generated component code build the factory, or the
 * presenter directly, without holding a factory.
 */
package app.search2;

import javax.inject.Provider;

import android.content.Context;

import app.notifications.ItemRepository;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class ChangePresenterFactory implements Factory<LookupFieldPresenter> {
  private final Provider<UserInteractor> userInteractor;

  private final Provider<Context> context;

  private final Provider<FSCommonInteractor> commonInteractor;

  private final Provider<String> label;

  /**
   * Boxed here, but newInstance takes a primitive long, so a null from this provider throws
   * NullPointerException on unboxing in get().
   */
  private final Provider<Long> timestamp;

  private final Provider<String> description;

  private final Provider<ItemRepository> source;

  private final Provider<Boolean> flag;

  private final Provider<List<?>> items;

  public ChangePresenterFactory(
      Provider<UserInteractor> userInteractor,
      Provider<Context> context,
      Provider<FSCommonInteractor> commonInteractor,
      Provider<String> label,
      Provider<Long> timestamp,
      Provider<String> description,
      Provider<ItemRepository> source,
      Provider<Boolean> flag,
      Provider<List<?>> items) {
    this.userInteractor = userInteractor;
    this.context = context;
    this.commonInteractor = commonInteractor;
    this.label = label;
    this.timestamp = timestamp;
    this.description = description;
    this.source = source;
    this.flag = flag;
    this.items = items;
  }

  public static ChangePresenterFactory create(
      Provider<UserInteractor> userInteractor,
      Provider<Context> context,
      Provider<FSCommonInteractor> commonInteractor,
      Provider<String> label,
      Provider<Long> timestamp,
      Provider<String> description,
      Provider<ItemRepository> source,
      Provider<Boolean> flag,
      Provider<List<?>> items) {
    return new ChangePresenterFactory(
        userInteractor,
        context,
        commonInteractor,
        label,
        timestamp,
        description,
        source,
        flag,
        items);
  }

  public static LookupFieldPresenter newInstance(
      UserInteractor userInteractor,
      Context context,
      FSCommonInteractor commonInteractor,
      String label,
      long timestamp,
      String description,
      ItemRepository source,
      Boolean flag,
      List<?> items) {
    // The cast to List<String> is unchecked and does not verify the elements here, so a non-String
    // element only fails where the presenter reads it as a String.
    return new LookupFieldPresenter(userInteractor, context, commonInteractor, label, timestamp, description, source, flag, (List<String>) items);
  }

  @Override
  public LookupFieldPresenter get() {
    // Argument order must match newInstance's parameters. label and description are both Strings,
    // so swapping them would still compile.
    return newInstance(
        userInteractor.get(),
        context.get(),
        commonInteractor.get(),
        label.get(),
        timestamp.get(),
        description.get(),
        source.get(),
        flag.get(),
        items.get());
  }
}
