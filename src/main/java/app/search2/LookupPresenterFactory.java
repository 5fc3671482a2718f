/*
 * Dagger factory for LookupPresenter that stores its eight providers as given. Each get() reads
 * all of them once and passes the values to newInstance, which calls the LookupPresenter
 * constructor in the same argument order, so every get() returns a new presenter.
 */
package app.search2;

import javax.inject.Provider;

import android.content.Context;

import app.notifications.ItemRepository;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class LookupPresenterFactory implements Factory<LookupPresenter> {
  private final Provider<UserInteractor> userInteractor;

  private final Provider<FSCommonInteractor> commonInteractor;

  private final Provider<Context> context;

  /**
   * Becomes the presenter's object key, which the presenter may extend per query with an account
   * id suffix.
   */
  private final Provider<String> objectType;

  /**
   * Unboxed to long in get(), so a null value throws NullPointerException there.
   */
  private final Provider<Long> entityId;

  private final Provider<String> entityType;

  /**
   * Handed over as is; the presenter later iterates it as a list of Strings.
   */
  private final Provider<List<?>> fieldNames;

  /**
   * May be null, in which case the presenter sends no form field values with its lookups.
   */
  private final Provider<ItemRepository> formData;

  public LookupPresenterFactory(
      Provider<UserInteractor> userInteractor,
      Provider<FSCommonInteractor> commonInteractor,
      Provider<Context> context,
      Provider<String> objectType,
      Provider<Long> entityId,
      Provider<String> entityType,
      Provider<List<?>> fieldNames,
      Provider<ItemRepository> formData) {
    this.userInteractor = userInteractor;
    this.commonInteractor = commonInteractor;
    this.context = context;
    this.objectType = objectType;
    this.entityId = entityId;
    this.entityType = entityType;
    this.fieldNames = fieldNames;
    this.formData = formData;
  }

  public static LookupPresenterFactory create(
      Provider<UserInteractor> userInteractor,
      Provider<FSCommonInteractor> commonInteractor,
      Provider<Context> context,
      Provider<String> objectType,
      Provider<Long> entityId,
      Provider<String> entityType,
      Provider<List<?>> fieldNames,
      Provider<ItemRepository> formData) {
    return new LookupPresenterFactory(
        userInteractor,
        commonInteractor,
        context,
        objectType,
        entityId,
        entityType,
        fieldNames,
        formData);
  }

  public static LookupPresenter newInstance(
      UserInteractor userInteractor,
      FSCommonInteractor commonInteractor,
      Context context,
      String objectType,
      long entityId,
      String entityType,
      List<?> fieldNames,
      ItemRepository formData) {
    return new LookupPresenter(userInteractor, commonInteractor, context, objectType, entityId, entityType, fieldNames, formData);
  }

  @Override
  public LookupPresenter get() {
    // objectType and entityType are both Strings, so their positions here must stay aligned with
    // the constructor for the key and type to land right.
    return newInstance(
        userInteractor.get(),
        commonInteractor.get(),
        context.get(),
        objectType.get(),
        entityId.get(),
        entityType.get(),
        fieldNames.get(),
        formData.get());
  }
}
