package app.search2;

import provider.DependencyProvider;

import android.content.Context;

import app.notifications.ItemRepository;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import factory.Factory;

/**
 * Builds a LookupPresenter. Each get() resolves all eight providers again and returns a new
 * presenter.
 */
public final class LookupPresenterFactory implements Factory<LookupPresenter> {
  private final DependencyProvider<UserInteractor> userInteractor;

  private final DependencyProvider<FSCommonInteractor> commonInteractor;

  private final DependencyProvider<Context> context;

  private final DependencyProvider<String> objectType;

  private final DependencyProvider<Long> entityId;

  private final DependencyProvider<String> entityType;

  private final DependencyProvider<List<?>> fieldNames;

  private final DependencyProvider<ItemRepository> formData;

  public LookupPresenterFactory(
      DependencyProvider<UserInteractor> userInteractor,
      DependencyProvider<FSCommonInteractor> commonInteractor,
      DependencyProvider<Context> context,
      DependencyProvider<String> objectType,
      DependencyProvider<Long> entityId,
      DependencyProvider<String> entityType,
      DependencyProvider<List<?>> fieldNames,
      DependencyProvider<ItemRepository> formData) {
    this.userInteractor = userInteractor;
    this.commonInteractor = commonInteractor;
    this.context = context;
    this.objectType = objectType;
    this.entityId = entityId;
    this.entityType = entityType;
    this.fieldNames = fieldNames;
    this.formData = formData;
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static LookupPresenterFactory create(
      DependencyProvider<UserInteractor> userInteractor,
      DependencyProvider<FSCommonInteractor> commonInteractor,
      DependencyProvider<Context> context,
      DependencyProvider<String> objectType,
      DependencyProvider<Long> entityId,
      DependencyProvider<String> entityType,
      DependencyProvider<List<?>> fieldNames,
      DependencyProvider<ItemRepository> formData) {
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

  /**
   * objectType is passed as the presenter's object key.
   */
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
    // entityId is unboxed to long, so a provider yielding null throws NullPointerException here.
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
