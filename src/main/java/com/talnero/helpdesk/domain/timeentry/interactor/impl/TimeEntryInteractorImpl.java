/*
 * Implements the time-entry operations by calling TimeEntryApi and reshaping its replies. Each
 * method converts the ModuleType to its module string, calls the matching API method, then either
 * unwraps the payload or checks the reply's success flag. A failed action becomes a
 * TimeEntryActionError on the stream: verifyActionResponse handles deletes,
 * verifyEntryCreateResponse handles create and update, and the timer toggle checks inline. Both
 * form requests flatten the property list into a LinkedHashMap keyed by field name.
 */
package com.talnero.helpdesk.domain.timeentry.interactor.impl;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.data.timeentry.TimeEntryApi;
import com.talnero.helpdesk.domain.common.model.ModuleType;
import com.talnero.helpdesk.domain.timeentry.exceptions.TimeEntryActionError;
import com.talnero.helpdesk.domain.timeentry.interactor.TimeEntryInteractor;
import com.talnero.helpdesk.domain.timeentry.model.CreateTimeEntryResponse;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntry;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryFieldProperty;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryFormFieldDomainModel;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryListResponse;
import com.talnero.helpdesk.domain.timeentry.model.TimeSheetPropertiesResponse;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TimeEntryInteractorImpl implements TimeEntryInteractor {

  /**
   * The only state; set once in the constructor and used by every call.
   */
  private TimeEntryApi api;

  public TimeEntryInteractorImpl(TimeEntryApi timeEntryApi) {
    this.api = timeEntryApi;
  }

  @Override
  public Single<List<TimeEntry>> getTimeEntryList(ModuleType moduleType, String id) {
    // Emits the reply's list unchanged. If getTimeEntries returns null, RxJava's map fails the
    // Single with a NullPointerException, because null emissions are not allowed.
    return api.getTimeEntriesList(moduleType.getModuleString(), id)
              .map(TimeEntryListResponse::getTimeEntries);
  }

  /**
   * On success, a null item makes getItem().getTimeEntry() throw inside flatMap, and Single.just
   * rejects a null entry; either way the Single fails with a NullPointerException.
   */
  @Override
  public Single<TimeEntry> startOrStopTimer(ModuleType module, String moduleId, String timeEntryId) {
    // An unsuccessful reply fails the Single with TimeEntryActionError rather than emitting.
    return api.toggleTimer(module.getModuleString(), moduleId, timeEntryId)
              .flatMap(result -> result.isSuccess()
                  ? Single.just(result.getItem().getTimeEntry())
                  : Single.<TimeEntry>error(new TimeEntryActionError()));
  }

  // Completes when the action succeeded, otherwise fails with TimeEntryActionError.
  @NonNull
  private Function<GenericActionResult, Completable> verifyActionResponse() {
    // Builds a fresh Completable for each reply, and flatMapCompletable subscribes to it as soon
    // as the API reply arrives. No value is emitted on success.
    return result -> Completable.create(
        emitter -> {
          if (result.isSuccess())
            emitter.onComplete();
          else
            emitter.onError(new TimeEntryActionError());
        }
    );
  }

  /**
   * Signals only completion or error, because the delete reply carries no entry to return.
   */
  @Override
  public Completable deleteTimeEntry(ModuleType module, String moduleId, String id) {
    return api.deleteTimeEntry(module.getModuleString(), moduleId, id)
              .flatMapCompletable(verifyActionResponse());
  }

  // Form fields keyed by field name, in the order the server returned them.
  @Override
  public Single<Map<String, TimeEntryFieldProperty>> getAddTimeEntryForm(ModuleType module, String moduleId) {
    // Duplicate field names collapse: for properties named note, agent, note the map is {note to
    // the third, agent to the second}. A later duplicate replaces the value but keeps the key's
    // first position. A null property list fails the Single in map.
    return api.getAddTimeEntryForm(module.getModuleString(), moduleId)
              .map(TimeSheetPropertiesResponse::getTimeSheetsProperties)
              .toObservable()
              .flatMapIterable(timeEntryFieldProperty -> timeEntryFieldProperty)
              .toMap(
                  timeEntryFieldProperty -> timeEntryFieldProperty.getFieldName(),
                  timeEntryFieldProperty -> timeEntryFieldProperty,
                  LinkedHashMap::new
              );
  }

  @Override
  public Single<Map<String, TimeEntryFieldProperty>> getEditTimeEntryForm(
      ModuleType module,
      String moduleId,
      String entryId
  ) {
    // Same pipeline as the add form, differing only in the endpoint and the entry id, so any
    // change to keying or ordering has to be made in both.
    return api.getEditTimeEntryForm(module.getModuleString(), moduleId, entryId)
              .map(TimeSheetPropertiesResponse::getTimeSheetsProperties)
              .toObservable()
              .flatMapIterable(timeEntryFieldProperty -> timeEntryFieldProperty)
              .toMap(
                  timeEntryFieldProperty -> timeEntryFieldProperty.getFieldName(),
                  timeEntryFieldProperty -> timeEntryFieldProperty,
                  LinkedHashMap::new
              );
  }

  @Override
  public Single<TimeEntry> createTimeEntry(
      ModuleType module, String moduleId, List<TimeEntryFormFieldDomainModel> postBody
  ) {
    // Shares verifyEntryCreateResponse with updateTimeEntry.
    return api.createTimeEntry(module.getModuleString(), moduleId, postBody)
              .flatMap(verifyEntryCreateResponse());
  }

  // Emits the saved time entry when the action succeeded, otherwise fails with TimeEntryActionError.
  @NonNull
  private Function<CreateTimeEntryResponse, SingleSource<? extends TimeEntry>> verifyEntryCreateResponse() {
    // An exception thrown inside the create callback, such as a null item, is routed by
    // Single.create to onError. An item holding a null entry turns onSuccess(null) into a
    // NullPointerException error.
    return actionResult -> Single.create(
        emitter -> {
          if (actionResult.isSuccess())
            emitter.onSuccess(actionResult.getItem().getTimeEntry());
          else
            emitter.onError(new TimeEntryActionError());
        }
    );
  }

  @Override
  public Single<TimeEntry> updateTimeEntry(
      ModuleType module,
      String moduleId,
      String entryId,
      List<TimeEntryFormFieldDomainModel> postBody
  ) {
    // Reuses the create check, which only compiles because the update reply is typed as a
    // CreateTimeEntryResponse.
    return api.updateTimeEntry(module.getModuleString(), moduleId, entryId, postBody)
              .flatMap(verifyEntryCreateResponse());
  }
}
