package talnero.features.change.data.datasource.local;

import al.a_2;

import talnero.features.change.data.datasource.local.db.dao.ChangeDao;

import pd.c_2;

public final class ChangeLocalDataSource_Factory implements c_2 {
  private final a_2 changeDaoProvider;

  public ChangeLocalDataSource_Factory(a_2 changeDaoProvider) {
    this.changeDaoProvider = changeDaoProvider;
  }

  @Override
  public ChangeLocalDataSource get() {
    // Each get() builds a new ChangeLocalDataSource. The cast throws at runtime if the provider
    // yields something other than a ChangeDao.
    return newInstance((ChangeDao) changeDaoProvider.get());
  }

  public static ChangeLocalDataSource_Factory create(a_2 changeDaoProvider) {
    return new ChangeLocalDataSource_Factory(changeDaoProvider);
  }

  public static ChangeLocalDataSource newInstance(ChangeDao changeDao) {
    return new ChangeLocalDataSource(changeDao);
  }
}
