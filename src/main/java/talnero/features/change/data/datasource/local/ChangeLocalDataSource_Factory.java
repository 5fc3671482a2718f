/*
 * Builds ChangeLocalDataSource objects for dependency injection: get() asks the stored provider
 * for a ChangeDao and hands it to newInstance, which constructs a fresh data source on every call,
 * so nothing is cached here.
 */
package talnero.features.change.data.datasource.local;

import javax.inject.Provider;

import talnero.features.change.data.datasource.local.db.dao.ChangeDao;

import dagger.internal.Factory;

public final class ChangeLocalDataSource_Factory implements Factory {
  private final Provider changeDaoProvider;

  public ChangeLocalDataSource_Factory(Provider changeDaoProvider) {
    this.changeDaoProvider = changeDaoProvider;
  }

  @Override
  public ChangeLocalDataSource get() {
    return newInstance((ChangeDao) changeDaoProvider.get());
  }

  public static ChangeLocalDataSource_Factory create(Provider changeDaoProvider) {
    return new ChangeLocalDataSource_Factory(changeDaoProvider);
  }

  public static ChangeLocalDataSource newInstance(ChangeDao changeDao) {
    return new ChangeLocalDataSource(changeDao);
  }
}
