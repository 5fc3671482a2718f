/*
 * Declares the data operations for attachments, agent and requester search, location lookup, RHS
 * menu items, real-time parameters and web view resource loading. Each method is a Kotlin suspend
 * function in its Java form: the caller passes a Continuation, and the method returns either the
 * result or a suspension marker, with the value delivered to the continuation later. The interface
 * extends Repository, and the nested DefaultImpls lets Java code reach the inherited fetch helper.
 */
package talnero.libraries.common.business.data.repository;

import android.webkit.WebResourceResponse;
import talnero.libraries.common.business.data.model.AutoCompleteAgent;
import talnero.libraries.common.business.data.model.Attachment;
import talnero.libraries.common.business.data.model.AttachmentUrl;
import talnero.libraries.common.business.data.model.RHSMenuItem;
import talnero.libraries.common.business.data.model.RtsParams;
import kotlin.Unit;

import android.webkit.WebResourceRequest;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.UserDeviceAttachment2;
import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CommonBusinessRepository extends Repository {
    Object uploadAttachment(UserDeviceAttachment2 attachment, Continuation<? super Attachment> continuation);

    Object updateAttachment(long sharedAttachableId, long attachmentId, Continuation<? super Unit> continuation);

    Object deleteAttachment(long attachmentId, Continuation<? super Unit> continuation);

    Object getAttachmentUrl(long attachmentId, String approvalToken, Continuation<? super AttachmentUrl> continuation);

    Object getAgentsGroups(Continuation<? super talnero.libraries.common.business.data.model.AgentsGroups> continuation);

    Object searchAgents(String query, Continuation<? super List<AutoCompleteAgent>> continuation);

    Object searchRequesters(String query, Continuation<? super List<talnero.libraries.common.business.data.model.AutoCompleteRequester>> continuation);

    Object getRtsParams(List<String> channels, String source, Continuation<? super RtsParams> continuation);

    Object getLocationHierarchy(String query, Continuation<? super List<talnero.libraries.common.business.data.model.Location>> continuation);

    Object getRHSMenuItemsList(ModuleType moduleType, long moduleId, Continuation<? super List<RHSMenuItem>> continuation);

    /**
     * Suspends to produce a WebResourceResponse for a WebView request, so a caller must run inside
     * a coroutine or supply its own continuation.
     */
    Object getWebViewResourceResponse(WebResourceRequest webResourceRequest, Continuation<? super WebResourceResponse> continuation);

    static final class DefaultImpls {
        /**
         * Forwards to Repository.DefaultImpls and passes this repository as the receiver, so the
         * shared fetch logic stays in one place.
         */
        public static <T> Object fetchDataFromDataSource(CommonBusinessRepository commonBusinessRepository, boolean forceFetch, Function1 condition, Function2 fetch, Function1 onFetched, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(commonBusinessRepository, forceFetch, condition, fetch, onFetched, continuation);
        }
    }
}
