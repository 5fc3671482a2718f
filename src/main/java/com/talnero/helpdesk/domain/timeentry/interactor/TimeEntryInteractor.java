/*
 * Defines the time-entry operations for a record in some module, each identified by a ModuleType
 * and a module id. Results arrive as RxJava Singles, or a Completable for deletion. The two form
 * methods return field definitions keyed by field name. Create and update take a list of filled
 * form fields.
 */
package com.talnero.helpdesk.domain.timeentry.interactor;

import com.talnero.helpdesk.domain.common.model.ModuleType;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntry;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryFieldProperty;
import com.talnero.helpdesk.domain.timeentry.model.TimeEntryFormFieldDomainModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface TimeEntryInteractor {

  Single<List<TimeEntry>> getTimeEntryList(ModuleType moduleType, String id);

  /**
   * Toggles the timer of one entry and emits that entry as the server returns it afterwards.
   */
  Single<TimeEntry> startOrStopTimer(ModuleType module, String moduleId, String timeEntryId);

  Completable deleteTimeEntry(ModuleType module, String moduleId, String id);

  Single<Map<String, TimeEntryFieldProperty>> getAddTimeEntryForm(ModuleType module, String moduleId);

  /**
   * Same result shape as the add form, but also needs the entry id so the form can reflect that
   * entry.
   */
  Single<Map<String, TimeEntryFieldProperty>> getEditTimeEntryForm(
      ModuleType module, String moduleId, String entryId
  );

  Single<TimeEntry> createTimeEntry(
      ModuleType module, String moduleId, List<TimeEntryFormFieldDomainModel> postBody
  );

  Single<TimeEntry> updateTimeEntry(
      ModuleType module, String moduleId, String entryId,
      List<TimeEntryFormFieldDomainModel> postBody
  );

}
