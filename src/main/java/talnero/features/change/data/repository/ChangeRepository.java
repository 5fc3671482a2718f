/*
 * Declares the change data operations: fetching change, template and form-field details, running
 * lantaRixChange, and reading or saving change filters, both the stored list and the current
 * user's selected one. Each operation is a Kotlin suspend function, so it takes a Continuation and
 * returns Object, which holds either the result or the coroutine suspension marker.
 */
package talnero.features.change.data.repository;

import kotlin.Unit;

import talnero.features.change.data.model.ChangeDetail;
import talnero.features.change.data.model.ChangeFilter;
import talnero.features.change.data.model.ChangeTemplateDetail;
import talnero.features.change.data.model.form.ChangeFormField;
import talnero.features.change.data.model.LantaRixChangeParam;
import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ChangeRepository extends Repository {

    public static final class DefaultImpls {
        /**
         * Forwards every argument unchanged to Repository.DefaultImpls with this repository as the
         * receiver, so Java code can reach the inherited default behaviour.
         */
        public static <T> Object fetchDataFromDataSource(ChangeRepository changeRepository, boolean forceRefresh, Function1 fetchLocal, Function2 saveLocal, Function1 fetchRemote, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(changeRepository, forceRefresh, fetchLocal, saveLocal, fetchRemote, continuation);
        }
    }

    Object getChangeDetail(long changeId, Continuation<? super ChangeDetail> continuation);

    Object getChangeFilterFromLocal(Continuation<? super List<ChangeFilter>> continuation);

    /**
     * templateId is a boxed Long, so callers may pass null here.
     */
    Object getChangeFormFields(Long templateId, String type, Continuation<? super List<ChangeFormField>> continuation);

    Object getChangeTemplateDetail(long templateId, Continuation<? super ChangeTemplateDetail> continuation);

    Object getSelectedFilterForCurrentUser(Continuation<? super ChangeFilter> continuation);

    Object lantaRixChange(LantaRixChangeParam lantaRixChangeParam, Continuation<? super Unit> continuation);

    Object saveChangeFilterToLocal(List<ChangeFilter> list, Continuation<? super Unit> continuation);

    Object saveSelectedFilterForCurrentUser(ChangeFilter changeFilter, Continuation<? super Unit> continuation);
}
