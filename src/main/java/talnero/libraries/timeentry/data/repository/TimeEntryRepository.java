/*
 * Declares the time-entry data operations, each addressed by a module type and module id, plus a
 * static bridge to the base repository's shared fetch routine. Every operation follows the Kotlin
 * suspend calling convention: the caller passes a Continuation that receives the typed result, and
 * the Object returned is either that result or the coroutine suspension marker.
 */
package talnero.libraries.timeentry.data.repository;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.timeentry.data.model.TimeEntry;
import talnero.libraries.timeentry.data.model.TimeEntryFormField;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TimeEntryRepository extends Repository {
    /**
     * Add and edit declare the HTTP client's server exception, so Java callers must handle a
     * server-side rejection of the submitted fields.
     */
    Object addTimeEntry(ModuleType moduleType, long moduleId, List<FormFieldDomainModel2> fields, Continuation<? super TimeEntry> continuation) throws HttpClient2Exception.ServerException;

    Object deleteTimer(ModuleType moduleType, long moduleId, long timeEntryId, Continuation<? super kotlin.Unit> continuation);

    Object editTimeEntry(ModuleType moduleType, long moduleId, long timeEntryId, List<FormFieldDomainModel2> fields, Continuation<? super TimeEntry> continuation) throws HttpClient2Exception.ServerException;

    /**
     * Only the list call is paged; the page number is handed through to the implementation
     * unchanged.
     */
    Object getTimeEntries(ModuleType moduleType, long moduleId, int page, Continuation<? super List<TimeEntry>> continuation);

    Object getTimeEntryDetail(ModuleType moduleType, long moduleId, long timeEntryId, Continuation<? super TimeEntry> continuation);

    Object getTimeEntryFields(Continuation<? super List<TimeEntryFormField>> continuation);

    Object startOrStopTimer(ModuleType moduleType, long moduleId, long timeEntryId, Continuation<? super TimeEntry> continuation);

    // Forwards the inherited default implementation to Repository.
    final class DefaultImpls {
        /**
         * Static so Java code can reach the base behaviour, passing this repository in as the
         * receiver along with the refresh flag, the three functions and the continuation.
         */
        public static <T> Object fetchDataFromDataSource(TimeEntryRepository repository, boolean forceRefresh, Function1 firstFunction, Function2 secondFunction,
                Function1 thirdFunction, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(repository, forceRefresh, firstFunction, secondFunction, thirdFunction, continuation);
        }
    }
}
