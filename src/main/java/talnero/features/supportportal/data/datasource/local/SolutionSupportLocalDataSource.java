/*
 * A local data source with no stored state: both session hooks return UnitValue.INSTANCE at once
 * without suspending, so logout or a user switch clears nothing here.
 */
package talnero.features.supportportal.data.datasource.local;

import app.core.util.UnitValue;

import talnero.libraries.core.data.local.LocalDataSource;

import kotlin.coroutines.Continuation;

public final class SolutionSupportLocalDataSource implements LocalDataSource {
  @Override
  public Object onUserLoggedOut(Continuation continuation) {
    return UnitValue.INSTANCE;
  }

  @Override
  public Object onUserSwitched(Continuation continuation) {
    return UnitValue.INSTANCE;
  }
}
