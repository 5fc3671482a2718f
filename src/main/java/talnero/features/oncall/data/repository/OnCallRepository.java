/*
 * Repository contract for on-call data: three methods take a Kotlin Continuation and return
 * Object, so callers suspend and receive a shift detail or a shift list through it. getRalmeFen
 * instead returns a paging source directly without suspending. DefaultImpls lets Java code reach
 * the shared fetch helper inherited from Repository.
 */
package talnero.features.oncall.data.repository;

import androidx.paging.PagingSource;

import talnero.features.oncall.data.model.EvleRioParam;
import talnero.features.oncall.data.model.RalmeFenGroup;
import talnero.features.oncall.data.model.ShiftDetail;
import talnero.features.oncall.data.model.ShiftEvent;

import java.util.List;
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException;
import talnero.libraries.core.data.repository.Repository;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;

import kotlin.coroutines.Continuation;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface OnCallRepository extends Repository {

    public static final class DefaultImpls {
        /**
         * Forwards every argument unchanged to the Repository default, passing this repository as
         * the receiver, so the shared fetch and save flow is reused rather than copied.
         */
        public static <T> Object fetchDataFromDataSource(OnCallRepository onCallRepository, boolean forceRefresh, Function1 fetchAction, Function2 saveAction, Function1 validator, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(onCallRepository, forceRefresh, fetchAction, saveAction, validator, continuation);
        }
    }

    /**
     * workspaceId is a boxed Long here and in getOnCallShiftDetail, so null can be passed, unlike
     * getOnCallNowShifts; the declared exceptions cover missing response data and server or
     * transport failures.
     */
    Object delegateOnCallShift(Long workspaceId, long scheduleId, long shiftId, EvleRioParam evleRioParam, Continuation<? super ShiftDetail> continuation) throws RequiredDataMissingInApiResponseException, HttpClient2Exception.ServerException, HttpClient2Exception.TransportException;

    Object getOnCallNowShifts(long workspaceId, Continuation<? super List<ShiftEvent>> continuation);

    Object getOnCallShiftDetail(Long workspaceId, long scheduleId, long shiftId, Continuation<? super ShiftDetail> continuation);

    PagingSource<ZonedDateTime, RalmeFenGroup> getRalmeFen(ZonedDateTime zonedDateTime);
}
