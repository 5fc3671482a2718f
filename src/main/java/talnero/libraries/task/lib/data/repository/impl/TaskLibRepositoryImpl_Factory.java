/*
 * Builds TaskLibRepositoryImpl for Dagger from a single remote data source provider. The provider
 * is stored at construction and read only inside get(). get() casts the value and passes it to
 * newInstance, which creates a new repository on each call.
 */
package talnero.libraries.task.lib.data.repository.impl;

import dagger.internal.Factory;

import talnero.libraries.task.lib.data.datasource.remote.TasksLibRemoteDatasource;

import javax.inject.Provider;

/**
 * Factory for {@link TaskLibRepositoryImpl}.
 */
public final class TaskLibRepositoryImpl_Factory implements Factory<TaskLibRepositoryImpl> {
  private final Provider tasksLibRemoteDatasourceProvider;

  public TaskLibRepositoryImpl_Factory(Provider tasksLibRemoteDatasourceProvider) {
    this.tasksLibRemoteDatasourceProvider = tasksLibRemoteDatasourceProvider;
  }

  @Override
  public TaskLibRepositoryImpl get() {
    // A provider that yields something other than TasksLibRemoteDatasource fails here with
    // ClassCastException.
    return newInstance((TasksLibRemoteDatasource) tasksLibRemoteDatasourceProvider.get());
  }

  public static TaskLibRepositoryImpl_Factory create(
      Provider tasksLibRemoteDatasourceProvider) {
    return new TaskLibRepositoryImpl_Factory(tasksLibRemoteDatasourceProvider);
  }

  public static TaskLibRepositoryImpl newInstance(TasksLibRemoteDatasource tasksLibRemoteDatasource) {
    return new TaskLibRepositoryImpl(tasksLibRemoteDatasource);
  }
}
